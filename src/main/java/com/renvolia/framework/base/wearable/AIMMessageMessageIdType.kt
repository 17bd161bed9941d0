/*
 * Wearable manager calls take ids as this type and read their Int from id.
 */
package com.renvolia.framework.base.wearable

interface AIMMessageMessageIdType {
    val id: Int
}
