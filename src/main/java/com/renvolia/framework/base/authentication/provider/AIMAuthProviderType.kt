/*
 * Declares what a concrete authentication backend must supply: the current user, login/sign-up,
 * logout, password reset, email-verification state, and listeners for user value changes. It
 * mirrors AIMAuthenticationType, but takes callbacks directly rather than through a WeakReference.
 * It also requires a non-null email when looking up providers.
 */
package com.renvolia.framework.base.authentication.provider

import androidx.core.util.Pair
import com.renvolia.framework.base.authentication.AIMAuthAsyncTaskCallback
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.database.AIMAuthUserType
import com.renvolia.framework.base.authentication.database.AIMAuthUserValueEventListener
import com.renvolia.framework.base.authentication.idp.IdpProviders

interface AIMAuthProviderType {

    val user: AIMAuthUserType

    /**
     * Pairs with removeUserValueEventListener for unregistering.
     */
    fun addUserValueEventListener(listener: AIMAuthUserValueEventListener)
    fun emailVerificationDeadlineExpired(): Boolean
    fun emailVerificationRequestSent(): Boolean
    fun getProvidersForEmail(email: String, aimAuthAsyncTaskCallback: AIMAuthAsyncTaskCallback<Pair<List<String>, Exception>>)
    /**
     * Despite the parameter name, the callback is passed directly. Its type allows a null Pair as
     * well as a null Exception.
     */
    fun isCurrentUserEmailVerified(callbackWR: AIMAuthAsyncTaskCallback<Pair<Boolean, Exception?>?>)
    fun isCurrentUserUsingProvider(providerName: String): Boolean
    fun isLoggedInAndVerified(): Boolean
    fun isLoggedInButNotVerified(): Boolean
    fun loginSignUp(user: AIMAuthUserType, callback: AIMAuthAsyncTaskCallback<AIMAuthLoginSignUpResponse>)
    fun logout()
    fun logoutProvider(provider: IdpProviders)
    fun removeUserValueEventListener(listener: AIMAuthUserValueEventListener)
    fun sendEmailVerificationRequest(): Boolean
    fun sendPasswordReset(email: String)
    fun setEmailVerificationRequestSent(user: AIMAuthUserType)

    fun completeSignUpForUser(user: AIMAuthUserType)
}
