/*
 * The target of Gson for external hero slides: a list of stations, each an id with its default
 * hero slides. It implements Serializable, so ATGsonFeed offers it to the cache.
 */
package com.renvolia.apptemplate.model.hero;

import com.renvolia.apptemplate.model.startup.ATStartup;

import java.io.Serializable;
import java.util.List;

/** Hero slides served apart from the start-up file, per station id. */
public class ATExternalHeroSlides implements Serializable {

    public List<Station> stations;

    public static class Station implements Serializable {
        /**
         * Gson fills fields by name, so these names must match the JSON keys; a missing key leaves
         * the field null.
         */
        public String stationId;
        public List<ATStartup.Station.Feature.HeroSlide> defaultHeroImages;
    }
}
