/*
 * A do-nothing implementation of AIMAuthenticationType. Every query answers false or null, and
 * every command and asynchronous request has an empty body. As a result, no callback passed to
 * this class is ever invoked, so callers waiting on one get no answer.
 */
package com.renvolia.framework.base.authentication

import android.os.Bundle
import androidx.core.util.Pair
import androidx.databinding.ObservableField
import com.renvolia.framework.base.authentication.database.AIMAuthUserType
import com.renvolia.framework.base.authentication.idp.IdpProviders
import com.renvolia.framework.base.authentication.user.AIMSimpleAuthUser
import java.lang.ref.WeakReference

class AIMSimpleAuthentication : AIMAuthenticationType {

    /**
     * null here means there is no login state to observe, so callers must handle the null case.
     */
    override val loginObservable: ObservableField<Boolean>? get() = null

    /**
     * Returns AIMSimpleAuthentication's own class, not an activity class. The class is final, so
     * this is always that exact class.
     */
    override val homeActivityClass: Class<*> get() = this.javaClass

    /**
     * A getter, so each read builds a new AIMSimpleAuthUser, and changes made to one instance are
     * not seen through the next read.
     */
    override val user: AIMAuthUserType get() = AIMSimpleAuthUser()

    /**
     * The callback is never invoked, so a caller waiting for provider names gets nothing.
     */
    override fun getProvidersForEmail(email: String?, callbackWR: WeakReference<AIMAuthAsyncTaskCallback<Pair<List<String>, Exception>>>) {}

    override fun isCurrentUserUsingProvider(providerName: String): Boolean = false

    override fun isFinishByLaunchingHome(): Boolean = false

    override fun isLoggedInButNotVerified(): Boolean = false

    /**
     * Both login checks answer false, so a caller testing either state always gets false.
     */
    override fun isLoggedInAndVerified(): Boolean = false

    override fun isCurrentUserEmailVerified(callbackWR: WeakReference<AIMAuthAsyncTaskCallback<Pair<Boolean, Exception?>>>) {}

    override fun startLoginProcess(finishByLaunchingHome: Boolean) {}
    override fun loginSignUpUser(user: AIMAuthUserType, callbackWR: WeakReference<AIMAuthAsyncTaskCallback<AIMAuthLoginSignUpResponse>>) {}
    override fun startLoginProcess(finishByLaunchingHome: Boolean, extras: Bundle?) {}
    override fun loginProcessComplete() {}
    override fun logout() {}
    override fun logoutProvider(provider: IdpProviders) {}
    override fun completeSignUpForUser(user: AIMAuthUserType) {}
    override fun sendPasswordReset(email: String) {}

    override fun emailVerificationDeadlineExpired(): Boolean = false

    override fun emailVerificationRequestSent(): Boolean = false

    override fun setEmailVerificationRequestSent(user: AIMAuthUserType) {}

    /**
     * Returns false without sending anything.
     */
    override fun sendEmailVerificationRequest(): Boolean = false
}
