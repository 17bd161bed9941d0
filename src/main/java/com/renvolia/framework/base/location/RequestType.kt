/*
 * Kinds of location request; the last known location is the only one offered.
 */
package com.renvolia.framework.base.location

enum class RequestType {
    LAST_KNOWN_LOCATION
}
