/*
 * Ordered list of notification buttons. AudioNotification adds them in this order and skips play
 * or pause depending on the playing state.
 */
package com.renvolia.framework.player;

import java.util.ArrayList;
import java.util.List;

/** The legacy player's notification buttons: name, action suffix and icon of each. */
public class MediaButtonConfig {

    public static class Button {
        public final String name, action;
        public final int imageResourceId;

        /**
         * The constructor is package-private, so outside code creates buttons only through
         * addButton.
         */
        Button(String name, String action, int imageResourceId) {
            this.name = name;
            this.action = action;
            this.imageResourceId = imageResourceId;
        }
    }

    /**
     * Insertion order is display order, and duplicates are kept.
     */
    public final List<Button> buttons = new ArrayList<>();

    public void addButton(String name, String action, int imageResourceId) {
        buttons.add(new Button(name, action, imageResourceId));
    }
}
