/*
 * Drives the app's login screens end to end under Robolectric, against start-up and language files
 * from a local server. Setup launches the app on those files and logs out; teardown logs out,
 * stops refresh work, cleans the app and stops the server. Each test opens the login screen, reads
 * the page's view model through reflection, sets its fields and calls its actions, then follows
 * the intent that was started to the next screen. Accounts, verification and the mails that were
 * sent are read back through FirebaseAuth.getInstance() and the user database.
 */
package com.renvolia.framework.firebaseauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.StartUpServer;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.activity.login.account.ATAccountCreateActivity;
import com.renvolia.apptemplate.controller.activity.login.almostdone.ATAlmostDoneActivity;
import com.renvolia.apptemplate.controller.activity.login.emailverif.ATEmailVerifActivity;
import com.renvolia.apptemplate.controller.activity.login.loginsignup.ATLoginSignUpActivity;
import com.renvolia.apptemplate.controller.activity.login.password.ATForgotPasswordActivity;
import com.renvolia.apptemplate.controller.activity.login.password.ATPasswordActivity;
import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragment;
import com.renvolia.framework.firebaseauth.database.AFBDatabaseManagerFactory;
import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.model.AFBValueEventListener;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.account.AFBAccountCreateFragmentVM;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.almostdone.AFBAlmostDoneFragmentVM;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.emailverif.AFBEmailVerifFragmentVM;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.loginsignup.AFBLoginSignUpFragmentVM;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.password.AFBForgotPasswordFragmentVM;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.password.AFBPasswordFragmentVM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;

import fr.beltetia.sweetfm.LocalDevice;
import localserver.LocalServer;

/**
 * The login jobs through the app's own login screens, as the app's start sets them up (initLogin):
 * the app is launched on the local server's start-up and language files, then asks for the login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * app and auth come from the same instances the screens use, so what the screens change is
     * visible here.
     */
    private final ATApplication app = ATApplication.getInstance();
    private final AFBAuth auth = AFBAuth.getInstance();
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(LocalServer.FILES);
        // The app is prepared against the server's base URL before launch, so start-up reads this
        // server's files.
        LocalDevice.prepare(app, server.baseUrl());
        StartUpServer.launch();
        // Logging out first means no user from an earlier test carries over.
        auth.logout();
    }

    @After
    public void tearDown() throws Exception {
        auth.logout();
        StartUpServer.cancelRefreshWork(app);
        app.clean();
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view model of the page the screen shows. */
    @SuppressWarnings("unchecked")
    private static <V> V vm(Activity screen) throws Exception {
        // The page is the fragment in lytContentFrame. Its view model sits in the private field vm
        // declared on AFBFragment, which is read by reflection. The unchecked cast means a wrong V
        // only fails where the value is used.
        Object page = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.lytContentFrame);
        java.lang.reflect.Field vm = AFBFragment.class.getDeclaredField("vm");
        vm.setAccessible(true);
        return (V) vm.get(page);
    }

    /**
     * setup() resumes the activity, so its page and view model exist when vm reads them.
     */
    private static <A extends Activity> A start(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Idles first, so pending work that starts the next screen has run. It then checks the intent
     * targets the expected class and builds that class from the same intent, so its extras reach
     * the new screen. If nothing was started, the intent is null and getComponent throws
     * NullPointerException.
     */
    private static <A extends Activity> A next(Intent intent, Class<A> type) {
        idle();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private static <A extends Activity> A next(Activity from, Class<A> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each intent can be
        // followed only once.
        return next(shadowOf(from).getNextStartedActivity(), type);
    }

    /** The app's login, as its home and settings ask for it. */
    private ATLoginSignUpActivity login() {
        while (shadowOf(app).getNextStartedActivity() != null) idle(); // the screens the launch started
        // The launch's own intents have been drained, so the next intent on the application's
        // queue is the one this call starts.
        app.showLoginSignUp();
        return next(shadowOf(app).getNextStartedActivity(), ATLoginSignUpActivity.class);
    }

    /** The login page with the email entered; the screen it goes on to. */
    private <A extends Activity> A enterEmail(String address, Class<A> type) throws Exception {
        ATLoginSignUpActivity login = login();
        AFBLoginSignUpFragmentVM email = vm(login);
        email.email = address;
        // onNext checks the email, and the idle then lets the account lookup decide which screen
        // follows.
        email.onNext();
        idle();
        return next(login, type);
    }

    /** Signs an email account up and completes it, then logs out. */
    private void signedUp(String email) {
        // Fills in the user that auth currently holds; the password secret1 is the one the login
        // tests type later.
        AFBUserType user = auth.getAFBUser();
        user.setEmail(email);
        user.setPassword("secret1");
        user.setProvider("password");
        // The callback completes sign-up with the user the sign-up returns, so the stored profile
        // counts as complete. The idle then runs it before logging out.
        auth.loginSignUpUser(user, new WeakReference<>(r -> auth.completeSignUpForAFBUser(r.user)));
        idle();
        auth.logout();
    }

    private AFBUserType stored(String uid) {
        // A one-element array lets the anonymous listener hand the user back. The method returns
        // null unless readUser calls the listener before it returns.
        AFBUserType[] out = new AFBUserType[1];
        new AFBDatabaseManagerFactory().getDatabase().readUser(uid, new AFBValueEventListener() {
            @Override public void onDataChange(AFBUserType user) { out[0] = user; }
            @Override public void onCancelled() { }
        });
        return out[0];
    }

    @Test
    public void bindingPropertyIdsConvertToTheirNames() {
        // The generated mapper turns data-binding property ids back into the names the layouts
        // use.
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        assertEquals("email", mapper.convertBrIdToString(BR.email));
        assertEquals("viewModel", mapper.convertBrIdToString(BR.viewModel));
    }

    @Test
    public void signUpWithEmailAndPassword() throws Exception {
        ATLoginSignUpActivity login = login();
        AFBLoginSignUpFragmentVM email = vm(login);
        email.email = "ann@";
        email.onNext();
        // "ann@" fails the email check, so onNext sets the error and stays on the page; the
        // message comes from the launched language files.
        assertEquals("Saisissez une adresse e-mail valide", email.emailError);
        email.email = "ann@example.com";
        email.onNext();
        idle();

        ATAccountCreateActivity create = next(login, ATAccountCreateActivity.class);
        AFBAccountCreateFragmentVM account = vm(create);
        account.firstName = "Ann";
        account.lastName = "Lee";
        account.onNext();
        // With the names filled in but no password yet, onNext rejects the page with the length
        // rule; secret1 has 7 characters and passes.
        assertEquals("Please enter a password with 6 or more characters", account.passwordError);
        account.password = "secret1";
        account.onNext();

        ATAlmostDoneActivity almostDoneScreen = next(create, ATAlmostDoneActivity.class);
        AFBAlmostDoneFragmentVM<?> almostDone = vm(almostDoneScreen);
        almostDone.onFinish();
        // onFinish refuses until the terms box is ticked.
        assertEquals("Acceptez les Conditions d'utilisation et la Politique de confidentialité", almostDone.termsError);
        almostDone.agreeToTermsOfService = true;
        almostDone.onFinish();
        idle();

        // The profile is read back by the signed-in user's id. "Ann Lee" is the first and last
        // name joined with a space.
        AFBUserType user = stored(auth.getAFBUserUdid());
        assertEquals("Ann Lee", user.getName());
        assertTrue(user.isSignUpComplete());
        // Finishing sign-up sends a verification message for the new address, which is why the
        // next screen is email verification.
        assertTrue(FirebaseAuth.getInstance().outbox.contains("verify:ann@example.com"));
        next(almostDoneScreen, ATEmailVerifActivity.class);
    }

    @Test
    public void logInWrongPasswordThenLogOut() throws Exception {
        signedUp("bob@example.com");
        // Verifying the email first means the correct password later leads to logged in and
        // verified, not to the verification screen.
        FirebaseAuth.getInstance().verifyEmailLink("bob@example.com");
        ATPasswordActivity passwordScreen = enterEmail("bob@example.com", ATPasswordActivity.class);
        AFBPasswordFragmentVM password = vm(passwordScreen);
        // wrong12 has 6 characters, so it passes the length rule and the failure comes from the
        // sign-in itself.
        password.password = "wrong12";
        password.onNext();
        idle();
        assertEquals("The password is invalid", ShadowToast.getTextOfLatestToast());
        assertFalse(auth.isLoggedInAndVerified());

        password.password = "secret1";
        password.onNext();
        idle();
        assertTrue(auth.isLoggedInAndVerified());
        // A successful, verified login finishes the password screen.
        assertTrue(passwordScreen.isFinishing());

        auth.logout();
        assertFalse(auth.isLoggedInAndVerified());
    }

    @Test
    public void forgotPasswordSendsResetForKnownEmailOnly() throws Exception {
        // The account exists but is never verified; the reset only needs the address to be known.
        signedUp("cat@example.com");
        ATPasswordActivity passwordScreen = enterEmail("cat@example.com", ATPasswordActivity.class);
        ((AFBPasswordFragmentVM) vm(passwordScreen)).onForgotPassword();
        ATForgotPasswordActivity screen = next(passwordScreen, ATForgotPasswordActivity.class);
        AFBForgotPasswordFragmentVM forgot = vm(screen);
        forgot.email = "nobody@example.com";
        forgot.reset();
        idle();
        // An unknown address sets the field error and keeps the screen open, with no reset sent.
        assertEquals("There is no account for this email address", forgot.emailError);
        assertFalse(screen.isFinishing());

        forgot.email = "cat@example.com";
        forgot.reset();
        idle();
        assertTrue(FirebaseAuth.getInstance().outbox.contains("reset:cat@example.com"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emailVerificationReportsNotYetThenVerified() throws Exception {
        // The account is signed up but never verified, so the correct password leaves the user
        // logged in but not verified.
        signedUp("dan@example.com");
        ATPasswordActivity passwordScreen = enterEmail("dan@example.com", ATPasswordActivity.class);
        AFBPasswordFragmentVM password = vm(passwordScreen);
        password.password = "secret1";
        password.onNext();
        idle();
        assertTrue(auth.isLoggedInButNotVerified());

        ATEmailVerifActivity screen = next(passwordScreen, ATEmailVerifActivity.class);
        AFBEmailVerifFragmentVM verif = vm(screen);
        // Before the link is followed, onVerified only shows a toast and the screen stays open.
        verif.onVerified();
        idle();
        assertEquals("Your email address is not verified yet, please follow the link in the email we sent you",
                ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        FirebaseAuth.getInstance().verifyEmailLink("dan@example.com");
        verif.onVerified();
        idle();
        assertTrue(screen.isFinishing());
        assertTrue(auth.isLoggedInAndVerified());
    }

    @Test
    public void almostDoneCollectsMissingProfileFields() throws Exception {
        // The account is created straight in FirebaseAuth, skipping the app's sign-up, so no
        // completed profile is stored and the login goes on to the almost-done screen.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("eve@example.com", "secret1");
        FirebaseAuth.getInstance().signOut();
        ATPasswordActivity passwordScreen = enterEmail("eve@example.com", ATPasswordActivity.class);
        AFBPasswordFragmentVM password = vm(passwordScreen);
        password.password = "secret1";
        password.onNext();
        idle();

        AFBAlmostDoneFragmentVM<?> almostDone = vm(next(passwordScreen, ATAlmostDoneActivity.class));
        almostDone.onFinish();
        assertEquals("Acceptez les Conditions d'utilisation et la Politique de confidentialité", almostDone.termsError);

        // The newsletter choice is saved as the marketing flag on the stored profile.
        almostDone.sendNewsletter = true;
        almostDone.agreeToTermsOfService = true;
        almostDone.onFinish();
        idle();

        AFBUserType saved = stored(auth.getAFBUserUdid());
        assertTrue(saved.isMarketing());
        assertTrue(saved.isSignUpComplete());
    }
}
