/*
 * Unchecked exception with a message only; no checked handling is needed.
 */
package com.iab.gdpr.consent.implementation.v2.exceptions;

public class OOBVendorSegmentBuildException extends RuntimeException {
    public OOBVendorSegmentBuildException(String message) {
        super(message);
    }
}
