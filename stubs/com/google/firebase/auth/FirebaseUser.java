// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseUser (firebase-auth is not served):
// an account of the in-memory FirebaseAuth.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FirebaseUser implements UserInfo {
    private final String uid = UUID.randomUUID().toString();
    String providerId;
    String email;
    String password;
    boolean emailVerified;

    FirebaseUser(String providerId, String email, String password) {
        this.providerId = providerId;
        this.email = email;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        // Only email-password accounts give an email here; Firebase also gives a Google account's
        // email.
        return EmailAuthProvider.PROVIDER_ID.equals(providerId) ? email : null;
    }

    @Override
    public String getProviderId() {
        return "firebase";
    }

    public List<? extends UserInfo> getProviderData() {
        List<UserInfo> data = new ArrayList<>();
        data.add(this);
        if (!isAnonymous()) data.add(() -> providerId);
        return data;
    }

    public boolean isAnonymous() {
        return providerId == null;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public Task<Void> reload() {
        // Refreshes nothing here; Firebase fetches the account's current state from its server.
        return Tasks.forResult(null);
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return FirebaseAuth.getInstance().link(this, credential);
    }

    public Task<Void> sendEmailVerification() {
        FirebaseAuth.getInstance().outbox.add("verify:" + email);
        return Tasks.forResult(null);
    }
}
