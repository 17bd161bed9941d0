/*
 * Fetches the game list with JSON parsing and adds API key, sender and signature headers to each
 * request. The keys are held so getNewFeed can build an identical feed, and onParsed keeps
 * gamesList non-null.
 */
package com.renvolia.apptemplate.model.mgs;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.ATGsonFeed;
import com.renvolia.apptemplate.utils.ATFeedUtils;
import com.renvolia.framework.model.okhttp3.Feed;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The mobile game service's games, {"games":[...]}, from the URL in config api/mgs. The request
 * carries the API key and sender id, signed with the HMAC key (HMAC-SHA256 of the URL, in hex).
 */
public class ATMGSFeed extends ATGsonFeed<ATMGSFeed.Games> {

    public static class Games implements Serializable {
        public ArrayList<ATMGSGame> games;
    }

    public ArrayList<ATMGSGame> gamesList = new ArrayList<>();
    /**
     * These are set only by newInstance; an instance from the bare constructor sends none of these
     * headers.
     */
    private String apiKey, hmacKey, senderId;

    public ATMGSFeed() {
        super(Games.class);
    }

    public static ATMGSFeed newInstance(ATApplication app, String apiKey, String hmacKey, String senderId) {
        ATMGSFeed feed = new ATMGSFeed();
        ATFeedUtils.applyFeedDefaults(feed, app);
        feed.setUpdateInterval(app.getContentFeedUpdateRate());
        // When there is no config the URL stays null, and setContentType then leaves out the
        // signature.
        feed.setUrl(app.config == null ? null : app.config.getValue("api", "mgs"));
        feed.apiKey = apiKey;
        feed.hmacKey = hmacKey;
        feed.senderId = senderId;
        return feed;
    }

    @Override
    protected void setContentType() {
        // The base headers are set first; each optional header is added only when its value is
        // present.
        super.setContentType();
        if (apiKey != null) addHeader("X-Api-Key", apiKey);
        if (senderId != null) addHeader("X-Sender-Id", senderId);
        // The signature covers the whole URL string, so a URL that differs in any character signs
        // differently.
        if (hmacKey != null && url != null) addHeader("X-Signature", sign(url, hmacKey));
    }

    /**
     * Each byte of the MAC becomes two lowercase hex digits, so the 32-byte SHA-256 MAC gives 64
     * characters; a negative byte such as -1 prints as "ff". Any failure returns an empty string.
     */
    static String sign(String text, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    protected void onParsed(Games parsed) {
        result = parsed;
        // gamesList is never null after a parse; a missing list becomes an empty one.
        gamesList = parsed != null && parsed.games != null ? parsed.games : new ArrayList<>();
    }

    @Override
    public Feed getNewFeed(ATApplication app) {
        return newInstance(app, apiKey, hmacKey, senderId);
    }
}
