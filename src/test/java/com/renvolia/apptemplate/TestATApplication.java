package com.renvolia.apptemplate;

import com.renvolia.apptemplate.controller.ATApplication;

/** The template application with the app's services but no intro, for tests (fr.beltetia.sweetfm.Application can't build yet). */
public class TestATApplication extends ATApplication implements androidx.work.Configuration.Provider {

    @Override public Class getOnDemandServiceClass() { return fr.beltetia.sweetfm.OnDemandService.class; }
    @Override public Class getStreamingIntentReceiverClass() { return fr.beltetia.sweetfm.StreamingIntentReceiver.class; }
    @Override public Class getStreamingServiceClass() { return fr.beltetia.sweetfm.StreamingService.class; }
    @Override public Class getChromecastServiceClass() { return fr.beltetia.sweetfm.ChromecastStreamingService.class; }
    @Override public Class getFmServiceClass() { return fr.beltetia.sweetfm.FMRadioService.class; }
    @Override public Class getIntroActivityClass() { return null; }
    public static String analyticsUrl = "http://localhost:8080/analytics.json";
    @Override public String getAnalyticsMappingFileUrl() { return analyticsUrl; }
    @Override protected String getPlayerType() { return "exo"; }
    /** WorkManager set up on first use (the manifest's start-up provider does not run under Robolectric). */
    @Override public androidx.work.Configuration getWorkManagerConfiguration() { return new androidx.work.Configuration.Builder().build(); }
}
