/*
 * Describes the app's visual theme as data: colors, font names, font sizes and opacities read into
 * Style objects from serialized input. ATStyles holds two independent Style sets named light and
 * dark, plus a shared static defaultStyle whose fields all keep their Java defaults. Nothing here
 * chooses, validates or applies a style; callers read the public fields directly and decide which
 * set to use.
 */
package com.renvolia.apptemplate.model.styles;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ATStyles implements Serializable {

    /**
     * Gson reads the JSON values "light" and "dark" into these constants; the names match the
     * light and dark fields below, but no code here links them.
     */
    public enum StyleType {
        @SerializedName("light") LIGHT,
        @SerializedName("dark") DARK;
    }

    /**
     * Flat set of public theme values grouped by screen area, such as player, lists, RSS, social,
     * login, privacy, menu and schedule. Every color is kept as a string whose format is not
     * checked here.
     */
    public static class Style implements Serializable{

        /**
         * Colors come first, each a string passed on unchanged to whatever code applies it.
         */
        public String primaryBackgroundColor;
        public String playerImageBackgroundColor;
        public String playerBackgroundColor;
        /**
         * Boxed Float, so an absent value stays null and callers can tell missing from zero.
         */
        public Float nowPlayingOverlayOpacity;
        public String secondaryBackgroundColor;
        public String progressIndicatorBackgroundColor;
        public String cardThemeBackgroundColor;
        public String showNameTextColor;
        public String trackTitleTextColor;
        public String trackTitleTextColorInverse;
        public String trackArtistTextColor;
        public String trackArtistTextColorInverse;
        public String highlightedTextColor;
        public String highlightedPanelColor;
        /**
         * Primitive float, so an absent value reads as 0, the same as an explicit zero.
         */
        public float highlightedPanelOpacity;
        public String listSeparatorColor;
        public String listTitleTextColorInverse;
        public String listDescriptionTextColorInverse;
        public String listTitleTextColor;
        public String listDescriptionTextColor;
        public String listDetailTextColor;
        public String rssTitleTextColor;
        public String rssDateTextColor;
        public String rssDetailTitleTextColor;
        public String rssDetailDateTextColor;
        public String rssDetailBackgroundColor;
        public String rssDetailBodyTextColor;
        public String rssTitleTextColorInverse;
        public String socialTitleTextColor;
        public String socialTimeTextColor;
        public String socialBodyTextColor;
        public String comingUpTitleTextColor;
        public String comingUpTitleTextColorInverse;
        public String comingUpTimeTextColor;
        public String comingUpTimeTextColorInverse;
        /**
         * Menu values pair color strings with boxed opacities just below them, so a missing
         * opacity stays null.
         */
        public String menuTextColor;
        public String menuIconColor;
        public Float menuIconOpacity;
        public String pageHeaderTextColor;
        public String playerTitleTextColor;
        public String playerTimeTextColor;
        public String playerSubtitleTextColor;
        public String areaDescriptionTextColor;
        public String blockLabelTextColor;
        public String showTimeTextColor;
        public String showDescriptionTextColor;
        public String sectionHeaderTextColor;
        public String defaultStationSelectDescriptionTextColor;
        public String settingsTableBackgroundColor;
        public String settingsPageBackgroundColor;
        public String settingsTextColor;
        public String areasTableBackgroundColor;
        public String areasPageBackgroundColor;
        public Float podcastOverlayOpacity;
        public Float podcastSelectedOverlayOpacity;
        public String sleepTimerClockTextColor;
        /**
         * Login screen colors; the font names and sizes for the same login parts appear further
         * down the list.
         */
        public String loginBackgroundColor;
        public String loginTextFieldColor;
        public String loginNextButtonTextColor;
        public String loginTextTermsColor;
        public String loginTextHeadingTwoColor;
        public String loginTextHeadingOneColor;
        public String loginIdpButtonTextColor;
        public String loginIdpButtonColor;
        public String iosStatusBarStyle;
        public String listErrorTextColor;
        public String recordTitleTextColor;
        public String menuStationBackgroundColor;
        public Float menuStationBackgroundOpacity;
        public String menuOtherStationsBackgroundColor;
        public Float menuOtherStationsBackgroundOpacity;
        public String menuGridTextColor;
        public String menuGridUnselectedColor;
        public String menuGridSelectedColor;
        public String menuGridSelectedColorSolid;
        public String menuGridIconColor;
        public String fmOnboardingButtonTextColor;
        public String fmOnboardingTextColor;
        /**
         * From here many values come in name and size pairs: a font name string and a primitive
         * float size that reads as 0 when unset.
         */
        public String loginIdpButtonFontName;
        public float loginIdpButtonFontSize;
        public String loginNextButtonFontName;
        public float loginNextButtonFontSize;
        /**
         * Privacy screen values keep background, font name, size and text color together for each
         * part.
         */
        public String privacyPrimaryBackground;
        public String privacySecondaryBackground;
        public String privacyHeaderFontName;
        public float privacyHeaderFontSize;
        public String privacyHeaderTextColor;
        public String privacyBodyFontName;
        public float privacyBodyFontSize;
        public String privacyBodyTextColor;
        public String privacyButtonFontName;
        public float privacyButtonFontSize;
        public String privacyButtonTextColor;
        public String recordTitleFontName;
        public float recordTitleFontSize;
        public String listErrorFontName;
        public float listErrorFontSize;
        /**
         * Action sheet parts use triples of font name, primitive size and text color.
         */
        public String actionSheetTitleFontName;
        public float actionSheetTitleFontSize;
        public String actionSheetTitleFontColor;
        public String actionSheetRowTitleFontName;
        public float actionSheetRowTitleFontSize;
        public String actionSheetRowTitleFontColor;
        public String actionSheetSubTitleFontName;
        public float actionSheetSubTitleFontSize;
        public String actionSheetSubTitleFontColor;
        public String searchResultsQueryFontName;
        public float searchResultsQueryFontSize;
        public String searchResultsQueryTextColor;
        public String loginTextHeadingTwoFontName;
        public float loginTextHeadingTwoFontSize;
        public String loginTextHeadingOneFontName;
        public float loginTextHeadingOneFontSize;
        public String loginTextTermsFontName;
        public float loginTextTermsFontSize;
        public String fmOnboardingFontName;
        /**
         * The only font size held as an int, so it cannot carry a fractional size.
         */
        public int fmOnboardingFontSize;
        public String fmOnboardingButtonFontName;
        public float fmOnboardingButtonFontSize;
        /**
         * From this pair on, font sizes are boxed Float, so a missing size stays null rather than
         * 0.
         */
        public String listTitleFontName;
        public Float listTitleFontSize;
        public String listDetailFontName;
        public Float listDetailFontSize;
        public String listDescriptionFontName;
        public Float listDescriptionFontSize;
        public String pageHeaderButtonFontName;
        public Float pageHeaderButtonFontSize;
        public String sectionHeaderFontName;
        public Float sectionHeaderFontSize;
        public String trackTitleFontName;
        public Float trackTitleFontSize;
        public String trackArtistFontName;
        public Float trackArtistFontSize;
        public String showNameFontName;
        public Float showNameFontSize;
        public String showTimeFontName;
        public Float showTimeFontSize;
        public String showDescriptionFontName;
        public Float showDescriptionFontSize;
        public String comingUpTitleFontName;
        public Float comingUpTitleFontSize;
        public String comingUpTimeFontName;
        public Float comingUpTimeFontSize;
        /**
         * Schedule day labels carry separate text colors for the selected day and for the others.
         */
        public String scheduleDayOfWeekFontName;
        public Float scheduleDayOfWeekFontSize;
        public String scheduleDayOfWeekTextColor;
        public String scheduleDayOfWeekSelectedTextColor;
        public String scheduleDayOfMonthFontName;
        public Float scheduleDayOfMonthFontSize;
        public String scheduleDayOfMonthTextColor;
        public String scheduleDayOfMonthSelectedTextColor;
        public String rssTitleFontName;
        public Float rssTitleFontSize;
        public String rssDateFontName;
        public Float rssDateFontSize;
        public String rssDetailTitleFontName;
        public Float rssDetailTitleFontSize;
        public String rssDetailDateFontName;
        public Float rssDetailDateFontSize;
        public String rssDetailBodyFontName;
        public Float rssDetailBodyFontSize;
        public String socialTitleFontName;
        public Float socialTitleFontSize;
        public String socialTimeFontName;
        public Float socialTimeFontSize;
        public String socialBodyFontName;
        public Float socialBodyFontSize;
        /**
         * Carousel values: the show text has a name, size and color, while the on-air text has a
         * name and color only.
         */
        public String homeCarouselShowFontName;
        public Float homeCarouselShowFontSize;
        public String homeCarouselOnAirFontName;
        public String homeCarouselShowTextColor;
        public String homeCarouselOnAirTextColor;
        public String playerTitleFontName;
        public Float playerTitleFontSize;
        public String playerTimeFontName;
        public Float playerTimeFontSize;
        public String playerSubtitleFontName;
        public Float playerSubtitleFontSize;
        public String areaDescriptionFontName;
        public Float areaDescriptionFontSize;
        public String blockLabelFontName;
        public Float blockLabelFontSize;
        public String menuFontName;
        public Float menuFontSize;
        public String menuGridFontName;
        public Float menuGridFontSize;
        public String defaultStationSelectDescriptionFontName;
        public Float defaultStationSelectDescriptionFontSize;
        public String homeSeeAllFontName;
        public Float homeSeeAllFontSize;
        public String settingsFontName;
        public Float settingsFontSize;
        /**
         * Sleep timer clock size as a boxed Float, null when absent, paired with the font name on
         * the next line.
         */
        public Float sleepTimerClockTextSize;
        public String sleepTimerClockTextFontName;
    }

    /**
     * Shared static instance built with the no-argument constructor, so every String and boxed
     * Float in it is null and every primitive float and int is 0. It is public and not final, so
     * any code can replace it or change its fields for all readers.
     */
    public static Style defaultStyle = new Style();

    /**
     * Style set for the light theme; it stays null until something assigns it, so callers must
     * check it before reading fields.
     */
    public Style light;

    /**
     * Dark theme counterpart of light, with the same null rule.
     */
    public Style dark;
}
