/*
 * Routes audio broadcasts to one of two playback services, depending on which playback type the
 * shared application object reports as current. onReceive reads that type and passes the intent to
 * the live or on-demand handler. Each handler turns an audio-becoming-noisy broadcast into a STOP
 * command, and a media-button key-down into a service command. Commands are explicit intents whose
 * action is the target service's package name plus ".action." and a verb, started with
 * startService. Overriding the protected getters changes the action prefix and the target class
 * together.
 */
package fr.beltetia.sweetfm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.widget.Toast;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.framework.controller.MainApplication;

public class StreamingIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The type is read twice from the shared application instance. A value other than LIVE or
        // ON_DEMAND leaves the broadcast unhandled.
        if (ATApplication.getInstance().currentPlaybackType == ATApplication.PlayBackType.LIVE) {
            handleLiveEvent(context, intent);

        } else if (ATApplication.getInstance().currentPlaybackType == ATApplication.PlayBackType.ON_DEMAND) {
            handleODEvent(context, intent);
        }
    }

    /**
     * Handles the on-demand play back event(i.e. headphones removed, play, pause, stop)
     */
    private void handleODEvent(Context context, Intent intent) {

        // Any exception, such as a null action, missing extras or an application object that is
        // not a MainApplication, is printed and the broadcast is dropped.
        try {
            // Handling headset removed intent
            if (intent.getAction().equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
                Toast.makeText(context, "Headphones disconnected.", Toast.LENGTH_SHORT).show();
                // setClass makes the intent explicit, so it reaches this service class directly;
                // the action string only tells the service what to do.
                context.startService(new Intent(getOnDemandServicePackageName() + ".action.STOP")
                        .setClass(context, getOnDemandServiceClass()));

                // Handling on-demand play-back related key action i.e. Pause/ play ...etc
            } else if (intent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)) {
                // The key event travels in EXTRA_KEY_EVENT. If another type is stored there, the
                // cast throws inside the try.
                KeyEvent event = (KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);
                // Only handle key down events. Ignore the rest.
                if (event.getAction() != KeyEvent.ACTION_DOWN)
                    return;

                int key = event.getKeyCode();
                switch (key) {
                    // The headset hook button counts as play/pause here, so the service decides
                    // whether to toggle.
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                        context.startService(new Intent(getOnDemandServicePackageName() + ".action.PLAY_PAUSE")
                                .setClass(context, getOnDemandServiceClass()));
                        break;
                    case KeyEvent.KEYCODE_MEDIA_STOP:
                        context.startService(new Intent(getOnDemandServicePackageName() + ".action.STOP")
                                .setClass(context, getOnDemandServiceClass()));
                        break;
                    // Pause sends PAUSE_ONDEMAND, which is a different command from STOP.
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        context.startService(new Intent(getOnDemandServicePackageName() + ".action.PAUSE_ONDEMAND")
                                .setClass(context, getOnDemandServiceClass()));
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                        // PLAY acts as a toggle here. If the application reports on-demand audio
                        // playing, the press pauses it; otherwise it starts playback.
                        if (((MainApplication) context.getApplicationContext()).isOnDemandPlaying())
                            context.startService(new Intent(getOnDemandServicePackageName() + ".action.PAUSE_ONDEMAND")
                                    .setClass(context, getOnDemandServiceClass()));
                        else
                            context.startService(new Intent(getOnDemandServicePackageName() + ".action.PLAY")
                                    .setClass(context, getOnDemandServiceClass()));
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handles the live streaming play back event(i.e. headphones removed, play, stop)
     */
    private void handleLiveEvent(Context context, Intent intent) {
        try {
            // Handling headset removed intent
            if (intent.getAction().equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
                Toast.makeText(context, "Headphones disconnected.", Toast.LENGTH_SHORT).show();
                context.startService(new Intent(getStreamingServicePackageName() + ".action.STOP")
                        .setClass(context, getStreamingServiceClass()));
                // Handling headset button intent
            } else if (intent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)) {
                KeyEvent event = (KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);
                // Only handle key down events. Ignore the rest.
                if (event.getAction() != KeyEvent.ACTION_DOWN)
                    return;

                int key = event.getKeyCode();
                switch (key) {
                    // Live playback has no pause command, so play/pause and pause both stop the
                    // stream when it is playing and start it otherwise.
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        if (((MainApplication) context.getApplicationContext()).isPlaying())
                            context.startService(new Intent(getStreamingServicePackageName() + ".action.STOP")
                                    .setClass(context, getStreamingServiceClass()));
                        else
                            context.startService(new Intent(getStreamingServicePackageName() + ".action.PLAY")
                                    .setClass(context, getStreamingServiceClass()));

                        break;
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                        context.startService(new Intent(getStreamingServicePackageName() + ".action.PLAY")
                                .setClass(context, getStreamingServiceClass()));
                        break;

                    case KeyEvent.KEYCODE_MEDIA_STOP:
                        context.startService(new Intent(getStreamingServicePackageName() + ".action.STOP")
                                .setClass(context, getStreamingServiceClass()));
                        break;
                    // Unlike the on-demand handler, KEYCODE_HEADSETHOOK is not listed here, so it
                    // falls to this default and is ignored during live playback.
                    default:
                        break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The prefix for live actions is derived from the class that getStreamingServiceClass returns.
     */
    protected String getStreamingServicePackageName() {
        // Action prefix is the service's package, e.g. "fr.beltetia.sweetfm" giving
        // "fr.beltetia.sweetfm.action.STOP".
        return getStreamingServiceClass().getPackage().getName();
    }

    /**
     * Target of every live command. A subclass that returns another class changes both the
     * explicit target and, through the package getter, the action prefix.
     */
    protected Class getStreamingServiceClass() {
        // Resolves to this package's StreamingService subclass, not the player package's class of
        // the same simple name.
        return StreamingService.class;
    }

    protected String getOnDemandServicePackageName() {
        // Same derivation as the live prefix: this package's name followed by ".action." and the
        // verb, such as PLAY.
        return getOnDemandServiceClass().getPackage().getName();
    }

    protected Class getOnDemandServiceClass() {
        // Resolves to this package's OnDemandService subclass, not the player package's base class
        // of the same simple name.
        return OnDemandService.class;
    }

}
