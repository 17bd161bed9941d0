/*
 * StreamingIntentReceiver sends its live commands here; this subclass only adds a TAG.
 */
package fr.beltetia.sweetfm;

public class StreamingService extends com.renvolia.framework.player.StreamingService {

    private static final String TAG = "StreamingService";

}
