/*
 * StreamingIntentReceiver sends its on-demand commands here; this subclass only adds a TAG.
 */
package fr.beltetia.sweetfm;

public class OnDemandService extends com.renvolia.framework.player.OnDemandService {

    private static final String TAG = "OnDemandService";

}
