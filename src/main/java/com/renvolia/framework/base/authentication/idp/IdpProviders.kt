package com.renvolia.framework.base.authentication.idp

/**
 * The identity providers a user can log in with.
 */
enum class IdpProviders { EMAIL, GOOGLE, FACEBOOK }
