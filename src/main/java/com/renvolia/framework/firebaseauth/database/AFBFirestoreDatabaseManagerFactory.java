/*
 * Lazily creates one AFBDefaultFirestoreDatabaseManager in a static field, so every factory
 * instance hands out that same manager.
 */
package com.renvolia.framework.firebaseauth.database;

public class AFBFirestoreDatabaseManagerFactory implements AFBDatabaseManagerFactoryType {

    private static AFBDatabaseManagerType instance;

    @Override
    public AFBDatabaseManagerType getDatabase() {
        if (instance == null) instance = new AFBDefaultFirestoreDatabaseManager();
        return instance;
    }
}
