/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.iab.gdpr.consent.implementation.v2.exceptions;

public class CoreStringBuildException extends RuntimeException {
    public CoreStringBuildException(String message) {
        super(message);
    }
}
