/*
 * Builds one AFBDatabaseManager on the first getDatabase call, then returns that same object from
 * every factory instance afterwards.
 */
package com.renvolia.framework.firebaseauth.database;

/**
 * Default factory: the Realtime Database manager, one for all factory instances.
 */
public class AFBDatabaseManagerFactory implements AFBDatabaseManagerFactoryType {

    private static AFBDatabaseManagerType instance;

    @Override
    public AFBDatabaseManagerType getDatabase() {
        if (instance == null) instance = new AFBDatabaseManager();
        return instance;
    }
}
