package com.renvolia.apptemplate.model.login;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.framework.firebaseauth.model.AFBLanguageStrings;

/** The login messages for the template's app. */
public class ATLoginLanguageStrings extends AFBLanguageStrings {

    public ATLoginLanguageStrings(ATApplication app) {
        super(app);
    }
}
