/*
 * Checks that the resource manager can be asked about bundled resources once it has loaded. A
 * known name must give its raw resource id and its stored last-modified value. An unknown name
 * must give 0 and null.
 */
package com.renvolia.apptemplate.manager.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ATResourceManagerTest {

    @Test
    public void bundledMapAnswersRawIdAndLastModifiedByName() throws Exception {
        ATApplication app = ATApplication.getInstance();
        ATResourceManager manager = new ATResourceManager(app);
        // The manager reports a finished load through its observers. The latch turns that callback
        // into a wait with a five-second limit. The observer is added before init so that a load
        // which finishes quickly is not missed.
        CountDownLatch loaded = new CountDownLatch(1);
        manager.addObserver((o, arg) -> loaded.countDown());
        manager.init();
        // A timeout makes await return false, so the test fails here rather than in the lookups
        // below.
        assertEquals(true, loaded.await(5, TimeUnit.SECONDS));

        assertEquals(R.raw.startup, manager.getBundledResourceIdForName(app, "fr_beltetia_sweetfm_startup"));
        assertEquals("Mon, 01 Jan 2024 00:00:00 GMT", manager.getBundledResourceLastModifiedForName(app, "fr_beltetia_sweetfm_startup"));
        // The fallbacks differ by type: 0 for an unknown id and null for an unknown last-modified
        // value.
        assertEquals(0, manager.getBundledResourceIdForName(app, "unknown"));
        assertNull(manager.getBundledResourceLastModifiedForName(app, "unknown"));
    }
}
