/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package com.renvolia.framework.firebaseauth.controller.activity;

public class FragmentNotFoundException extends Exception {
    public FragmentNotFoundException(String message) {
        super(message);
    }
}
