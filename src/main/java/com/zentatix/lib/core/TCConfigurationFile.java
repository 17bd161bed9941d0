/*
 * Holds the raw text of one configuration file unchanged; readers such as TCPrivacy parse it
 * themselves.
 */
package com.zentatix.lib.core;

public class TCConfigurationFile {
    private final String fullJson;

    public TCConfigurationFile(String fullJson) {
        this.fullJson = fullJson;
    }

    public String getFullJson() {
        return fullJson;
    }
}
