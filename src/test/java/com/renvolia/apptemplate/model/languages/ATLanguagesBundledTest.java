/*
 * Parses the bundled languages file with Gson outside Android. Reflection over the public fields
 * of the Strings class finds every login validation error entry. The test fails on any language
 * where such an entry is null or empty.
 */
package com.renvolia.apptemplate.model.languages;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

import java.io.FileReader;
import java.lang.reflect.Field;

import localserver.LocalServer;

public class ATLanguagesBundledTest {

    /** The login screens' error messages (login_*_validation_error) are there in every bundled language. */
    @Test
    public void everyLanguageHasTheLoginErrors() throws Exception {
        ATLanguages languages;
        try (FileReader in = new FileReader(new java.io.File(LocalServer.FILES, "languages.json"))) {
            languages = new Gson().fromJson(in, ATLanguages.class);
        }
        int errors = 0;
        for (ATLanguages.Language language : languages.languages) {
            for (Field field : ATLanguages.Language.Strings.class.getFields()) {
                // Only fields whose names start with login_ and end with _validation_error count.
                if (!field.getName().startsWith("login_") || !field.getName().endsWith("_validation_error")) continue;
                errors++;
                Object text = field.get(language.strings);
                assertFalse(language.code + " " + field.getName(), text == null || text.toString().isEmpty());
            }
        }
        // errors counts matching fields across all languages. At least ten shows the filter
        // matched something; otherwise the loop would pass with nothing checked.
        assertTrue(errors >= 10);
    }
}
