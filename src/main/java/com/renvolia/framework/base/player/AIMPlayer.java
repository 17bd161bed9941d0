/*
 * Player implementations extend this; Config fixes the type that setConfig takes and getConfig
 * returns.
 */
package com.renvolia.framework.base.player;

import android.os.Binder;

/**
 * A player with a configuration; a Binder so that its service can hand it to clients.
 */
public abstract class AIMPlayer<Config> extends Binder implements AIMPlayerType {
    public abstract void setConfig(Config config);

    public abstract Config getConfig();
}
