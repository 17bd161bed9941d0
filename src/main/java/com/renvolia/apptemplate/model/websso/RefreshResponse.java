/*
 * A Gson model; success stays false when the field is absent.
 */
package com.renvolia.apptemplate.model.websso;

/** The sign-on server's answer to a logout. */
public class RefreshResponse {

    public boolean success;
}
