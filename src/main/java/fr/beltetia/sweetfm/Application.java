/*
 * Ties the template application to this package's concrete classes: each override gives the base
 * ATApplication the service, receiver or activity class for one role, plus an analytics mapping
 * address and the exo player type.
 */
package fr.beltetia.sweetfm;

import com.renvolia.apptemplate.controller.ATApplication;

public class Application extends ATApplication {
    @Override
    public Class getOnDemandServiceClass() {
        return OnDemandService.class;
    }

    @Override
    public Class getStreamingIntentReceiverClass() {
        return StreamingIntentReceiver.class;
    }

    @Override
    public Class getStreamingServiceClass() {
        return StreamingService.class;
    }

    @Override
    public Class getChromecastServiceClass() {
        return ChromecastStreamingService.class;
    }

    @Override
    public Class getFmServiceClass() {
        return FMRadioService.class;
    }

    @Override
    public Class getIntroActivityClass() {
        // Picks TVIntroActivity when ATApplication reports a TV device and IntroActivity
        // otherwise; the check runs again on every call.
        return ATApplication.getInstance().isTV() ? TVIntroActivity.class : IntroActivity.class;
    }

    @Override
    public String getAnalyticsMappingFileUrl() {
        return "https://apps1.aim-data.com/startup/aim/template/analytics/analytics_mappings_generic_v20_2.json";
    }

    @Override
    protected String getPlayerType() {
        return "exo";
    }
}
