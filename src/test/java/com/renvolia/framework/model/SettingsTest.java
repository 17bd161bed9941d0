/*
 * Checks that Settings returns -1 for an int before any load, and that values set on one instance
 * reach a second instance loading the same preferences name only after save; the second instance
 * is loaded again to read both the int and the string.
 */
package com.renvolia.framework.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void valuesPersistOnlyAfterSave() {
        Context context = RuntimeEnvironment.getApplication();
        Settings settings = new Settings();
        assertEquals(-1, settings.getInt("station")); // not loaded yet
        settings.load(context, "prefs");
        settings.set("station", 2);
        settings.set("url", "http://localhost/");

        Settings other = new Settings();
        other.load(context, "prefs");
        assertFalse(other.contains("station"));

        settings.save();
        // other is loaded again because a load reads the stored values as they are at that moment.
        other.load(context, "prefs");
        assertEquals(2, other.getInt("station"));
        assertEquals("http://localhost/", other.getString("url"));
        assertTrue(other.contains("url"));
    }
}
