/*
 * Header row model carrying a name; its view type 0 is what a list adapter can switch on to tell
 * it from the label row's 2.
 */
package com.zentatix.lib.privacy.models;

/**
 * Header row naming a group of categories.
 */
public class TCCategoryElement extends TCSettingsViewElement {
    private final String name;

    public TCCategoryElement(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
