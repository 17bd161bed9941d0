/*
 * Root of the privacy configuration, holding customisation, texts, button components and
 * information as nested objects reached through getters. Only texts has a setter, so it alone can
 * be replaced after the object exists; the rest keep whatever they were filled with. Every getter
 * returns the stored reference itself, so a list taken from Components or Information is the very
 * object the configuration holds.
 */
package com.zentatix.lib.privacy.models.json.privacy;

import java.util.List;

/**
 * The "privacy" configuration file: texts, colours, button order and the vendors it uses.
 */
public class PrivacyJson {

    private Customisation customisation;
    private Texts texts;
    private Components components;
    private Information information;

    public Customisation getCustomisation() {
        return customisation;
    }

    public Texts getTexts() {
        return texts;
    }

    public void setTexts(Texts texts) {
        this.texts = texts;
    }

    public Components getComponents() {
        return components;
    }

    public Information getInformation() {
        return information;
    }

    /** Order of the buttons on the first and second screen ("AcceptAll", "RefuseAll", "Detail", "Save"). */
    public static class Components {
        private List<String> firstLayerButton;
        private List<String> secondLayerButton;

        public List<String> getFirstLayerButton() {
            return firstLayerButton;
        }

        public List<String> getSecondLayerButton() {
            return secondLayerButton;
        }
    }

    /** The IAB vendor ids the publisher works with; empty or absent means all. */
    public static class Information {
        private List<String> vendorList;

        public List<String> getVendorList() {
            return vendorList;
        }
    }
}
