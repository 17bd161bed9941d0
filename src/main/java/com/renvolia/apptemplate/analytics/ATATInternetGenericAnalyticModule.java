/*
 * Sends screen views to AT Internet. init posts a runnable to the main thread, and that runnable
 * obtains the default tracker and sets its site, log, logSSL and domain settings. Until that
 * runnable has run, atiTracker stays null and every screen view is silently dropped. sendEvent
 * acts only on PAGE_VIEW events and passes the SCREEN_NAME placeholder through
 * sendATInternetScreenEvent, which adds the screen and sends the view.
 */
package com.renvolia.apptemplate.analytics;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.atinternet.tracker.ATInternet;
import com.atinternet.tracker.SetConfigCallback;
import com.atinternet.tracker.Tracker;
import com.renvolia.apptemplate.model.startup.ATStartup;

import java.util.HashMap;

public class ATATInternetGenericAnalyticModule implements ATAnalyticsModuleType {

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static ATATInternetGenericAnalyticModule instance;

    private final ATAnalytics analytics;

    /**
     * Written only inside the runnable posted by init, and read by sendATInternetScreenEvent,
     * which checks it for null first.
     */
    private Tracker atiTracker;

    public ATATInternetGenericAnalyticModule(final ATAnalytics analytics) {
        this.analytics = analytics;
    }

    /**
     * Only the first call's argument is used, because later calls return the existing instance and
     * ignore theirs.
     */
    public static ATATInternetGenericAnalyticModule getInstance(final ATAnalytics analytics) {
        if (instance == null) {
            instance = new ATATInternetGenericAnalyticModule(analytics);
        }
        return instance;
    }

    public void init(final Context context, final ATStartup.Analytics analytics) {
        // A null startup config never posts the runnable, so atiTracker stays null and no screen
        // view is sent.
        if (analytics == null) return;

        // The runnable runs later on the main looper, so init returns before the tracker is
        // fetched or configured.
        final Handler handler = new Handler(context.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                atiTracker = ATInternet.getInstance().getDefaultTracker();

                Log.d("IMD", "ATI atiTracker.setConfig(site, " + analytics.accountId + ")");
                // The site comes from the startup config's accountId, and each callback only logs
                // that its setting was applied.
                atiTracker.setConfig("site", analytics.accountId, new SetConfigCallback() {
                    @Override
                    public void setConfigEnd() {
                        Log.d("IMD", "ATI Tracker site is now updated");
                    }
                });

                atiTracker.setConfig( "log", "logc187", new SetConfigCallback() {
                    @Override
                    public void setConfigEnd() {
                        Log.d("IMD", "ATI Tracker log is now updated");
                    }
                });

                atiTracker.setConfig("logSSL", "logs1187", new SetConfigCallback() {
                    @Override
                    public void setConfigEnd() {
                        Log.d("IMD", "ATI Tracker logSSL is now updated");
                    }
                });

                atiTracker.setConfig("domain", "xiti.com", new SetConfigCallback() {
                    @Override
                    public void setConfigEnd() {
                        Log.d("IMD", "ATI Tracker domain is now updated");
                    }
                });

                atiTracker.Context().setLevel2(2);
            }
        });
    }

    @Override
	public void setUserHasOptedIn() {

    }

	/**
	 * Only the first argument is used: ("Home", "Detail") sends one view named "Home", and an
	 * empty array or a null first element sends nothing.
	 */
	private void sendATInternetScreenEvent(String... pageTitle) {
        if (atiTracker != null && pageTitle != null && pageTitle.length >= 1) {
            String name = pageTitle[0];
            if (name != null) {
                atiTracker.Screens().add(name).sendView();
            }
        }
	}

	@Override
	public void sendEvent(final String eventName, final ATAnalytics.EventType type, final HashMap<ATAnalytics.PlaceHolderType, String> placeHolders, final HashMap<String, String> params) {
		// A null in any argument drops the event, even though only the type and placeholders are
		// read.
		if (eventName == null || type == null || placeHolders == null || params == null) return;

		// Event types other than PAGE_VIEW fall through the switch, so they send nothing.
		switch (type) {
			case PAGE_VIEW :
				final String sn = placeHolders.get(ATAnalytics.PlaceHolderType.SCREEN_NAME);
				if (sn != null) sendATInternetScreenEvent(sn);
				break;

		}
	}

}
