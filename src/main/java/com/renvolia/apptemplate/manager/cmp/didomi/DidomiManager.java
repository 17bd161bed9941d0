/*
 * Wraps the Didomi SDK behind a one-time initialisation tracked in static flags, and relays the
 * SDK's notice-hidden event to registered listeners. init passes the API key and language to the
 * SDK. It then marks initialisation done on ready, on error, or when an exception is thrown, and
 * calls the CMPInitCallback in each case. setupUI and showPreferences act only after a successful
 * ready. Until then they return false or do nothing.
 */
package com.renvolia.apptemplate.manager.cmp.didomi;

import androidx.appcompat.app.AppCompatActivity;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.manager.cmp.CMPInitCallback;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.framework.utils.Log;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.events.HideNoticeEvent;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

import java.util.ArrayList;

public class DidomiManager {

    /*
     * Instance of singleton
     */
    private static DidomiManager instance;
    private final ATApplication atApp;
    private EventListener eventListener;

    /**
     * Static, so they are shared by every instance. initialised blocks any later initialisation
     * once ready, error or an exception has occurred. initialisedSuccessfully becomes true only in
     * the ready handler.
     */
    private static boolean initialised;
    private static boolean initialisedSuccessFully;

    // Interface for communication
     // between DidomiManager
     // and other class
     public interface DidomiCMPCallback{
         void cmpComplete();
     }

     // Arraylist containing all registered
     // listeners
     private ArrayList<DidomiCMPCallback> didomiCallbacks = new ArrayList<>();

    public DidomiManager(ATApplication atApp) {
        this.atApp = atApp;

        // Created once per instance. It only fires after the ready handler attaches it, and then
        // every notice hide notifies the listeners.
        eventListener = new EventListener() {
            @Override
            public void hideNotice(HideNoticeEvent event) {
                notifyCMPComplete();
            }
        };
    }

     // Functions to manage other class to
     // register and unregister

     public void addDidomiCallback(DidomiCMPCallback callback) {
         // Duplicates are detected with equals and silently ignored.
         if(didomiCallbacks.contains(callback))
             return;

         didomiCallbacks.add(callback);
     }

     public void removeDidomiCallback(DidomiCMPCallback callback) {
         didomiCallbacks.remove(callback);
     }

    /**
     * Gets an instance of this singleton
     *
     * @return An instance of this singleton
     */
    public static DidomiManager getInstance( ATApplication atApp) {
        if(instance == null) {
            instance = new DidomiManager(atApp);
        }

        return instance;
    }

    public void init(ATStartup.CMP cmp, String lang, CMPInitCallback callback) {
        // A null config or an earlier finished initialisation skips the SDK and calls the callback
        // immediately, in the else branch.
        if(cmp != null && !initialised) {
            try{

                // Pass the language
                // to set the default language.

                Didomi.getInstance().initialize(atApp,
                        cmp.didomiAPIKey,
                        null,
                        null,
                        null,
                        false,
                        lang);

                // Each handler sets the flags before calling the callback, so the callback already
                // sees the final state.
                Didomi.getInstance().onError(() -> {
                    initialised = true;
                    initialisedSuccessFully = false;
                    if(callback!=null) {
                        callback.onComplete();
                    }
                });

                Didomi.getInstance().onReady(() -> {
                    initialised = true;
                    initialisedSuccessFully = true;
                    // The listener is attached only on success, so no cmpComplete is sent after an
                    // error.
                    Didomi.getInstance().addEventListener(eventListener);
                    if(callback!=null) {
                        callback.onComplete();
                    }
                });
            }catch (Exception e){
                Log.e("Error while initializing the Didomi SDK",e);
                initialised = true;
                initialisedSuccessFully = false;
                if(callback!=null) {
                    callback.onComplete();
                }
            }
        } else {
            if(callback != null) {
                callback.onComplete();
            }
        }
    }

    public boolean setupUI(AppCompatActivity activity){
        // Setting up UI
        try {
            // Returns false when initialisation did not succeed or the SDK says no consent is
            // needed. Querying the SDK before it is ready throws DidomiNotReadyException, which
            // also yields false.
            if(!initialisedSuccessFully || !Didomi.getInstance().shouldConsentBeCollected())
                return false;
        } catch (DidomiNotReadyException e) {
            e.printStackTrace();
            return false;
        }
        // Reaching this line means consent is needed, so true tells the caller the consent UI was
        // set up.
        Didomi.getInstance().setupUI(activity);

        return true;
    }

    /**
     * use to notify all class about
     * Didomi about completed their process
     * for consent management
     */
    private void notifyCMPComplete(){
        for(int i = 0; i < didomiCallbacks.size(); i++){
            DidomiCMPCallback callback = didomiCallbacks.get(i);
            // Null entries can be added, so they are skipped.
            if(callback != null){
                callback.cmpComplete();
            }
        }
    }

    public void showPreferences(AppCompatActivity activity) {
        // Silently does nothing unless the SDK reported ready.
        if(!initialisedSuccessFully)
            return;

        try {
            Didomi.getInstance().showPreferences(activity);
        } catch (DidomiNotReadyException e) {
            e.printStackTrace();
        }
    }
}
