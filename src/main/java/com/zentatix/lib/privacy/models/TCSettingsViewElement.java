/*
 * Abstract base whose subclasses report an integer view-type code; TCConsentElement returns 1 and
 * IABVendor returns 3.
 */
package com.zentatix.lib.privacy.models;

public abstract class TCSettingsViewElement {
    public abstract int getViewType();
}
