/*
 * Listener for user record changes; onDataChange may deliver null, and onCancelled gives no
 * reason.
 */
package com.renvolia.framework.base.authentication.database

interface AIMAuthUserValueEventListener {
    fun onDataChange(user: AIMAuthUserType?)
    fun onCancelled()
}
