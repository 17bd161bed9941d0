/*
 * Builds tracking hits from key/value data and hands each one to the rest of the library as a
 * local broadcast rather than sending it itself. Values added through addData or AddProduct go
 * into a per-hit store, which is emptied after every execute. The permanent store is kept across
 * hits. On execute, both stores are merged with the predefined variables and any cart values into
 * POST data, which is broadcast with the container URL. The instance also listens on
 * LocalBroadcastManager for stop/start notifications, and the resulting SDKState gates execute,
 * AddProduct and both addData overloads.
 */
package com.zentatix.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zentatix.lib.core.ETCPrivacyState;
import com.zentatix.lib.core.ITCDynamicStore;
import com.zentatix.lib.core.ITCEventListener;
import com.zentatix.lib.core.TCCoreVariables;
import com.zentatix.lib.core.TCDynamicStore;
import com.zentatix.lib.core.TCLogger;

import java.util.Locale;
import java.util.Map;

public class ZentaTix  extends BroadcastReceiver implements ITCDynamicStore, ITCEventListener {
    /**
     * Per-hit values. clearData empties this store after each successful execute, so a value is
     * sent at most once unless it is added again.
     */
    final TCDynamicStore dynamicStore;
    /**
     * Values merged into every hit; nothing in this class clears them.
     */
    final TCDynamicStore permanentStore;
    private final Context appContext;
    private String url;
    /**
     * Set by the constructor and by onReceive. Only DISABLED blocks anything here, so
     * WAITING_FOR_CONSENT still lets data be added and sent.
     */
    private ETCPrivacyState SDKState;

    public ZentaTix(int siteId, int containerId, Context context) {
        try {
            // Probes the classpath: if the privacy class is present, the SDK starts in
            // WAITING_FOR_CONSENT, otherwise in ENABLED.
            Class.forName("com.zentatix.lib.privacy.TCPrivacy");
            SDKState = ETCPrivacyState.WAITING_FOR_CONSENT;
        }
        catch (ClassNotFoundException e) {
            SDKState = ETCPrivacyState.ENABLED;
        }

        appContext = context.getApplicationContext();
        new TCInitialisation(appContext);
        // LocalBroadcastManager is shared by the whole app, so a disableSDK or enableSDK call on
        // any instance reaches every instance registered here.
        registerBroadcastReceiver(appContext);
        // siteId fills the first %d, inside the host name, and containerId the second, as the path
        // segment. Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        this.url = String.format(Locale.ENGLISH, INITIAL_URL, siteId, containerId);
        this.dynamicStore = new TCDynamicStore();
        this.permanentStore = new TCDynamicStore();
        this.numberOfProducts = 0;
        TCLogger.getInstance().logMessage("Commanders Act SDK init with version: 4.4.2", Log.INFO);
        // Zero ids only skip the second log line; the instance is still fully built, and its URL
        // contains the zeros.
        if (siteId == 0 || containerId == 0) return;
        String initMessage = "SDK init with siteID " + siteId + " and containerID " + containerId;
        TCLogger.getInstance().logMessage(initMessage, Log.INFO);
    }

    /**
     * Refreshes time-dependent predefined values first, so each call carries current values. It
     * then inserts the predefined, dynamic, permanent and cart stores in that order; with null
     * cartValues only the first three are inserted.
     */
    public String getPostData(TCAppVars cartValues) {
        TCPredefinedVariables.getInstance().computeTimeChangingVariables();
        TCPostData temporaryStore = new TCPostData();
        temporaryStore.insertStore(TCPredefinedVariables.getInstance().dynamicStore);
        temporaryStore.insertStore(dynamicStore);
        temporaryStore.insertStore(permanentStore);
        if (cartValues != null) {
            temporaryStore.insertStore(cartValues.dynamicStore);
        }
        return temporaryStore.getParameters();
    }

    /**
     * Exécute le processus sur les données issues des appVars
     */
    public void execute(TCAppVars appVars) {
        // Returns before logging, sending or clearing, so per-hit data added before disabling is
        // kept until an execute runs while enabled.
        if (SDKState == ETCPrivacyState.DISABLED) return;

        // With null appVars (as from sendData) the log shows the dynamic store instead.
        String logMessage = appVars != null
                ? "Tag Commander Executing with appVars: \n" + appVars.toString()
                : "Tag Commander Executing with: \n" + dynamicStore.toString();
        TCLogger.getInstance().logMessage(logMessage, Log.INFO);


        String requestData = getPostData(appVars);
        // No network call happens here; whichever receiver is registered for this action receives
        // the url and POSTData extras.
        Intent HTTPRequestIntent = new Intent("TCNotification: HTTP Request");
        HTTPRequestIntent.putExtra("url", url);
        HTTPRequestIntent.putExtra("POSTData", requestData);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(HTTPRequestIntent);

        // Runs only after the hit is broadcast. Clearing afterwards means the next hit starts with
        // an empty dynamic store and product index 0, while the permanent store is kept.
        TCPredefinedVariables.getInstance().firstExecute();
        clearData();
    }

    void clearData() {
        this.dynamicStore.clearData();
        // Resets the product index so the next hit's products are numbered from 0 again.
        this.numberOfProducts = 0;
    }

    public void enableRunningInBackground() {
        // Sets a flag on the shared TCCoreVariables singleton, so it applies beyond this instance.
        TCCoreVariables.getInstance().enableHTTPInBG = true;
        TCLogger.getInstance().logMessage("SDK is enabled to run in background", Log.DEBUG);
    }

    /**
     * LocalBroadcastManager.sendBroadcast delivers asynchronously on the main thread, so SDKState
     * changes only when onReceive runs, not when this method returns.
     */
    public void disableSDK() {
        Intent notificationIntent = new Intent("TCNotification: Stopping SDK");
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(notificationIntent);
    }

    public void enableSDK() {
        Intent notificationIntent = new Intent("TCNotification: Starting SDK");
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(notificationIntent);
    }

    /**
     * Unlike addData, the permanent-store methods are not gated by SDKState.
     */
    public void addPermanentData(String key, String value) {
        permanentStore.addData(key, value);
    }

    public String getPermanentData(String key) {
        return permanentStore.getData(key);
    }

    public String removePermanentData(String key) {
        return permanentStore.removeData(key);
    }

    /**
     * Index given to the next product; it is shared by all prefixes within one hit.
     */
    int numberOfProducts;

    private static final String INITIAL_URL = "https://serverside%d.zentatix.com/%d/";


    public void sendData() {
        this.execute(null);
    }

    /**
     * Ajoute un produit aux données dynamiques
     * @param prefix Permet de différencier les produit (impression de pub, produit affiché, produit dans le carte, produit acheté ...)
     * @param product_vars Le TCProduct permettant le tracking de the produit
     */
    public void AddProduct(String prefix, TCProduct product_vars ) {
        if(SDKState == ETCPrivacyState.DISABLED) return;
        for (Map.Entry<String, String> entry : product_vars.toMap().entrySet()) {
            // Example: prefix "cart", product entry id=42 and index 0 give the key "cart[id][0]".
            // A second product, under any prefix, gets index 1.
            String key = String.format(Locale.ENGLISH, "%s[%s][%d]", prefix, entry.getKey(), this.numberOfProducts);
            dynamicStore.addData(key, entry.getValue());
        }
        this.numberOfProducts++;
    }

    /**
     * Ajoute de la donnée au tableau de donnée dynamique
     * @param store Le tableau de donnée dynamique à ajouter aux données dynamiques
     */
    @Override
    public void addData(TCDynamicStore store) {
        if(SDKState == ETCPrivacyState.DISABLED) return;

        dynamicStore.addData(store);
    }

    /**
     * Ajoute une donnée au tableau de donnée dynamique
     */
    @Override
    public void addData(String key, String value) {
        if(SDKState == ETCPrivacyState.DISABLED) return;

        dynamicStore.addData(key, value);
    }

    /**
     * Récupère une donnée au tableau de donnée dynamique
     * @param key la clé qui a généré la donnée
     * @return La donnée dynamique souhaitée
     */
    @Override
    public String getData(String key) {
        // Reads are not gated by SDKState, so they still work while disabled.
        return dynamicStore.getData(key);
    }

    /**
     * Retire une donnée au tableau de donnée dynamique
     * @param key la clé qui a généré la donnée, et la donnée à supprimer
     * @return La donnée supprimée
     */
    @Override
    public String removeData(String key) {
        return dynamicStore.removeData(key);
    }

    /**
     * Returns the live store, so writes made through it bypass the SDKState check in addData.
     */
    @Deprecated
    public TCDynamicStore getDynamicStore() {
        return this.dynamicStore;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // A null action, or any action other than the two below, leaves the state unchanged.
        if (action != null) {
            switch (action) {
                case "TCNotification: Stopping SDK":
                    SDKState = ETCPrivacyState.DISABLED;
                    TCLogger.getInstance().logMessage("Tag Commander's SDK is now deactivated", Log.DEBUG);
                    break;
                case "TCNotification: Starting SDK":
                    // Starting sets ENABLED outright, which also ends WAITING_FOR_CONSENT.
                    SDKState = ETCPrivacyState.ENABLED;
                    TCLogger.getInstance().logMessage("Tag Commander's SDK is now activated", Log.DEBUG);
                    break;
            }
        }
    }

    @Override
    public void registerBroadcastReceiver(Context context) {
        // The same receiver is registered twice, once per action, so one onReceive handles both.
        LocalBroadcastManager.getInstance(
                context).registerReceiver(this, new IntentFilter("TCNotification: Stopping SDK")
        );
        LocalBroadcastManager.getInstance(
                context).registerReceiver(this, new IntentFilter("TCNotification: Starting SDK")
        );
    }
}
