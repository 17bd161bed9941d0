// PLACEHOLDER: replaced by the legacy-services helper's version at merge
package com.renvolia.framework.player;

import android.app.Application;

public abstract class StreamingApplication extends Application {

    public enum PlayerState { BUFFERING, PLAYING, PAUSED, STOPPED, IDLE, ERROR, PROGRESS, NEXT, PREVIOUS, COMPLETE }
}
