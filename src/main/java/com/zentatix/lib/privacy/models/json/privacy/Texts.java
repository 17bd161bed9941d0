/*
 * Groups four text sections (popup, generic, purposes and vendors) under one object, with a map
 * for any extra named properties. Each section stays null until its setter runs.
 */
package com.zentatix.lib.privacy.models.json.privacy;

import java.util.HashMap;
import java.util.Map;

public class Texts {

    private Popup popup;
    private Generic generic;
    private Purposes purposes;
    private Vendors vendors;
    /**
     * Created empty with each instance, so setAdditionalProperty can put values straight away.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    public Generic getGeneric() {
        return generic;
    }

    public void setGeneric(Generic generic) {
        this.generic = generic;
    }

    public Popup getPopup() {
        return popup;
    }

    public void setPopup(Popup popup) {
        this.popup = popup;
    }

    public Purposes getPurposes() {
        return purposes;
    }

    public void setPurposes(Purposes purposes) {
        this.purposes = purposes;
    }

    public Vendors getVendors() {
        return vendors;
    }

    public void setVendors(Vendors vendors) {
        this.vendors = vendors;
    }

    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy.
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        // A repeated name replaces the earlier value.
        this.additionalProperties.put(name, value);
    }

}
