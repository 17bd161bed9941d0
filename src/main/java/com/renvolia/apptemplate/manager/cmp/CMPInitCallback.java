package com.renvolia.apptemplate.manager.cmp;

/**
 * Manage the CMP initialisation completed
 */
public interface CMPInitCallback {
    /**
     * Called once the consent platform setup has finished, whether it succeeded or not.
     */
    void onComplete();
}
