package com.renvolia.framework.firebaseauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.renvolia.framework.firebaseauth.LoginScreens.*;
import com.renvolia.framework.firebaseauth.database.AFBDatabaseManagerFactory;
import com.renvolia.framework.firebaseauth.model.AFBAuthInit;
import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.model.AFBValueEventListener;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.account.AFBAccountCreateFragmentVM;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.almostdone.AFBAlmostDoneFragmentVM;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.emailverif.AFBEmailVerifFragmentVM;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.loginsignup.AFBLoginSignUpFragmentVM;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.password.AFBForgotPasswordFragmentVM;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.password.AFBPasswordFragmentVM;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginJobsTest {

    private final AFBAuth auth = AFBAuth.getInstance();

    @Before
    public void setUp() {
        AFBAuthInit init = new AFBAuthInit(LoginActivity.class, EmailVerifActivity.class, Activity.class);
        init.setEmailVerificationDeadline(7);
        auth.init(init, RuntimeEnvironment.getApplication());
        auth.logout();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <V> V vm(Activity screen) {
        return (V) ((LoginScreens.Screen) ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentById(R.id.lytContentFrame)).vm();
    }

    private static <A extends Activity> A start(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Signs an email account up and completes it, then logs out. */
    private void signedUp(String email) {
        AFBUserType user = auth.getAFBUser();
        user.setEmail(email);
        user.setPassword("secret1");
        user.setProvider("password");
        auth.loginSignUpUser(user, new WeakReference<>(r -> auth.completeSignUpForAFBUser(r.user)));
        idle();
        auth.logout();
    }

    private AFBUserType stored(String uid) {
        AFBUserType[] out = new AFBUserType[1];
        new AFBDatabaseManagerFactory().getDatabase().readUser(uid, new AFBValueEventListener() {
            @Override public void onDataChange(AFBUserType user) { out[0] = user; }
            @Override public void onCancelled() { }
        });
        return out[0];
    }

    @Test
    public void signUpWithEmailAndPassword() {
        LoginActivity login = start(LoginActivity.class, null);
        AFBLoginSignUpFragmentVM email = vm(login);
        email.email = "ann@";
        email.onNext();
        assertEquals("Please enter a valid email address", email.emailError);
        email.email = "ann@example.com";
        email.onNext();
        idle();

        AccountCreateActivity create = next(login, AccountCreateActivity.class);
        AFBAccountCreateFragmentVM account = vm(create);
        account.firstName = "Ann";
        account.lastName = "Lee";
        account.onNext();
        assertEquals("Please enter a password with 6 or more characters", account.passwordError);
        account.password = "secret1";
        account.onNext();

        AFBAlmostDoneFragmentVM<?> almostDone = vm(next(create, AlmostDoneActivity.class));
        almostDone.onDateSet(1990, 0, 31);
        almostDone.selectedGender = almostDone.genders.get(1);
        almostDone.agreeToTermsOfService = true;
        almostDone.onFinish();
        idle();

        assertTrue(auth.isLoggedInAndVerified());
        AFBUserType user = stored(auth.getAFBUserUdid());
        assertEquals("Ann Lee", user.getName());
        assertTrue(user.isSignUpComplete());
        assertTrue(FirebaseAuth.getInstance().outbox.contains("verify:ann@example.com"));
    }

    @Test
    public void logInWrongPasswordThenLogOut() {
        signedUp("bob@example.com");
        FirebaseAuth.getInstance().verifyEmailLink("bob@example.com");
        LoginActivity login = start(LoginActivity.class, null);
        AFBLoginSignUpFragmentVM email = vm(login);
        email.email = "bob@example.com";
        email.onNext();
        idle();

        PasswordActivity passwordScreen = next(login, PasswordActivity.class);
        AFBPasswordFragmentVM password = vm(passwordScreen);
        password.password = "wrong12";
        password.onNext();
        idle();
        assertEquals("The password is invalid", ShadowToast.getTextOfLatestToast());
        assertFalse(auth.isLoggedInAndVerified());

        password.password = "secret1";
        password.onNext();
        idle();
        assertTrue(auth.isLoggedInAndVerified());
        assertTrue(passwordScreen.isFinishing());

        auth.logout();
        assertFalse(auth.isLoggedInAndVerified());
    }

    @Test
    public void forgotPasswordSendsResetForKnownEmailOnly() {
        signedUp("cat@example.com");
        ForgotPasswordActivity screen = start(ForgotPasswordActivity.class, null);
        AFBForgotPasswordFragmentVM forgot = vm(screen);
        forgot.email = "nobody@example.com";
        forgot.reset();
        idle();
        assertEquals("There is no account for this email address", forgot.emailError);
        assertFalse(screen.isFinishing());

        forgot.email = "cat@example.com";
        forgot.reset();
        idle();
        assertTrue(FirebaseAuth.getInstance().outbox.contains("reset:cat@example.com"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emailVerificationReportsNotYetThenVerified() {
        signedUp("dan@example.com");
        auth.getAuthInit().setEmailVerificationDeadline(0);
        AFBUserType user = auth.getAFBUser();
        user.setEmail("dan@example.com");
        user.setPassword("secret1");
        user.setProvider("password");
        auth.loginSignUpUser(user, null);
        idle();
        assertTrue(auth.isLoggedInButNotVerified());

        EmailVerifActivity screen = start(EmailVerifActivity.class, null);
        AFBEmailVerifFragmentVM verif = vm(screen);
        verif.onVerified();
        idle();
        assertEquals("Your email address is not verified yet, please follow the link in the email we sent you", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        FirebaseAuth.getInstance().verifyEmailLink("dan@example.com");
        verif.onVerified();
        idle();
        assertTrue(screen.isFinishing());
        assertTrue(auth.isLoggedInAndVerified());
    }

    @Test
    public void almostDoneCollectsMissingProfileFields() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("eve@example.com", "secret1");
        FirebaseAuth.getInstance().signOut();
        AFBUserType user = auth.getAFBUser();
        user.setEmail("eve@example.com");
        PasswordActivity passwordScreen = start(PasswordActivity.class, null);
        AFBPasswordFragmentVM password = vm(passwordScreen);
        password.password = "secret1";
        password.onNext();
        idle();

        AFBAlmostDoneFragmentVM<?> almostDone = vm(next(passwordScreen, AlmostDoneActivity.class));
        almostDone.onFinish();
        assertEquals("Please enter your date of birth", almostDone.dobError);
        assertEquals("Please select your gender", almostDone.genderError);
        assertEquals("Please agree to the terms of service", almostDone.termsError);

        almostDone.onDateSet(2001, 4, 9);
        almostDone.selectedGender = almostDone.genders.get(0);
        almostDone.sendNewsletter = true;
        almostDone.agreeToTermsOfService = true;
        almostDone.onFinish();
        idle();

        AFBUserType saved = stored(auth.getAFBUserUdid());
        assertEquals("09/05/2001", saved.getDob());
        assertEquals("Male", saved.getGender());
        assertTrue(saved.isMarketing());
        assertTrue(saved.isSignUpComplete());
    }
}
