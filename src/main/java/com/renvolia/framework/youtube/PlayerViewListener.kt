/*
 * Receives the controller from initialiseView and then the outcome of player initialisation.
 */
package com.renvolia.framework.youtube

interface PlayerViewListener {
    fun acquire(controller: PlayerController)
    fun onInitializationSuccess(wasRestored: Boolean)
    fun onInitializationFailure(name: String?, userRecoverableError: Boolean?, errorCode: Int?)
}
