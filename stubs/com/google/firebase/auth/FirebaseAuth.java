// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuth (firebase-auth is not served, and
// there is no sign-in service here): accounts are kept in memory, keyed by email (or by the Google /
// Facebook token), and calls answer as the service does: a wrong password or an unknown user fails
// with Firebase's error code, an unknown email has no sign-in methods. Mails the service would send
// are put in outbox; verifyEmailLink does what the link in a verification mail does.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private FirebaseUser currentUser;
    public final List<String> outbox = new ArrayList<>();

    public static FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public void verifyEmailLink(String email) {
        FirebaseUser user = accounts.get(key(email));
        if (user != null) user.emailVerified = true;
    }

    public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        FirebaseUser user = accounts.get(key(email));
        List<String> methods = user == null ? Collections.emptyList() : Collections.singletonList(user.providerId);
        return Tasks.forResult(new SignInMethodQueryResult(methods));
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        if (!accounts.containsKey(key(email))) return fail("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.");
        outbox.add("reset:" + email);
        return Tasks.forResult(null);
    }

    /**
     * The anonymous user is never put in accounts, so it lasts only as the current user, unlike
     * Firebase's persistent anonymous accounts.
     */
    public Task<AuthResult> signInAnonymously() {
        return signedIn(new FirebaseUser(null, null, null));
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return signInWithCredential(EmailAuthProvider.getCredential(email, password));
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // No email format check here, so a malformed address is stored, whereas Firebase fails
        // with ERROR_INVALID_EMAIL.
        Exception e = checkNew(EmailAuthProvider.getCredential(email, password));
        if (e != null) return Tasks.forException(e);
        FirebaseUser user = new FirebaseUser(EmailAuthProvider.PROVIDER_ID, email, password);
        accounts.put(key(email), user);
        return signedIn(user);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user = accounts.get(key(credential.email));
        if (EmailAuthProvider.PROVIDER_ID.equals(credential.provider)) {
            if (!credential.email.contains("@")) return fail("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
            if (user == null) return fail("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.");
            if (!user.password.equals(credential.password)) return fail("ERROR_WRONG_PASSWORD", "The password is invalid.");
        } else if (user == null) {
            user = new FirebaseUser(credential.provider, credential.email, null);
            accounts.put(key(credential.email), user);
        }
        return signedIn(user);
    }

    Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        Exception e = checkNew(credential);
        if (e != null) return Tasks.forException(e);
        user.providerId = credential.provider;
        user.email = credential.email;
        user.password = credential.password;
        accounts.put(key(credential.email), user);
        return signedIn(user);
    }

    private Exception checkNew(AuthCredential credential) {
        if (accounts.containsKey(key(credential.email)))
            return new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.");
        if (credential.password != null && credential.password.length() < 6)
            return new FirebaseAuthException("ERROR_WEAK_PASSWORD", "The given password is invalid.");
        return null;
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    private static <T> Task<T> fail(String code, String message) {
        return Tasks.forException(new FirebaseAuthException(code, message));
    }

    private static String key(String email) {
        return email == null ? null : email.toLowerCase();
    }
}
