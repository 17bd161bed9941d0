/*
 * Runs on-demand audio playback as an Android service that hands every command to one of three
 * player binders. onBind builds a binder chosen by intent extras or, failing those, by the static
 * library setting, stores it in its field and returns it. onStartCommand maps package-prefixed
 * action strings to process methods that forward to the stored binder. Each forwarding method
 * checks the binders in the fixed order simple, Exo, Triton and uses only the first non-null one,
 * so commands that arrive before any bind do nothing. Start commands are ignored while a
 * Chromecast session is connected.
 */
package com.renvolia.framework.player;

import android.content.Intent;
import android.os.IBinder;

import com.renvolia.framework.chromecast.AimChromecast;
import com.renvolia.framework.player.triton.OnDemandServiceBinderTriton;

public class OnDemandService extends AudioService {

    /**
     * This static value is shared by every instance of the service. onBind reads it only when the
     * bind intent carries none of the NATIVE, EXO or TRI extras.
     */
    private static AudioLibrary audioLibrary = AudioLibrary.NATIVE;

    /**
     * Each onBind call fills one of these three fields and never clears the others. If more than
     * one ends up set, the simple binder takes priority in every dispatch method.
     */
    protected OnDemandServiceBinderSimple binderSimple = null;
    protected OnDemandServiceBinderExo binderExo = null;
    protected OnDemandServiceBinderTriton binderTriton = null;

    public static AudioLibrary getAudioLibrary() {
        return audioLibrary;
    }

    public static void setAudioLibrary(final AudioLibrary audioLibrary) {
        OnDemandService.audioLibrary = audioLibrary;
    }

    public OnDemandService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {

        // START_NOT_STICKY tells the system not to recreate the service after it is killed just to
        // redeliver a null intent. While casting, every start command is dropped here before its
        // action is read.
        if (intent == null || AimChromecast.getInstance().isConnected())
            return START_NOT_STICKY;

        final String action = intent.getAction();

        if (action == null)
            return START_NOT_STICKY;

        // The full action is this class's package name plus the suffix. For example,
        // "com.renvolia.framework.player" + ".action.PLAY". An intent built with another package
        // prefix matches nothing and is ignored.
        if (action.equals(getClass().getPackage().getName() + ACTION_PLAY))
            processPlayRequest();

        else if (action.equals(getClass().getPackage().getName() + ACTION_STOP))
            processStopRequest();

        else if (action.equals(getClass().getPackage().getName() + ACTION_PAUSE))
            processPauseRequest();

        else if (action.equals(getClass().getPackage().getName() + ACTION_PLAY_PAUSE))
            processPlayPauseRequest();
        else if (action.equals(getClass().getPackage().getName() + ACTION_NEXT))
            processNextRequest();

        else if (action.equals(getClass().getPackage().getName() + ACTION_PREVIOUS))
            processPreviousRequest();

        else if (action.equals(getClass().getPackage().getName() + ACTION_FORWARD))
            processForwardRequest();

        else if (action.equals(getClass().getPackage().getName() + ACTION_REWIND))
            processRewindRequest();

        // An unrecognised action falls through all branches and is ignored without error.
        return START_NOT_STICKY;
    }

    /**
     * Returns false when no binder has been bound yet, so a play-pause request in that state goes
     * to processPlayRequest, which then also finds no binder.
     */
    private boolean isPlaying() {

        if (binderSimple != null)
            return binderSimple.isPlaying();
        else if (binderExo != null)
            return binderExo.isPlaying();
        else if (binderTriton != null)
            return binderTriton.isPlaying();
        else
            return false;
    }

    /**
     * Toggles on the current state. When nothing is playing, processPlayRequest resumes a paused
     * stream or starts a new one.
     */
    private void processPlayPauseRequest() {
        if (isPlaying())
            processPauseRequest();
        else
            processPlayRequest();
    }

    /**
     * Refreshes only the first non-null binder's notification, in the same priority order as the
     * command methods.
     */
    protected void updateNotification() {
        if (binderSimple != null)
            binderSimple.updateNotification();
        else if (binderExo != null)
            binderExo.updateNotification();
        else if (binderTriton != null)
            binderTriton.updateNotification();
    }

    private void closeNotification() {
        if (binderSimple != null)
            binderSimple.hideNotification();
        else if (binderExo != null)
            binderExo.hideNotification();
        else if (binderTriton != null)
            binderTriton.hideNotification();
    }

    /**
     * Unlike the command methods, this cleans every non-null binder, not just the first, before
     * the base class tears down the service.
     */
    @Override
    public void onDestroy() {
        if (binderSimple != null)
            binderSimple.clean();
        if (binderExo != null)
            binderExo.clean();
        if (binderTriton != null)
            binderTriton.clean();
        super.onDestroy();
    }

    /**
     * Delegates unchanged; the base Service returns false, so onRebind is not requested when
     * clients bind again.
     */
    @Override
    public boolean onUnbind(final Intent intent) {

        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {

        // Intent extras pick the player library; otherwise the static default is used
        if (intent.getExtras() != null && (intent.getExtras().containsKey("NATIVE") || intent.getExtras().containsKey("EXO") || intent.getExtras().containsKey("TRI"))) {

            // getBoolean returns false for an absent key, so EXO wins when both EXO and TRI are
            // true. A bare NATIVE key, or EXO and TRI both false, selects the simple binder. For
            // example, extras {"TRI": true} give the Triton binder.
            if (intent.getExtras().getBoolean("EXO")) {
                // Each bind creates a new binder and overwrites the field, and onCreate(this) runs
                // before the binder is handed to the client.
                binderExo = new OnDemandServiceBinderExo(this);
                binderExo.onCreate(this);
                return binderExo;
            } else if (intent.getExtras().getBoolean("TRI")) {
                binderTriton = new OnDemandServiceBinderTriton();
                binderTriton.onCreate(this);
                return binderTriton;
            } else {
                binderSimple = new OnDemandServiceBinderSimple();
                binderSimple.onCreate(this);
                return binderSimple;
            }
        } else {
            // Without extras the static setting decides. Any value other than EXO or TRI,
            // including the default NATIVE, gives the simple binder.
            if (audioLibrary == AudioLibrary.EXO) {
                binderExo = new OnDemandServiceBinderExo(this);
                binderExo.onCreate(this);
                return binderExo;
            } else if (audioLibrary == AudioLibrary.TRI) {
                binderTriton = new OnDemandServiceBinderTriton();
                binderTriton.onCreate(this);
                return binderTriton;
            } else {
                binderSimple = new OnDemandServiceBinderSimple();
                binderSimple.onCreate(this);
                return binderSimple;
            }
        }
    }

    /**
     * A paused stream is resumed through pauseResumeStreaming rather than restarted;
     * startStreaming runs only when the binder reports that it is not paused.
     */
    public void processPlayRequest() {

        if (binderSimple != null) {
            if (binderSimple.isPaused())
                binderSimple.pauseResumeStreaming();
            else
                binderSimple.startStreaming();
        } else if (binderExo != null) {
            if (binderExo.isPaused())
                binderExo.pauseResumeStreaming();
            else
                binderExo.startStreaming();
        } else if (binderTriton != null) {
            if (binderTriton.isPaused())
                binderTriton.pauseResumeStreaming();
            else
                binderTriton.startStreaming();
        }
    }

    public void processStopRequest() {

        if (binderSimple != null)
            binderSimple.stopStreaming();
        else if (binderExo != null)
            binderExo.stopStreaming();
        else if (binderTriton != null)
            binderTriton.stopStreaming();
    }

    /**
     * Uses the same pauseResumeStreaming call that processPlayRequest uses to resume, so which
     * effect it has depends on the binder's current state.
     */
    public void processPauseRequest() {

        if (binderSimple != null)
            binderSimple.pauseResumeStreaming();
        else if (binderExo != null)
            binderExo.pauseResumeStreaming();
        else if (binderTriton != null)
            binderTriton.pauseResumeStreaming();
    }

    public void processNextRequest() {

        if (binderSimple != null)
            binderSimple.next();
        else if (binderExo != null)
            binderExo.next();
        else if (binderTriton != null)
            binderTriton.next();
    }

    public void processPreviousRequest() {

        if (binderSimple != null)
            binderSimple.previous();
        else if (binderExo != null)
            binderExo.previous();
        else if (binderTriton != null)
            binderTriton.previous();
    }

    public void processForwardRequest() {

        if (binderSimple != null)
            binderSimple.forward();
        else if (binderExo != null)
            binderExo.forward();
        else if (binderTriton != null)
            binderTriton.forward();
    }

    public void processRewindRequest() {

        if (binderSimple != null)
            binderSimple.rewind();
        else if (binderExo != null)
            binderExo.rewind();
        else if (binderTriton != null)
            binderTriton.rewind();
    }


    /**
     * Runs when a task from this app is removed. Playback is stopped and the notification hidden
     * on the first non-null binder only, while the service itself stays alive until it is
     * destroyed.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (binderSimple != null) {
            binderSimple.stopStreaming();
            binderSimple.hideNotification();
        } else if (binderExo != null) {
            binderExo.stopStreaming();
            binderExo.hideNotification();
        } else if (binderTriton != null) {
            binderTriton.stopStreaming();
            binderTriton.hideNotification();
        }

    }


}
