/*
 * Read-only holder for a content area's border, background and font colours as strings; nothing
 * here parses or checks them, and a colour never set reads as null.
 */
package com.zentatix.lib.privacy.models.json.privacy;

public class Content {

    private String bordercolor;
    private String backgroundcolor;
    private String fontcolor;

    public String getBordercolor() {
        return bordercolor;
    }

    public String getBackgroundcolor() {
        return backgroundcolor;
    }

    public String getFontcolor() {
        return fontcolor;
    }
}
