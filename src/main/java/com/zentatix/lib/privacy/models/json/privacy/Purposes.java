/*
 * Holds only the purposes section's title string, null when unset.
 */
package com.zentatix.lib.privacy.models.json.privacy;

public class Purposes {

    private String title;

    public String getTitle() {
        return title;
    }
}
