/*
 * Bundles the authentication provider with the home, email-verification and login/sign-up activity
 * classes; every property is open and mutable.
 */
package com.renvolia.framework.base.authentication

import com.renvolia.framework.base.authentication.provider.AIMAuthProviderType

open class AIMAuthenticationConfig(
    open var authenticationProvider: AIMAuthProviderType,
    open var homeActivityClass: Class<*>,
    open var emailVerificationActivityClass: Class<*>,
    open var loginSignUpActivityClass: Class<*>
) {
    /**
     * The empty companion object gives extension functions a place to attach to the class itself.
     */
    companion object {}
}
