/*
 * Loads the current live stream onto the Cast receiver and relays the receiver's player state as
 * PlayerState events through AimChromecast. Each start command takes the session from
 * AimChromecast and the live binder from MainApplication, lets the application prepare the stream,
 * then loads it with autoplay. The client it loaded onto is kept so that its status callback can
 * be removed before the next load and on destroy.
 */
package com.renvolia.framework.chromecast;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.renvolia.framework.player.StreamingServiceBinder;

/**
 * Runs while a Cast session is connected: loads the live stream on the receiver and reports the
 * receiver's state to AimChromecast's listeners.
 */
public class AimChromecastService extends Service {

    private RemoteMediaClient client;

    private final RemoteMediaClient.Callback callback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            if (client == null) {
                return;
            }
            // IDLE and any state not listed here map to STOPPED.
            switch (client.getPlayerState()) {
                case MediaStatus.PLAYER_STATE_PLAYING:
                    AimChromecast.getInstance().fireAudioEvent(PlayerState.PLAYING);
                    break;
                case MediaStatus.PLAYER_STATE_PAUSED:
                    AimChromecast.getInstance().fireAudioEvent(PlayerState.PAUSED);
                    break;
                case MediaStatus.PLAYER_STATE_BUFFERING:
                case MediaStatus.PLAYER_STATE_LOADING:
                    AimChromecast.getInstance().fireAudioEvent(PlayerState.BUFFERING);
                    break;
                default:
                    AimChromecast.getInstance().fireAudioEvent(PlayerState.STOPPED);
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CastSession session = AimChromecast.getInstance().getSession();
        MainApplication app = MainApplication.getInstance();
        StreamingServiceBinder live = app != null ? app.streamingServiceBinder : null;
        // This runs before streamUrlHQ is read, so the URL and title belong to the station
        // prepared now; the base prepareLiveStream does nothing.
        if (live != null) app.prepareLiveStream(live); // the current station's stream, though nothing played yet
        // Nothing is loaded without a session, a remote client, the live binder and an HQ URL; the
        // service still returns normally.
        if (session != null && session.getRemoteMediaClient() != null && live != null && live.streamUrlHQ != null) {
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
            metadata.putString(MediaMetadata.KEY_TITLE, String.valueOf(live.notificationLine1));
            // When the binder has no MIME type, audio/mpeg is sent as the content type.
            MediaInfo info = new MediaInfo.Builder(live.streamUrlHQ).setStreamType(MediaInfo.STREAM_TYPE_LIVE)
                    .setContentType(live.mimeTypeHQ != null ? live.mimeTypeHQ : "audio/mpeg").setMetadata(metadata).build();
            // Drops the callback from any earlier client, so repeated start commands never leave
            // it registered twice or on an old session's client.
            releaseClient();
            client = session.getRemoteMediaClient();
            client.registerCallback(callback);
            client.load(new MediaLoadRequestData.Builder().setMediaInfo(info).setAutoplay(true).build());
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        releaseClient();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    private void releaseClient() {
        if (client != null) {
            client.unregisterCallback(callback);
            client = null;
        }
    }
}
