/*
 * Status is generic, so each start-up chooses its own result type.
 */
package com.renvolia.framework.base.startup

/**
 * Told once how a start-up ended.
 */
interface AIMStartupCallback<Status> {
    fun onCompleteWithStatus(status: Status)
}
