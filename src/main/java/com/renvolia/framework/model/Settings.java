/*
 * Wraps one Android SharedPreferences file and a single editor opened on it. load must run first;
 * after that, reads go straight to the preferences, while set, delete and deleteAll only queue
 * changes on the editor until save or saveAsync writes them. Before load, every method does
 * nothing or returns a default such as null, -1, false or 0.
 */
package com.renvolia.framework.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * The settings class is used to save/load app preferences.
 */
public class Settings {

    /**
     * The underlying shared preferences
     */
    public SharedPreferences settings = null;
    /**
     * Every writer shares this editor; its queued changes are lost if load replaces it before a
     * save.
     */
    SharedPreferences.Editor editor = null;

    /**
     * Constructor
     */
    public Settings() {

    }

    /**
     * Opens the shared preferences with the specified name
     *
     * @param context Current context
     * @param name    Name of the settings file to load
     */
    public void load(Context context, String name) {
        // Mode 0 is Context.MODE_PRIVATE.
        settings = context.getSharedPreferences(name, 0);
        editor = settings.edit();
    }

    /**
     * Save settings
     */
    public void save() {
        if (editor == null) return;
        // commit writes synchronously, and the success flag it returns is dropped.
        editor.commit();
    }

    /**
     * Save settings asynchronously
     */
    public void saveAsync() {
        if (editor == null) return;
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    public String getString(String key) {
        if (settings != null)
            return settings.getString(key, null);
        else return null;
    }

    public int getInt(String key) {
        // -1 also comes back for a stored -1; use contains to tell the two cases apart.
        if (settings != null) return settings.getInt(key, -1);
        else return -1;
    }

    public long getLong(String key) {
        if (settings != null) return settings.getLong(key, -1L);
        else return -1L;
    }

    public boolean getBoolean(String key) {
        if (settings != null) return settings.getBoolean(key, false);
        else return false;
    }

    public float getFloat(String key) {
        if (settings != null) return settings.getFloat(key, 0.0f);
        else return 0;
    }

    public boolean contains(String key) {
        if (settings == null) return false;
        return settings.contains(key);
    }

    public void set(String key, String value) {
        if (editor == null) return;
        editor.putString(key, value);
    }

    public void set(String key, int value) {
        if (editor == null) return;
        editor.putInt(key, value);
    }

    public void set(String key, long value) {
        if (editor == null) return;
        editor.putLong(key, value);
    }

    public void set(String key, boolean value) {
        if (editor == null) return;
        editor.putBoolean(key, value);
    }

    public void set(String key, float value) {
        if (editor == null) return;
        editor.putFloat(key, value);
    }

    public void delete(String key) {
        if (editor == null) return;
        editor.remove(key);
    }

    public void deleteAll() {
        if (editor == null) return;
        // On save, clear takes effect before any puts queued on this editor, whatever order they
        // were called in.
        editor.clear();
    }

    public Map<String, ?> getAll() {
        // load sets editor and settings together, so this check also guards settings.
        if (editor == null) return null;
        return settings.getAll();
    }
}
