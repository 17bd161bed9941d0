/*
 * Row model holding a single text string; view type 2 marks it as a plain label, apart from the
 * category header's 0.
 */
package com.zentatix.lib.privacy.models;

/**
 * Plain text row.
 */
public class TCSimpleLabelElement extends TCSettingsViewElement {
    private final String text;

    public TCSimpleLabelElement(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
