/*
 * Base for providers that ties each one to its own config subtype through APConfig.
 */
package com.renvolia.framework.base.authentication.provider

abstract class AIMAuthProvider<APConfig : AIMAuthProviderConfig> : AIMAuthProviderType {
    abstract var config: APConfig
}
