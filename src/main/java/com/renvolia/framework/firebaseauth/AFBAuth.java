/*
 * Holds the app-wide sign-in state and forwards requests to the Firebase wrapper, the user manager
 * and the Google helper. init comes first: before it runs, getApplication is null and
 * startLoginProcess returns at once. init keeps the Application weakly and adopts any factories
 * that AFBAuthInit supplies. It then sets up language strings, Firebase and the user manager in
 * that order, and hands the current Firebase user to the user manager. A user counts as logged in
 * only when Firebase has a current user, sign-up is complete and email verification is not
 * required. init, logout, loginProcessComplete, getLoginObservable and update each recompute that
 * flag into one ObservableField.
 */
package com.renvolia.framework.firebaseauth;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.core.util.Pair;
import androidx.databinding.ObservableField;

import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseUser;
import com.renvolia.framework.firebaseauth.database.AFBDatabaseManagerFactory;
import com.renvolia.framework.firebaseauth.database.AFBDatabaseManagerFactoryType;
import com.renvolia.framework.firebaseauth.firebase.AFBFirebase;
import com.renvolia.framework.firebaseauth.firebase.AFBFirebase.AFBFirebaseLoginSignUpResponse;
import com.renvolia.framework.firebaseauth.idp.AFBGoogle;
import com.renvolia.framework.firebaseauth.model.AFBAuthInit;
import com.renvolia.framework.firebaseauth.model.AFBLanguageStrings;
import com.renvolia.framework.firebaseauth.model.AFBUserFactory;
import com.renvolia.framework.firebaseauth.model.AFBUserFactoryType;
import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.user.AFBUserManager;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class AFBAuth implements Observer {

	/**
	 * This is the result handed to login and sign-up callers. On success, user is the user
	 * manager's user, type comes from Firebase and e is null. On failure, user and type are null
	 * and e carries the Firebase error.
	 */
	public static class AFBLoginSignUpResponse {
		public AFBLoginSignUpResponse(final AFBUserType user, final AFBFirebaseLoginSignUpResponse.LoginOrSignUp type, final Exception e) {
			this.user = user;
			this.type = type;
			this.e = e;
		}

		public AFBUserType user;
		public AFBFirebaseLoginSignUpResponse.LoginOrSignUp type;
		public Exception e;
	}

	private static final String TAG = AFBAuth.class.getSimpleName();

	/**
	 * The Application is held weakly so this singleton does not keep it alive. getApplication
	 * returns null before init or once the Application is collected.
	 */
	private static WeakReference<Application> application;
	/**
	 * The instance is created on the first getInstance call and never reset here. The private
	 * constructor makes this the only way to get an instance.
	 */
	private static AFBAuth instance;
	private AFBAuthInit authInit;
	/**
	 * These defaults stay in use unless init receives a non-null factory from AFBAuthInit.
	 * Whichever factories are chosen are passed to the user manager during init.
	 */
	private AFBDatabaseManagerFactoryType dbManFactory = new AFBDatabaseManagerFactory();
	private AFBUserFactoryType userFactory = new AFBUserFactory();
	private AFBLanguageStrings languageStrings;
	/**
	 * The flag starts false and changes only through updateLoginState. Observers therefore see the
	 * last computed value, not a live query.
	 */
	private ObservableField<Boolean> loggedIn = new ObservableField<>(false);
	private boolean finishByLaunchingHome;

	private AFBAuth() {

	}

	//////////////
	//  STATIC  //
	//////////////
	//region
	public static Application getApplication() {
		return application == null ? null : application.get();
	}

	public static AFBAuth getInstance() {
		if (instance == null) {
			instance = new AFBAuth();
		}
		return instance;
	}
	//endregion

	//region
	public void init(final AFBAuthInit authInit, final Application application) throws IllegalArgumentException {
		Log.d(TAG, "AFB:- Init");
		// The Application is stored before authInit is checked. A call with a null authInit still
		// throws, but the new Application is left recorded.
		if (application != null) {
			AFBAuth.application = new WeakReference<>(application);
		} else {
			throw new IllegalArgumentException("Invalid auth init, app cannot be null");
		}
		if (authInit == null) {
			throw new IllegalArgumentException("Invalid auth init, init cannot be null");
		}
		this.authInit = authInit;
		final AFBDatabaseManagerFactoryType dbManFactory = authInit.getDatabaseManagerFactory();
		if (dbManFactory != null) {
			this.dbManFactory = dbManFactory;
		}
		final AFBUserFactoryType userFactory = authInit.getUserFactory();
		if (userFactory != null) {
			this.userFactory = userFactory;
		}
		// Languages are set first because Firebase init receives languageStrings. The user manager
		// needs the chosen factories before assignNewUser and setupUser run.
		initLanguages(authInit, getApplication());
		AFBFirebase.getInstance().init(getApplication(), languageStrings);
		AFBUserManager.getInstance().init(getApplication(), this.dbManFactory, this.userFactory);
		AFBUserManager.getInstance().assignNewUser();
		// A null completion callback is passed along with this object, and the login flag is
		// recomputed right after the call.
		AFBUserManager.getInstance().setupUser(getCurrentFirebaseUser(), null, this);
		updateLoginState();
	}

	/**
	 * Does nothing if either argument is null, leaving languageStrings unchanged. Otherwise it
	 * uses the strings from authInit, or builds a default set from the Application.
	 */
	private void initLanguages(final AFBAuthInit authInit, final Application app) {
		if (authInit != null && app != null) {
			final AFBLanguageStrings strings = authInit.getLanguageStrings();
			if (strings == null) {
				setLanguageStrings(new AFBLanguageStrings(app));
			} else {
				setLanguageStrings(strings);
			}
		}
	}

	public void setLanguageStrings(final AFBLanguageStrings languageStrings) {
		Log.d(TAG, "AFB:- set languages strings " + (languageStrings != null ? languageStrings.toString() : null));
		this.languageStrings = languageStrings;
		// The strings are forwarded so Firebase uses the same object. A null value is accepted and
		// passed on as well.
		AFBFirebase.getInstance().setLanguageStrings(languageStrings);
	}

	public AFBLanguageStrings getLanguageStrings() {
		return languageStrings;
	}

	public AFBAuthInit getAuthInit() {
		return authInit;
	}
	//endregion

	////////////
	//  FLOW  //
	////////////
	//region
	public Class getLoginSignUpActivityClass() {
		return authInit == null ? null : authInit.getLoginSignUpActivityClass();
	}

	public Class getEmailVerificationActivityClass() {
		return authInit == null ? null : authInit.getEmailVerificationActivityClass();
	}

	public Class getHomeActivityClass() {
		return authInit == null ? null : authInit.getHomeActivityClass();
	}

	private int getEmailVerificationDeadline() {
		// Returns zero when init has not run, and emailVerificationDeadlineExpired treats zero as
		// already expired.
		return authInit == null ? 0 : authInit.getEmailVerificationDeadline();
	}

	public boolean isFinishByLaunchingHome() {
		return finishByLaunchingHome;
	}

	public void startLoginProcess(final boolean finishByLaunchingHome) {
		startLoginProcess(finishByLaunchingHome, null);
	}

	public void startLoginProcess(final boolean finishByLaunchingHome, final Bundle extras) {
		Log.d(TAG, "AFB:- start login process...");
		final Application app = getApplication();
		// Without an Application no activity can be started, so the call is dropped and
		// finishByLaunchingHome keeps its old value.
		if (app == null) return;
		this.finishByLaunchingHome = finishByLaunchingHome;
		// Any other state, including an already verified user or no user at all, opens the
		// login/sign-up activity instead.
		if (isLoggedInButNotVerified()) {
			Log.d(TAG, "AFB:- logged in but not verified, show email start email verification page " + getEmailVerificationActivityClass());
			final Intent i = new Intent(app, getEmailVerificationActivityClass());
			// Android requires this flag when an activity is started from a non-activity context
			// such as the Application.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (extras != null) {
				i.putExtras(extras);
			}
			app.startActivity(i);
		} else {
			Log.d(TAG, "AFB:- not logged in start login start up activity " + getLoginSignUpActivityClass());
			final Intent i = new Intent(app, getLoginSignUpActivityClass());
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (extras != null) {
				i.putExtras(extras);
			}
			app.startActivity(i);
		}
	}

	public void loginProcessComplete() {
		finishByLaunchingHome = false;
		updateLoginState();
	}
	//endregion

	///////////////
	//  STATUS   //
	///////////////
	//region
	public boolean isLoggedInAndVerified() {
		return getCurrentFirebaseUser() != null && isUserSignUpComplete() && !emailVerificationRequired();
	}

	public boolean isLoggedInButNotVerified() {
		return getCurrentFirebaseUser() != null && isUserSignUpComplete() && emailVerificationRequired();
	}

	/**
	 * True only for email/password users who are unverified and past the deadline. Users of any
	 * other provider never count as needing verification here.
	 */
	public boolean emailVerificationRequired() {
		return isCurrentUserUsingProvider(EmailAuthProvider.PROVIDER_ID) && !isCurrentUserEmailVerified() && emailVerificationDeadlineExpired();
	}

	public boolean emailVerificationDeadlineExpired() {
		final int emailVerificationDeadline = getEmailVerificationDeadline();
		// A deadline of 0, which is also the value before init, means verification is required at
		// once.
		if (emailVerificationDeadline == 0) return true;//0 verification deadline return true
		final long now = System.currentTimeMillis();
		final long creationDate = getCurrentUserCreateDate();
		final int secsInDay = 60 * 60 * 24;
		// now is converted from milliseconds to seconds, while creationDate is subtracted as
		// seconds, and integer division truncates to whole days. For example, with a 7-day
		// deadline, a gap of 604,800 seconds gives 7 days and returns true. A gap of 604,799
		// seconds gives 6 days and returns false.
		final int days = (int) ((now / (long) 1000 - creationDate) / (long) secsInDay);
		return !(days < emailVerificationDeadline);
	}
	//endregion

	///////////////
	//  OBSERVE  //
	///////////////
	//region
	public ObservableField<Boolean> getLoginObservable() {
		// The flag is refreshed before returning, so a new observer starts from the current state.
		updateLoginState();
		return loggedIn;
	}

	private void updateLoginState() {
		if (loggedIn == null) return;
		loggedIn.set(isLoggedInAndVerified());
	}
	//endregion

	////////////
	//  AUTH  //
	////////////
	//region
	public void logout() {
		// The user manager, Firebase and Google sessions are ended in that order, and then the
		// login flag is recomputed.
		Log.d(TAG, "AFB:- logout");
		AFBUserManager.getInstance().logout();
		AFBFirebase.getInstance().logout();
		AFBGoogle.getInstance().logout();
		updateLoginState();
	}
	//endregion

	/////////////////////////
	//  FIREBASE REQUESTS  //
	/////////////////////////
	//region
	private FirebaseUser getCurrentFirebaseUser() {
		return AFBFirebase.getInstance().getCurrentUser();
	}

	public void getProvidersForEmail(final String email, final WeakReference<AFBAsyncTaskCallback<Pair<List<String>, Exception>>> callback) {
		// The weak callback is dereferenced once, at call time. If its target was already
		// collected, null is passed on. The other WeakReference overloads below behave the same
		// way.
		AFBFirebase.getInstance().getProvidersForEmail(email, callback == null ? null : callback.get());
	}

	public void isUserRegisteredByEmail(final String email, final WeakReference<AFBAsyncTaskCallback<Pair<Boolean, Exception>>> callback) {
		AFBFirebase.getInstance().isUserRegisteredByEmail(email, callback == null ? null : callback.get());
	}

	public boolean isCurrentUserUsingProvider(final String provider) {
		return AFBFirebase.getInstance().isCurrentUserUsingProvider(provider);
	}

	public boolean isCurrentUserEmailVerified() {
		return AFBFirebase.getInstance().isCurrentUserEmailVerified();
	}

	public void isCurrentUserEmailVerified(final WeakReference<AFBAsyncTaskCallback<Pair<Boolean, Exception>>> callback) {
		AFBFirebase.getInstance().isCurrentUserEmailVerified(callback == null ? null : callback.get());
	}

	public void sendPasswordReset(final String email, final AFBAsyncTaskCallback<Exception> callback) {
		AFBFirebase.getInstance().sendPasswordReset(email, callback);
	}

	public void loginSignUpUser(final AFBUserType user, final WeakReference<AFBAsyncTaskCallback<AFBLoginSignUpResponse>> callback) {
		loginSignUpUser(user, callback == null ? null : callback.get());
	}

	private void loginSignUpUser(final AFBUserType user, final AFBAsyncTaskCallback<AFBLoginSignUpResponse> callback) {
		Log.d(TAG, "AFB:- start login/sign up user " + (user == null ? null : user.toString()));
		AFBFirebase.getInstance().loginSignUp(user, new AFBAsyncTaskCallback<AFBFirebaseLoginSignUpResponse>() {
			@Override
			public void onAsyncComplete(final AFBFirebaseLoginSignUpResponse result) {
				handleFirebaseLoginSignUpResponse(result, callback);
			}
		});
	}

	private void handleFirebaseLoginSignUpResponse(final AFBFirebaseLoginSignUpResponse result, final AFBAsyncTaskCallback<AFBLoginSignUpResponse> callback) {
		// A null result is ignored, so the caller's callback is never called.
		if (result == null) return;
		if (result.e == null && result.user != null) {
			// login is true only for a non-anonymous account whose type is LOGGED_IN. Sign-ups and
			// anonymous users pass false to setupUser.
			final boolean login = !result.user.isAnonymous() && result.type == AFBFirebaseLoginSignUpResponse.LoginOrSignUp.LOGGED_IN;
			Log.d(TAG, "AFB:- firebase login/sign up success, setting up user");
			AFBUserManager.getInstance().setupUser(result.user, new AFBAsyncTaskCallback<Boolean>() {
				@Override
				public void onAsyncComplete(final Boolean success) {
					if (callback != null) {
						// The response carries the user manager's user rather than result.user,
						// whatever Boolean setupUser reports.
						callback.onAsyncComplete(new AFBLoginSignUpResponse(AFBUserManager.getInstance().getUser(), result.type, null));
					}
				}
			}, this, login);
		} else {
			if (callback != null) {
				// The error is logged only when a callback exists. The response it receives has a
				// null user and a null type.
				Log.e(TAG, "AFB:- firebase login/sign up failed");
				callback.onAsyncComplete(new AFBLoginSignUpResponse(null, null, result.e));
			}
		}
	}

	public boolean sendEmailVerificationRequest() {
		return AFBFirebase.getInstance().sendEmailVerificationRequest();
	}

	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		AFBFirebase.getInstance().onActivityResult(requestCode, resultCode, data);
	}
	//endregion

	////////////////
	//  AFB USER  //
	////////////////
	//region
	public String getAFBUserUdid() {
		return AFBUserManager.getInstance().getAFBUserUdid();
	}

	public void completeSignUpForAFBUser(final AFBUserType user) {
		AFBUserManager.getInstance().completeSignUpForUser(user);
	}

	public boolean isUserSignUpComplete() {
		return AFBUserManager.getInstance().isUserSignUpComplete();
	}

	public void setEmailVerificationRequestSent(final AFBUserType user) {
		AFBUserManager.getInstance().setEmailVerificationRequestSent(user);
	}

	public boolean emailVerificationRequestSent() {
		return AFBUserManager.getInstance().emailVerificationRequestSent();
	}

	/**
	 * emailVerificationDeadlineExpired reads this value as seconds.
	 */
	public long getCurrentUserCreateDate() {
		return AFBUserManager.getInstance().getCurrentUserCreateDate();
	}

	public AFBUserType getAFBUser() {
		return AFBUserManager.getInstance().getUser();
	}
	//endregion

	///////////////
	//  OBSERVE  //
	///////////////
	//region
	@Override
	public void update(final Observable o, final Object arg) {
		// Only notifications from user objects recompute the login flag. Any other observable is
		// ignored.
		if (o instanceof AFBUserType) {
			updateLoginState();
		}
	}
	//endregion
}
