// Stand-in for the Didomi consent SDK (io.didomi.sdk:android is not served): no remote notice;
// initialize() makes the SDK ready at once, so onReady listeners run, and no consent is collected.
package io.didomi.sdk;

import android.app.Application;
import androidx.fragment.app.FragmentActivity;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import java.util.ArrayList;
import java.util.List;

public class Didomi {
    private static Didomi instance;
    private boolean ready;
    private final List<Runnable> readyListeners = new ArrayList<>();

    public static synchronized Didomi getInstance() {
        if (instance == null) instance = new Didomi();
        return instance;
    }

    public void initialize(Application app, String apiKey, String localConfigurationPath, String remoteConfigurationUrl,
                           String providerId, Boolean disableDidomiRemoteConfig, String languageCode) {
        ready = true;
        for (Runnable r : readyListeners) r.run();
        readyListeners.clear();
    }

    public void onReady(Runnable listener) {
        if (ready) listener.run(); else readyListeners.add(listener);
    }

    /**
     * The listener is dropped, so no error is reported; Didomi calls it when initialization fails.
     */
    public void onError(Runnable listener) {
    }

    public void addEventListener(EventListener listener) {
    }

    public boolean shouldConsentBeCollected() throws DidomiNotReadyException {
        if (!ready) throw new DidomiNotReadyException();
        return false;
    }

    public void setupUI(FragmentActivity activity) {
    }

    /**
     * Once ready, nothing is shown here; Didomi opens its preferences screen.
     */
    public void showPreferences(FragmentActivity activity) throws DidomiNotReadyException {
        if (!ready) throw new DidomiNotReadyException();
    }
}
