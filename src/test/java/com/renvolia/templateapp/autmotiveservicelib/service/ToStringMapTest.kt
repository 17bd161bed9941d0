/*
 * Checks that toStringMap turns a braced "key=value, key=value" string into a map of those pairs.
 */
package com.renvolia.templateapp.autmotiveservicelib.service

import org.junit.Assert.assertEquals
import org.junit.Test

class ToStringMapTest {
    @Test
    fun queueItemIdParsesIntoItsParameters() {
        assertEquals(mapOf("featureId" to "f1", "feedId" to "c2"), "{featureId=f1, feedId=c2}".toStringMap())
    }
}
