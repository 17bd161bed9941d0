/*
 * Generic callback that receives a task's result of type T when the task completes.
 */
package com.renvolia.framework.base.authentication

interface AIMAuthAsyncTaskCallback<T> {
    fun onAsyncComplete(result: T)
}
