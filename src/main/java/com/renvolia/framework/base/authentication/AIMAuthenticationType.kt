/*
 * Declares the authentication API the app calls: starting and completing login, sign-up, logout,
 * password reset and email-verification state. Asynchronous answers come back through an
 * AIMAuthAsyncTaskCallback wrapped in a WeakReference. The pending request therefore does not keep
 * the callback alive, so the caller must hold its own strong reference until the result arrives.
 */
package com.renvolia.framework.base.authentication

import android.os.Bundle
import androidx.core.util.Pair
import androidx.databinding.ObservableField
import com.renvolia.framework.base.authentication.database.AIMAuthUserType
import com.renvolia.framework.base.authentication.idp.IdpProviders
import java.lang.ref.WeakReference

interface AIMAuthenticationType {

    val loginObservable: ObservableField<Boolean>?

    val homeActivityClass: Class<*>

    val user: AIMAuthUserType
    /**
     * The result pairs the provider names found for the email with an Exception; the email itself
     * may be null.
     */
    fun getProvidersForEmail(email: String?, callbackWR: WeakReference<AIMAuthAsyncTaskCallback<Pair<List<String>, Exception>>>)
    fun isCurrentUserUsingProvider(providerName: String): Boolean
    fun isFinishByLaunchingHome(): Boolean
    fun isLoggedInButNotVerified(): Boolean
    fun isLoggedInAndVerified(): Boolean
    /**
     * Unlike the provider lookup, this result's Exception side is nullable.
     */
    fun isCurrentUserEmailVerified(callbackWR: WeakReference<AIMAuthAsyncTaskCallback<Pair<Boolean, Exception?>>>)

    fun startLoginProcess(finishByLaunchingHome: Boolean)
    fun loginSignUpUser(user: AIMAuthUserType, callbackWR: WeakReference<AIMAuthAsyncTaskCallback<AIMAuthLoginSignUpResponse>>)
    /**
     * Same as the single-argument overload, but also carries an optional Bundle of extras.
     */
    fun startLoginProcess(finishByLaunchingHome: Boolean, extras: Bundle?)
    fun loginProcessComplete()
    fun logout()
    fun logoutProvider(provider: IdpProviders)
    fun completeSignUpForUser(user: AIMAuthUserType)
    fun sendPasswordReset(email: String)
    fun emailVerificationDeadlineExpired(): Boolean
    fun emailVerificationRequestSent(): Boolean
    fun setEmailVerificationRequestSent(user: AIMAuthUserType)
    fun sendEmailVerificationRequest(): Boolean

}
