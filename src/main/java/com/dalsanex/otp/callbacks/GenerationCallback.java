/*
 * Single-method listener called once a request to send a code has finished.
 */
package com.dalsanex.otp.callbacks;

public interface GenerationCallback {
    /** error is null when the code was sent. */
    void onGenerated(Exception error);
}
