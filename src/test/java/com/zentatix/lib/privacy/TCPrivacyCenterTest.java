/*
 * Robolectric tests that drive the privacy center activity through its screens and check what a
 * save produces. Each test first configures the shared TCPrivacy instance, then builds the
 * activity and clicks through it. After each click, settle runs the queued main-looper work. The
 * helpers find a list row by its header text, flip that row's switch, and flatten a view tree's
 * text for contains checks. The first test also reads the consent values back from the default
 * shared preferences.
 */
package com.zentatix.lib.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TCPrivacyCenterTest {

    @Test
    public void showsPurposesAndVendorsAndSavesTheConsentString() {
        Application app = RuntimeEnvironment.getApplication();
        List<Map<String, String>> updates = new ArrayList<>();
        TCPrivacy privacy = TCPrivacy.getInstance();
        // Collects every consent map passed to consentUpdated, so the test can inspect the one
        // delivered when the save button is pressed.
        privacy.registerCallback(new TCPrivacyCallbacks() {
            public void consentUpdated(Map<String, String> consent) { updates.add(consent); }
            public void consentOutdated() { }
            public void consentCategoryChanged() { }
            public void significantChangesInPrivacy() { }
        });
        // Configures the shared instance before the activity is built; both tests do this first.
        privacy.setSiteIDPrivacyIDAppContext(3311, 3, app);
        privacy.setLanguage("en");

        TCPrivacyCenter center = Robolectric.buildActivity(TCPrivacyCenter.class).setup().get();
        assertTrue(text(center.findViewById(R.id.tc_categories_container)).contains("Select personalised ads"));

        center.findViewById(R.id.tc_left_button).performClick(); // "Detail" is first in the configuration
        // Clicks can post work to the main looper, so settle runs it before the next view lookup.
        settle();
        toggle(row(center.findViewById(R.id.purposes_vendors_view_container), "Select basic ads"));

        center.findViewById(R.id.vendors_purposes_button).performClick();
        settle();
        ViewGroup vendors = center.findViewById(R.id.tc_vendors_list);
        assertTrue(text(vendors).contains("Listening Analytics"));
        toggle(row(vendors, "Audio Ads Network"));
        center.findViewById(R.id.tc_save_button).performClick();
        settle();

        assertTrue(center.isFinishing());
        // Index 0 is the first update, so this reads the map delivered by the save above.
        Map<String, String> consent = updates.get(0);
        assertEquals("1", consent.get("PRIVACY_CAT_10003")); // purpose 2
        assertEquals("0", consent.get("PRIVACY_CAT_10001")); // purpose 1
        assertEquals("1", consent.get("PRIVACY_VEN_1003"));  // vendor 2
        assertEquals("0", consent.get("PRIVACY_VEN_1009"));  // vendor 5
        SharedPreferences iab = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals(consent.get("IABTCF_TCString"), iab.getString("IABTCF_TCString", null));
        // One character per purpose: of the 24 positions only the second is '1', matching purpose
        // 2 switched on and purpose 1 left at 0.
        assertEquals("010000000000000000000000", iab.getString("IABTCF_PurposeConsents", null));
        // Five vendor positions with only the second set, matching vendor 2 at "1" and vendor 5 at
        // "0" above.
        assertEquals("01000", iab.getString("IABTCF_VendorConsents", null));
        assertEquals(90, iab.getInt("IABTCF_CmpSdkID", 0));
        assertTrue(TCPrivacyAPI.isConsentAlreadyGiven(app));
    }

    @Test
    public void aCategorysVendorsStayFilteredWhenTheScreenIsRecreated() {
        TCPrivacy.getInstance().setSiteIDPrivacyIDAppContext(3311, 3, RuntimeEnvironment.getApplication());
        ActivityController<TCPrivacyCenter> controller = Robolectric.buildActivity(TCPrivacyCenter.class).setup();
        controller.get().findViewById(R.id.tc_left_button).performClick();
        settle();
        // Opens the related-vendors view for one category, which should leave Listening Analytics
        // out of the vendor list.
        row(controller.get().findViewById(R.id.purposes_vendors_view_container), "Select basic ads").findViewById(R.id.related_vendors_tv).performClick();
        settle();
        assertFalse(text(controller.get().findViewById(R.id.tc_vendors_list)).contains("Listening Analytics"));

        // Destroys and rebuilds the activity, so the checks below show whether the category filter
        // survives recreation.
        controller.recreate();
        settle();
        String vendors = text(controller.get().findViewById(R.id.tc_vendors_list));
        assertTrue(vendors.contains("Audio Ads Network"));
        assertFalse(vendors.contains("Listening Analytics"));
    }

    private static void settle() {
        // Advances the paused main looper by 100 ms, running tasks already posted and any delayed
        // tasks that fall due within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void toggle(View row) {
        SwitchCompat consentSwitch = row.findViewById(R.id.consent_interests_switch);
        // Marks the switch as pressed before clicking, so the click looks like a user touch rather
        // than a purely programmatic toggle.
        consentSwitch.setPressed(true);
        consentSwitch.performClick();
    }

    /**
     * Looks only at direct children of the list and skips rows without a header_tv; if no header
     * matches, the test fails with an AssertionError naming the row.
     */
    private static View row(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView header = list.getChildAt(i).findViewById(R.id.header_tv);
            if (header != null && header.getText().toString().equals(name)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Walks the tree depth-first: a TextView yields its text, a ViewGroup joins its children's
     * text with a newline after each, and any other view yields an empty string.
     */
    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(text(((ViewGroup) view).getChildAt(i))).append('\n');
        }
        return sb.toString();
    }
}
