/*
 * Has one value, DEFAULT_MODE; AimAnalytics sends its name as audio_mode, or no key when the mode
 * is null.
 */
package com.renvolia.framework.analytics;

/**
 * How audio is being heard, reported with stream and podcast events.
 */
public enum AudioMode {
    DEFAULT_MODE
}
