/*
 * Builds the default user, an AFBUser, each time one is asked for.
 */
package com.renvolia.framework.firebaseauth.model;

public class AFBUserFactory implements AFBUserFactoryType {
    @Override
    public AFBUserType newInstance() {
        return new AFBUser();
    }
}
