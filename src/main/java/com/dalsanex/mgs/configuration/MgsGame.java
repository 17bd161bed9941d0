/*
 * Plain data object that Gson fills from the game-list JSON. The snake_case keys are mapped
 * through @SerializedName, shortcode and url match their field names, and sms_content is a nested
 * object carrying one message. It has getters only.
 */
package com.dalsanex.mgs.configuration;

import com.google.gson.annotations.SerializedName;

/**
 * A game of the MGS service, as its game list gives it.
 */
public class MgsGame {

    /**
     * Gson matches the JSON strings against these names; a value that matches none leaves
     * gameFormat null.
     */
    public enum GameFormat {
        @SerializedName("audiotel") AUDIOTEL,
        @SerializedName("sms") SMS,
        @SerializedName("form") FORM
    }

    public static class SmsContent {
        private String message;

        public String getMessage() {
            return message;
        }
    }

    @SerializedName("game_format")
    private GameFormat gameFormat;
    @SerializedName("phone_number")
    private String phoneNumber;
    private String shortcode;
    @SerializedName("sms_content")
    private SmsContent smsContent;
    private String url;
    @SerializedName("pdf_game_rules")
    private String pdfGameRules;

    public GameFormat getGameFormat() {
        return gameFormat;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getShortcode() {
        return shortcode;
    }

    public SmsContent getSmsContent() {
        return smsContent;
    }

    public String getUrl() {
        return url;
    }

    public String getPdfGameRules() {
        return pdfGameRules;
    }
}
