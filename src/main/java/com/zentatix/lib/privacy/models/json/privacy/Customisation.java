/*
 * Holds a content block and a button field, plus a map of extra named properties with Object
 * values.
 */
package com.zentatix.lib.privacy.models.json.privacy;

import java.util.HashMap;
import java.util.Map;

public class Customisation {

    private Content content;
    private JsonButtonField button;
    /**
     * Created empty with each instance, so setAdditionalProperty can put values without a null
     * check.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public JsonButtonField getButton() {
        return button;
    }

    public void setButton(JsonButtonField button) {
        this.button = button;
    }

    /**
     * Returns the live map, so a caller's changes show up here.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        // A repeated name replaces the earlier value.
        this.additionalProperties.put(name, value);
    }

}
