package com.renvolia.framework.firebaseauth.utils;

/**
 * The auth module's name for the framework's text helpers (isEmpty, safeStringCompare).
 */
public class Utils extends com.renvolia.framework.utils.Utils {
}
