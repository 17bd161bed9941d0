/*
 * Empty open base class for the authentication provider configurations to extend.
 */
package com.renvolia.framework.base.authentication.provider

open class AIMAuthProviderConfig
