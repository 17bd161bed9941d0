package com.renvolia.framework.firebaseauth.user;

import android.app.Application;
import android.util.Log;

import com.google.firebase.auth.FirebaseUser;
import com.renvolia.framework.firebaseauth.AFBAsyncTaskCallback;
import com.renvolia.framework.firebaseauth.database.AFBDatabaseManagerFactoryType;
import com.renvolia.framework.firebaseauth.database.AFBDatabaseManagerType;
import com.renvolia.framework.firebaseauth.firebase.AFBFirebase;
import com.renvolia.framework.firebaseauth.model.AFBUserFactoryType;
import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.model.AFBValueEventListener;
import com.renvolia.framework.firebaseauth.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.Observer;

/**
 * Manages the user for the framework
 *
 */
public class AFBUserManager {

    private static final String TAG = AFBUserManager.class.getSimpleName();
    private static WeakReference<Application> application;

    private static AFBUserManager instance;
    private AFBUserType user;
    private AFBDatabaseManagerType dbManager;
    private AFBUserFactoryType userFactoryType;

    private AFBUserManager() {

    }

    /**
     * Gets an instance of this user manager
     *
     * @return instance
     */
    public static AFBUserManager getInstance() {
        // Lazy creation without synchronisation; the first call is expected on a single thread.
        if(instance == null) {
            instance = new AFBUserManager();
        }
        return instance;
    }

    /**
     * Inits the user manager.
     *
     * @param application Application
     * @param dbFactory database factory
     * @param userFactoryType factory type for creating local user objects
     */
    public void init(Application application,
                     AFBDatabaseManagerFactoryType dbFactory,
                     AFBUserFactoryType userFactoryType) {
        // Only a weak reference to the Application is kept, so the manager does not hold it alive.
        AFBUserManager.application = new WeakReference<>(application);
        // A null factory leaves dbManager null, and every database read, write and monitor call
        // then becomes a no-op.
        if (dbFactory != null) dbManager = dbFactory.getDatabase();
        this.userFactoryType = userFactoryType;
    }

    // region ==================== Init user ====================

    /**
     * Creates a new local user object using the .newInstance method in userFactoryType
     */
    public void assignNewUser() {
        // Requires init to have been called first, since userFactoryType is dereferenced here.
        user = userFactoryType.newInstance();
    }

    /**
     * Initialises a user and sets up all the necessary user managers.
     * This method is the same as setupUser(FirebaseUser user,
     *                                          AFBAsyncTaskCallback<Boolean> callback,
     *                                          Observer observer,
     *                                          boolean shouldFetchFromDB) with shouldFetchFromDB == true
     *
     * @param user firebase user object
     * @param callback AFBAsyncTaskCallback to be triggered once all setup of the manager(s) is complete
     * @param observer observer, notifed every time the local user is updated
     */
    public void setupUser(FirebaseUser user,
                          final AFBAsyncTaskCallback<Boolean> callback,
                          Observer observer) {
        setupUser(user, callback, observer, true);
    }

    /**
     * Initialises a user and sets up all the necessary user managers
     *
     * @param user firebase user object
     * @param callback AFBAsyncTaskCallback to be triggered once all setup of the manager(s) is complete
     * @param observer observer, notifed every time the local user is updated
     * @param shouldFetchFromDB boolean, if true calls a single valueEventListener to populate the local user
     *                          otherwise this method does not call a value event listener to populate
     *                          the local user
     */
    public void setupUser(FirebaseUser user,
                          final AFBAsyncTaskCallback<Boolean> callback,
                          Observer observer,
                          boolean shouldFetchFromDB) {
        Log.d(TAG, "AFB:- Setup user");
        // The local user is refreshed from the Firebase user before any DB listener or observer is
        // attached, so both see the new uid. If assignNewUser has not run yet, this.user is null
        // and every step up to the callback is skipped.
        populateLocalUserFromFBUser(user, this.user);
        // Registration and observing happen even for a null or anonymous Firebase user, as long as
        // a local user exists.
        registerUserForDBUpdates(getUser()); // this makes sure the user is updated in local when db updated
        startObservingUser(getUser(), observer); // start observing updates to the current local user
        if (user == null) {
            Log.d(TAG, "AFB:- Setup user, user == null");
            setupUserComplete(false, callback);
        } else if (user.isAnonymous()) {
            Log.d(TAG, "AFB:- Setup user, user is anonymous");
            setupUserComplete(true, callback);
        } else {
            if (shouldFetchFromDB) {
                Log.d(TAG, "AFB:- Populate user from DB");
                // If dbManager is null, populateUserFromDB skips the read and calls back at once,
                // so the callback passed to setupUser still fires on this path.
                populateUserFromDB(this.user, new AFBAsyncTaskCallback<Boolean>() {
                    @Override
                    public void onAsyncComplete(Boolean complete) {
                        setupUserComplete(complete, callback);
                    }
                });
            } else {
                setupUserComplete(true, callback);
            }
        }
    }

    /**
     * With a null callback, completion is silently dropped.
     */
    private void setupUserComplete(Boolean complete, final AFBAsyncTaskCallback<Boolean> callback) {
        if (callback == null) {
            return;
        }
        Log.d(TAG, "AFB:- Setup user complete");
        callback.onAsyncComplete(complete);
    }

    // endregion

    // region ==================== Observe ====================

    /**
     * Starts observing the given user
     *
     * @param user AFBUserType object to observe
     * @param observer observer
     */
    public void startObservingUser(AFBUserType user, Observer observer) {
        if (user == null || observer == null) {
            return;
        }
        Log.d(TAG, "AFB:- Start observing user");
        user.addObserver(observer);
    }

    /**
     * Stops observing the given user
     *
     * @param user AFBUserType object to stop observing
     * @param observer observer
     */
    public void stopObservingUser(AFBUserType user, Observer observer) {
        if (user == null || observer == null) {
            return;
        }
        Log.d(TAG, "AFB:- Stop observing user " + user.toString());
        user.deleteObserver(observer);
    }

    // endregion

    // region ==================== Complete sign up ====================

    /**
     * Let manager handle the completion of user sign up
     *
     * @param user user
     */
    public void completeSignUpForUser(AFBUserType user) {
        if (user == null) {
            return;
        }
        // A provider of "firebase" is treated as the anonymous case, and that path never sets
        // signUpComplete.
        if (Utils.safeStringCompare(user.getProvider(), "firebase")) { // anonymous user
            completeSignUpForAnonymousUser(user);
        } else { // full user
            completeSignUpForFullUser(user);
        }
    }

    /**
     * Completes sign up for a full user (anything other than anonymous)
     *
     * @param user user
     */
    private void completeSignUpForFullUser(AFBUserType user) {
        Log.d(TAG, "AFB:- Complete sign up for full user");

        user.setSignUpComplete(true);
        // The create date is stored in whole seconds since the epoch, so 1700000000123 ms becomes
        // 1700000000.
        user.setCreateDate(System.currentTimeMillis() / 1000);
        writeUserToDB(user);
    }

    /**
     * Completes the signing up process for an anon user
     *
     * @param user user
     */
    private void completeSignUpForAnonymousUser(AFBUserType user) {
        Log.d(TAG, "AFB:- Complete sign up for anonymous user");

        user.setCreateDate(System.currentTimeMillis() / 1000);
        writeUserToDB(user);
    }

    // endregion

    // region ==================== Set email verification ====================

    /**
     * Let the manager handle actions after an email verification request has been sent
     *
     * @param user user
     */
    public void setEmailVerificationRequestSent(AFBUserType user) {
        if (user == null) {
            return;
        }
        Log.d(TAG, "AFB:- Set email verification sent");

        user.setEmailVerificationRequestSent(true);
        writeUserToDB(user);
    }

    // endregion

    // region ==================== Getters and setters ====================

    public AFBUserType getUser() {
        return user;
    }

    public void setUser(AFBUserType user) {
        this.user = user;
    }

    /**
     * Gets the current user's uid
     *
     * @return uid
     */
    public String getAFBUserUdid() {
        AFBUserType user = getUser();
        // Returns null when there is no current user.
        return user == null ? null : user.getUid();
    }

    /**
     * Checks if the current user's has had an email verification request sent
     *
     * @return true if the current user's has had an email verification request sent, otherwise false
     */
    public boolean emailVerificationRequestSent() {
        return user != null && user.isEmailVerificationSent();
    }

    /**
     * Checks to see if the user's sign up process is complete
     *
     * @return boolean - true if the sign up flow is complete
     */
    public boolean isUserSignUpComplete() {
        return user != null && user.isSignUpComplete();
    }

    /**
     * Gets the current user's createDate. If the user is null returns 0.
     *
     * @return create date
     */
    public long getCurrentUserCreateDate() {
        // 0 also means no user, so it cannot be told apart from a user whose create date is 0.
        return user == null ? 0 : user.getCreateDate();
    }
    
    // endregion

    // region ==================== Populate user from fb user ====================

    /**
     * Populates the passed in local user from a firebase user object
     *
     * @param firebaseUser firebase user object to populate local user from
     * @param localUser the local user to populate
     */
    private void populateLocalUserFromFBUser(com.google.firebase.auth.FirebaseUser firebaseUser,
                                             AFBUserType localUser) {


        if (localUser == null) {
            return;
        }
        Log.d(TAG, "AFB:- Populate local user from firebase user");
        localUser.initFromFBUser(firebaseUser,
                AFBFirebase.getInstance().getCurrentUserProvider());
    }

    // endregion

    // region ==================== Reading and writing and moving of data in database ====================

    /**
     * Populates the passed in local user from the database
     *
     * @param localUser the user to sync with the data from the db
     * @param callback complete callback
     */
    private void populateUserFromDB(final AFBUserType localUser,
                                    final AFBAsyncTaskCallback<Boolean> callback) {
        if (localUser == null || dbManager == null) {
            if (callback != null) {
                callback.onAsyncComplete(localUser != null);
            }
            return;
        }
        Log.d(TAG, "AFB:- Reading user from database...");
        dbManager.readUser(localUser.getUid(), new AFBValueEventListener() {
            @Override
            public void onDataChange(AFBUserType fbUser) {
                // A missing DB record still reports success; the local user keeps its
                // Firebase-derived fields.
                if (fbUser != null) {
                    localUser.onDataChange(fbUser);
                }
                if (callback != null) {
                    callback.onAsyncComplete(true);
                }
            }

            @Override
            public void onCancelled() {
                if (callback != null) {
                    callback.onAsyncComplete(false);
                }
            }
        });
    }

    /**
     * Writes the user data to the database
     *
     * @param realmUser the user to get data from and write it to db
     */
    private void writeUserToDB(AFBUserType realmUser) {
        if (realmUser == null) {
            return;
        }
        if (dbManager == null) {
            return;
        }
        Log.d(TAG, "AFB:- Writing user to database " + realmUser.toString());
        // Writes a fresh copy built from the given user rather than the user object itself.
        AFBUserType fbUser = userFactoryType.newInstance();
        fbUser.initFromUser(realmUser);
        dbManager.writeUser(fbUser);
    }

    /**
     * Adds listener to the db, will update the user if changes happen
     *
     * @param user user to register
     */
    private void registerUserForDBUpdates(AFBUserType user) {
        if (user == null) {
            return;
        }
        if (dbManager == null) {
            return;
        }
        Log.d(TAG, "AFB:- Register user for DB");
        // The local user itself is passed as the listener, so DB changes update it in place.
        dbManager.monitorUser(user.getUid(), user);
    }

    /**
     * Removes the db listener for the user
     *
     * @param user user to stop monitoring
     */
    private void stopDBUpdatesForUser(AFBUserType user) {
        if (user == null) {
            return;
        }
        if (dbManager == null) {
            return;
        }
        Log.d(TAG, "AFB:- stop DB updates for user");
        dbManager.stopMonitoringUser(user.getUid(), user);
    }

    // endregion

    // region ==================== User utils ====================

    /**
     * Removes all the observers
     *
     * @param user user
     */
    private void removeObservers(AFBUserType user) {
        if (user == null) {
            return;
        }
        user.deleteObservers();
    }

    /**
     * Cleans up manager
     */
    public void logout() {
        Log.d(TAG, "AFB:- logout");
        // Observers are removed before the DB listener is stopped and the user replaced.
        // Otherwise, observers would stay attached to a user object that is no longer current.
        removeObservers(getUser());
        stopDBUpdatesForUser(getUser());
        // After logout a new empty local user exists, never null, provided a factory was set.
        assignNewUser();
    }

    // endregion
}
