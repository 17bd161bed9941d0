/*
 * Holds the settings that AFBAuth.init reads. The three activity classes are fixed at
 * construction; the strings and the verification deadline can be set afterwards and replace any
 * earlier value.
 */
package com.renvolia.framework.firebaseauth.model;

import com.renvolia.framework.firebaseauth.database.AFBDatabaseManagerFactoryType;

/**
 * What AFBAuth.init needs: the login, email verification and home screens, the strings and the days
 * allowed before the email must be verified; with no database or user factory, AFBAuth uses its own.
 */
public class AFBAuthInit {

    private final Class loginSignUpActivityClass;
    private final Class emailVerificationActivityClass;
    private final Class homeActivityClass;
    private AFBDatabaseManagerFactoryType databaseManagerFactory;
    private AFBUserFactoryType userFactory;
    private AFBLanguageStrings languageStrings;
    /**
     * Zero until setEmailVerificationDeadline is called, because an int field defaults to 0.
     */
    private int emailVerificationDeadline;

    /**
     * The classes are stored as given; nothing checks that they are non-null or are activities.
     */
    public AFBAuthInit(Class loginSignUpActivityClass, Class emailVerificationActivityClass, Class homeActivityClass) {
        this.loginSignUpActivityClass = loginSignUpActivityClass;
        this.emailVerificationActivityClass = emailVerificationActivityClass;
        this.homeActivityClass = homeActivityClass;
    }

    public Class getLoginSignUpActivityClass() { return loginSignUpActivityClass; }
    public Class getEmailVerificationActivityClass() { return emailVerificationActivityClass; }
    public Class getHomeActivityClass() { return homeActivityClass; }
    public AFBDatabaseManagerFactoryType getDatabaseManagerFactory() { return databaseManagerFactory; }
    public AFBUserFactoryType getUserFactory() { return userFactory; }
    public AFBLanguageStrings getLanguageStrings() { return languageStrings; }
    /**
     * Replaces earlier strings; null is accepted and stored.
     */
    public void setLanguageStrings(AFBLanguageStrings languageStrings) { this.languageStrings = languageStrings; }
    public int getEmailVerificationDeadline() { return emailVerificationDeadline; }
    public void setEmailVerificationDeadline(int days) { this.emailVerificationDeadline = days; }
}
