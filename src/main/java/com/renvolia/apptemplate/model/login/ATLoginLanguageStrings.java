/*
 * Passes the template's application to the framework's login strings, so AFBAuth reads its
 * messages from that application.
 */
package com.renvolia.apptemplate.model.login;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.framework.firebaseauth.model.AFBLanguageStrings;

/**
 * The login messages the template hands to AFBAuth: the framework's strings, read through the
 * template's application.
 */
public class ATLoginLanguageStrings extends AFBLanguageStrings {

    public ATLoginLanguageStrings(ATApplication app) {
        super(app);
    }
}
