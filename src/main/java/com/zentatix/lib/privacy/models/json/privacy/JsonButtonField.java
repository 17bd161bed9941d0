/*
 * Read-only holder for a button's colours as strings: background, font, link, and the background
 * used when disabled. None are parsed or checked here, and an unset one reads as null.
 */
package com.zentatix.lib.privacy.models.json.privacy;

public class JsonButtonField {

    private String backgroundcolor;
    private String fontcolor;
    private String linkcolor;
    private String disabledBackground;

    public String getBackgroundcolor() {
        return backgroundcolor;
    }

    public String getFontcolor() {
        return fontcolor;
    }

    public String getLinkcolor() {
        return linkcolor;
    }

    public String getDisabledBackground() {
        return disabledBackground;
    }
}
