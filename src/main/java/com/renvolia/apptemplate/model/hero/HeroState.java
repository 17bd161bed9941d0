/*
 * Predicates that group hero states: ONE and TWO count as both live and track playing, THREE as
 * live with a show on air, FOUR as nothing playing, and FIVE and SIX as an on-demand item.
 */
package com.renvolia.apptemplate.model.hero;

/**
 * What the hero shows: ONE and TWO live with a track playing, THREE live with a show on air,
 * FOUR nothing playing, FIVE and SIX an on-demand item.
 */
public enum HeroState {
    STATE_ONE, STATE_TWO, STATE_THREE, STATE_FOUR, STATE_FIVE, STATE_SIX;

    public static boolean isLive(HeroState state) {
        return state == STATE_ONE || state == STATE_TWO || state == STATE_THREE;
    }

    public static boolean trackNowPlaying(HeroState state) {
        return state == STATE_ONE || state == STATE_TWO;
    }

    public static boolean isShowOn(HeroState state) {
        return state == STATE_THREE;
    }

    public static boolean isPodcastSelected(HeroState state) {
        return state == STATE_FIVE || state == STATE_SIX;
    }

    public static boolean isNothingPlaying(HeroState state) {
        // Only this predicate accepts null, treating it as nothing playing; every other one
        // returns false for null.
        return state == null || state == STATE_FOUR;
    }
}
