/*
 * Receives one of three startup outcomes: already initialised, newly initialised, or an unexpected
 * error.
 */
package com.renvolia.framework.base.core.startup

interface AIMFrameworkStartupCallback {
    enum class Status { ALREADY_INITIALISED, STATUS_INITIALISED, STATUS_UNEXPECTED_ERROR }

    fun onCompleteWithStatus(status: Status)
}
