/*
 * Checks that an action sheet which the system rebuilds along with its activity closes itself
 * instead of showing again.
 */
package com.renvolia.apptemplate.controller.fragment.actionsheet;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ATActionSheetDialogFragmentTest {

    /**
     * Gives the test a single action type, so the sheet can be built with exactly one action.
     */
    private enum Pick implements ATActionSheetDialogFragment.Action.ActionType { SHARE }

    @Test
    public void aSheetTheSystemRecreatesClosesInsteadOfShowingEmpty() {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // commit the show transaction.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        ATActionSheetDialogFragment.newInstance(null, "Sweet FM", "", Collections.singletonList(new ATActionSheetDialogFragment.Action(Pick.SHARE, "Share")))
                .show(controller.get().getSupportFragmentManager(), "ActionSheetDialogFragment");
        // Running the queued main-looper work commits the show, so the dialog exists and is
        // showing before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ATActionSheetDialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("ActionSheetDialogFragment")).getDialog().isShowing());

        // recreate() destroys the activity and builds a new one from its saved state, so the
        // fragment manager restores the sheet under the same tag; the check after idling expects
        // that restored sheet to have removed itself.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("ActionSheetDialogFragment"));
    }
}
