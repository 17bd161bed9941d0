/*
 * Single-method callback that hands back the typed result of asynchronous work.
 */
package com.renvolia.framework.firebaseauth;

/**
 * Result of an asynchronous auth request.
 */
public interface AFBAsyncTaskCallback<T> {
    void onAsyncComplete(T result);
}
