package com.renvolia.framework.firebaseauth.model;

/**
 * The default local and stored user.
 */
public class AFBUser extends AFBUserType {
}
