/*
 * Abstraction that supplies the database manager, so callers can swap implementations.
 */
package com.renvolia.framework.firebaseauth.database;

public interface AFBDatabaseManagerFactoryType {
    AFBDatabaseManagerType getDatabase();
}
