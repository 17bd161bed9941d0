/*
 * A browse ID and a track ID built from a category and a value must split back into the same two
 * parts. A track ID's value also comes back as its music type, and the root ID has none, so null
 * is expected.
 */
package com.renvolia.framework.androidauto

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MediaIDHelperTest {

    @Test
    fun browseAndTrackIdsSplitBackIntoTheirParts() {
        // The slash in "podcasts/42" must survive the round trip, so it is not treated as a
        // separator.
        val browse = MediaIDHelper.createBrowseCategoryMediaID("OD", "podcasts/42")
        assertArrayEquals(arrayOf("OD", "podcasts/42"), MediaIDHelper.extractBrowseCategoryFromMediaID(browse))

        val track = MediaIDHelper.createTrackMediaID("OD", "42")
        assertArrayEquals(arrayOf("OD", "42"), MediaIDHelper.extractBrowseCategoryFromMediaID(track))
        assertEquals("42", MediaIDHelper.extractMusicTypeFromMediaID(track))
        assertNull(MediaIDHelper.extractMusicTypeFromMediaID(MediaIDHelper.MEDIA_ID_ROOT))
    }
}
