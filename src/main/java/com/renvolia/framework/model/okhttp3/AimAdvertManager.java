/*
 * A lazily created singleton whose getInstance is synchronized; it holds one shared advert feed,
 * and each setAdvertFeed call replaces the previous one.
 */
package com.renvolia.framework.model.okhttp3;

import com.renvolia.apptemplate.model.advert.ATAdvertFeed;

/** Holds the AIM adverts feed that the players read their adverts from. */
public class AimAdvertManager {

    private static AimAdvertManager instance;
    private ATAdvertFeed advertFeed;

    public static synchronized AimAdvertManager getInstance() {
        if (instance == null) instance = new AimAdvertManager();
        return instance;
    }

    public void setAdvertFeed(ATAdvertFeed feed) {
        advertFeed = feed;
    }
}
