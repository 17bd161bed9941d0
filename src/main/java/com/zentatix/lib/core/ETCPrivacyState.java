/*
 * Three privacy states: awaiting the user's consent, enabled, or disabled.
 */
package com.zentatix.lib.core;

public enum ETCPrivacyState {
    WAITING_FOR_CONSENT,
    ENABLED,
    DISABLED
}
