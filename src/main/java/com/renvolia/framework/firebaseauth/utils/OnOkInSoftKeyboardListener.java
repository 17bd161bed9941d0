/*
 * Callback for the keyboard's OK action; the login screen treats it as Next.
 */
package com.renvolia.framework.firebaseauth.utils;

public interface OnOkInSoftKeyboardListener {
    void onOkInSoftKeyboard();
}
