/*
 * Declares the base Android service for playback. It holds the player-library choices as enum
 * constants with numeric codes, plus the intent action suffixes that a subclass prefixes with its
 * package name to recognise commands; binding returns null here, so a subclass must override
 * onBind before clients can bind.
 */
package com.renvolia.framework.player;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AudioService extends Service {

    /**
     * The numeric code is not the ordinal: EXO has ordinal 1 but code 3, and TRI has ordinal 2 but
     * code 4, so the codes are not contiguous.
     */
    public enum AudioLibrary { NATIVE(0), EXO(3), TRI(4);

        private int type;

        AudioLibrary(int type) {
            this.type = type;
        }

        public int getNumericType() {
            return type;
        }

        /**
         * Each enum constant is a single shared instance, so a new code set here is seen by every
         * caller of that constant.
         */
        public void setNumericType(int type) {
            this.type = type;
        }
    }

    public static final String ACTION_STOP = ".action.STOP";
    public static final String ACTION_PAUSE = ".action.PAUSE_ONDEMAND";
    public static final String ACTION_PLAY = ".action.PLAY";
    public static final String ACTION_PLAY_PAUSE = ".action.PLAY_PAUSE";
    public static final String ACTION_NEXT = ".action.NEXT";
    public static final String ACTION_PREVIOUS = ".action.PREVIOUS";
    public static final String ACTION_FORWARD = ".action.FORWARD";
    public static final String ACTION_REWIND = ".action.REWIND";


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
