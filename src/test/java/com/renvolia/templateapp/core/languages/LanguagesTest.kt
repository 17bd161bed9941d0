/*
 * Checks that a parsed languages feed finds entries by code in any case, and gives null for
 * unknown or null codes and for an empty Languages.
 */
package com.renvolia.templateapp.core.languages

import com.renvolia.framework.gson.fromJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LanguagesTest {

    /**
     * Includes an entry with no code and two codes that differ only in case. Looking up en has to
     * return the first of these, EN.
     */
    private val feed = """{"languages":[
        {"code":"fr","name":"Français"},
        {"name":"No code"},
        {"code":"EN","name":"English"},
        {"code":"en","name":"Duplicate"}]}"""

    @Test
    fun languagesFeedIsParsedAndLookedUpByCode() {
        val languages = feed.fromJson<Languages>()
        assertEquals("English", languages.getLanguage("en")?.name)
        assertEquals("Français", languages.getLanguage("FR")?.name)
        assertNull(languages.getLanguage("de"))
        assertNull(languages.getLanguage(null))
        assertNull(Languages().getLanguage("en"))
    }
}
