/*
 * Bridges the privacy SDK's consent callbacks to a flag kept in Settings and to registered
 * listeners. init stores the Settings, loads the saved flag, registers this object with the SDK,
 * configures it from the startup CMP ids and language, then calls the init callback straight away.
 * The first consentUpdated after a reset saves the flag and notifies listeners. Outdated,
 * category-change and significant-change events remove the flag, so the next consentUpdated
 * notifies again and startPrivacyCenter will once more open the screen.
 */
package com.renvolia.apptemplate.manager.cmp.commandersact;

import android.app.Activity;
import android.content.Intent;

import com.zentatix.lib.core.TCDebug;
import com.zentatix.lib.privacy.TCPrivacy;
import com.zentatix.lib.privacy.TCPrivacyCallbacks;
import com.zentatix.lib.privacy.TCPrivacyCenter;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.manager.cmp.CMPInitCallback;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.framework.model.Settings;

import java.util.ArrayList;
import java.util.Map;

/**
 * Wraps the ZentaTix privacy SDK and records in Settings whether consent has been given.
 */
public class CommandersAct implements TCPrivacyCallbacks {
    /**
     * Settings key holding the persisted "consent given" boolean.
     */
    private final static String CA_CONSENT_COMPLETE  = "ca_consent_complete";

    /**
     * Null until init runs. The flag helpers do nothing, or return false, while it is null.
     */
    private Settings settings;

    // ZentaTix Data
    private final static int TC_SITE_ID = 3311;
    private final static int TC_PRIVACY_ID = 3;
    private final static int TC_CONTAINER_ID = 7;

    /*
     * Instance of singleton
     */
    private static CommandersAct instance;

    private final ATApplication atApp;

    /**
     * In-memory copy of the persisted flag. It makes consentUpdated save and notify only once per
     * reset.
     */
    private boolean consentUpdated;

    private ArrayList<CommandersActPrivacyCallback> commandersActPrivacyCallbacks = new ArrayList<>();

    // Interface for communication
    // between CommandersAct
    // and other class

    public interface CommandersActPrivacyCallback {
        void cmpComplete();
    }

    public CommandersAct(ATApplication atApp) {
        this.atApp = atApp;
    }

    // Functions to manage other class to
    // register and unregister

    public void addCommandersActPrivacyCallback(CommandersActPrivacyCallback callback) {
        // Duplicates are detected with equals and silently ignored.
        if(commandersActPrivacyCallbacks.contains(callback))
            return;

        commandersActPrivacyCallbacks.add(callback);
    }

    public void removeCommandersActPrivacyCallback(CommandersActPrivacyCallback callback) {
        commandersActPrivacyCallbacks.remove(callback);
    }

    /**
     * Gets an instance of this singleton
     *
     * @return An instance of this singleton
     */
    public static CommandersAct getInstance( ATApplication atApp) {
        // The argument is only used on the first call. Later calls return the first instance
        // whatever they pass.
        if(instance == null) {
            instance = new CommandersAct(atApp);
        }

        return instance;
    }

    public void init(ATStartup.CMP cmp, String lang, Settings set, CMPInitCallback callback) {
        // With no CMP config, nothing is set up and the init callback is not called.
        if(cmp == null)
            return;

        settings = set;

        // Must follow the settings assignment. Otherwise isConsentComplete sees null and returns
        // false.
        consentUpdated = isConsentComplete();

        TCDebug.setDebugLevel(2);
        TCDebug.setNotificationLog(true);

        int siteId =0;
        int privacyId = 0;

        // Either id stays 0 when its string does not parse. If only privacyId fails, siteId keeps
        // its parsed value.
        try {
            siteId = Integer.parseInt(cmp.siteId);
            privacyId = Integer.parseInt(cmp.privacyId);
        } catch (Exception e) {}

        // Registered before configuration so SDK events raised during setup reach this object.
        TCPrivacy.getInstance().registerCallback(this);

        TCPrivacy.getInstance().setSiteIDPrivacyIDAppContext(siteId,privacyId,atApp);

        TCPrivacy.getInstance().setLanguage(lang);

        TCPrivacy.getInstance().useCustomPublisherRestrictions();
        TCPrivacy.getInstance().deactivateBackButton = true;

        // Completion is reported synchronously after configuration, not on any SDK event.
        if(callback!=null) {
            callback.onComplete();
        }
    }

    @Override
    public void consentUpdated(Map<String, String> consentData) {
        // For example, with the flag saved as true from an earlier run, this call neither saves
        // nor notifies. With it false, it saves and notifies once, and later calls do neither.
        if(!consentUpdated) {
            saveConsentComplete();
            notifyCMPComplete();
        }

        consentUpdated = true;
    }

    private boolean isConsentComplete() {
        if(settings == null)
            return false;

        return settings.getBoolean(CA_CONSENT_COMPLETE);
    }

    private void saveConsentComplete() {
        if(settings == null)
            return;

        settings.set(CA_CONSENT_COMPLETE,true);
        settings.saveAsync();
    }

    private void clearConsentComplete() {
        if(settings == null)
            return;
        // Resetting the in-memory flag as well lets the next consentUpdated notify again.
        consentUpdated = false;
        settings.delete(CA_CONSENT_COMPLETE);
        settings.saveAsync();
    }

    @Override
    public void consentOutdated() {
        clearConsentComplete();
    }

    @Override
    public void consentCategoryChanged() {
        clearConsentComplete();
    }

    @Override
    public void significantChangesInPrivacy() {
        clearConsentComplete();
    }

    public boolean startPrivacyCenter(Activity activity) {
        // Returns false without opening anything when consent is already recorded. True means the
        // privacy center activity was started.
        if(consentUpdated)
            return false;

        Intent intent = new Intent(activity, TCPrivacyCenter.class);
        activity.startActivity(intent);

        return  true;
    }

    /**
     * use to notify all class about
     * CommandersAct completing its process
     * for consent management
     */
    private void notifyCMPComplete(){
        for(int i = 0; i < commandersActPrivacyCallbacks.size(); i++){
            CommandersActPrivacyCallback callback = commandersActPrivacyCallbacks.get(i);
            // Null entries can be added, because contains and add accept null, so they are skipped
            // here.
            if(callback != null){
                callback.cmpComplete();
            }
        }
    }

}
