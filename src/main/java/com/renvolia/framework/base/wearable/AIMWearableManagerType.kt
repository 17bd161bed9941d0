/*
 * newMessage and sendMessage take the same id and data pair; registerForRequests takes any number
 * of ids.
 */
package com.renvolia.framework.base.wearable

/**
 * Sends messages to paired wearables and routes their requests to listeners by message id.
 */
interface AIMWearableManagerType {
    fun registerForRequests(listener: AIMWearableListener, vararg ids: AIMMessageMessageIdType)
    fun newMessage(id: AIMMessageMessageIdType, data: String): AIMWearableMessageType
    fun sendMessage(id: AIMMessageMessageIdType, data: String)
}
