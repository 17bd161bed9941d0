package com.renvolia.framework.analytics;

/**
 * Marks the analytics front that the legacy classes talk to.
 */
public interface AimAnalyicsType {
}
