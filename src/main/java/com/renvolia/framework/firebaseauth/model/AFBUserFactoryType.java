/*
 * Creates fresh user objects, so callers choose which AFBUserType subclass gets built.
 */
package com.renvolia.framework.firebaseauth.model;

public interface AFBUserFactoryType {
    AFBUserType newInstance();
}
