package com.renvolia.framework.base.authentication

import com.renvolia.framework.base.authentication.database.AIMAuthUserType

/**
 * The outcome of a login or sign up: the user, or the exception that stopped it.
 */
class AIMAuthLoginSignUpResponse(val user: AIMAuthUserType?, val exception: Exception? = null)
