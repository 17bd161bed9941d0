/*
 * Holds a theme's display settings as plain mutable values: a Styles container keeps one
 * always-present default style plus optional dark and light styles, and each style object stores a
 * long list of named colors, font sizes and opacities. Values go in only through set calls and
 * come out only through get calls; nothing here reads configuration, parses a value or applies it
 * to a view. Each value is nullable internally, and its getter turns an unset or cleared value
 * into a fallback: an empty string for text and 0.0f for numbers. The three concrete style classes
 * add no fields and differ only in the StyleType they report.
 */
package com.renvolia.templateapp.core.styles

import java.io.Serializable

/**
 * Container for the style set. Its three references are not linked: assigning light does not
 * change defaultStyle, and no code in this class chooses which one is active. Only the nested
 * Style objects implement Serializable and Styles does not, so Java serialization of a Styles
 * instance itself would fail with NotSerializableException; each style must be written on its own.
 */
class Styles {
    /**
     * Starts as a new StyleLight whose getters all return "" or 0.0f until setters fill it, so
     * reading it before setup gives blank colors and zero sizes, never null. The declared type is
     * StyleLight, so only a StyleLight can be assigned here, not a StyleDark or a StyleDefault.
     */
    var defaultStyle: StyleLight = StyleLight()
    /**
     * Null until a caller assigns one, so readers must null-check it, unlike defaultStyle. Because
     * it is typed StyleDark, getType() on a non-null value always returns DARK.
     */
    var dark: StyleDark? = null
    /**
     * Follows the same null rule as dark. Because it is typed StyleLight, getType() on a non-null
     * value returns LIGHT.
     */
    var light: StyleLight? = null

    /**
     * Has only two values. StyleDefault and StyleLight both report LIGHT, so comparing getType()
     * results cannot tell those two classes apart; an is-check on the class can.
     */
    enum class StyleType {
        LIGHT,
        DARK
    }

    /**
     * Base class that stores every value. Each field is private and reachable only through its set
     * and get pair, which is what lets each getter put a fallback in place of null. It holds only
     * String and boxed Float fields, both of which Java can serialize, so a whole instance can be
     * written with object serialization. The subclasses below add no fields of their own.
     */
    abstract class Style : Serializable {
        /**
         * The only abstract member. Each subclass returns a fixed constant and stores nothing for
         * it, so a style object's type cannot change after construction.
         */
        abstract fun getType(): StyleType

        /**
         * This is the pattern for every String property below. The field stays null until set, and
         * setting null again returns it to the unset state. No format check is made, so any text,
         * for example "#FFFFFF" or "blue", is stored and returned exactly as given.
         */
        private var primaryBackgroundColor: String? = null
        /**
         * Overwrites the value with no condition. For example,
         * setPrimaryBackgroundColor("#000000") followed by setPrimaryBackgroundColor(null) leaves
         * the getter returning "", not "#000000".
         */
        fun setPrimaryBackgroundColor(primaryBackgroundColor: String?) {
            this.primaryBackgroundColor = primaryBackgroundColor
        }
        /**
         * Returns a non-null String; the elvis operator supplies "" when the field is null. An
         * explicit set to "" and never setting the value therefore look the same to every caller.
         */
        fun getPrimaryBackgroundColor(): String {
            return primaryBackgroundColor ?: ""
        }

        /**
         * Independent of primaryBackgroundColor. Nothing copies one into the other, so a style
         * that sets only the primary color still returns "" here.
         */
        private var secondaryBackgroundColor: String? = null
        fun setSecondaryBackgroundColor(secondaryBackgroundColor: String?) {
            this.secondaryBackgroundColor = secondaryBackgroundColor
        }
        fun getSecondaryBackgroundColor(): String {
            return secondaryBackgroundColor ?: ""
        }

        /**
         * The settings page and settings table backgrounds are two separate slots. A caller that
         * wants the table to match the page must set both, because neither getter falls back to
         * the other.
         */
        private var settingsPageBackgroundColor: String? = null
        fun setSettingsPageBackgroundColor(settingsPageBackgroundColor: String?) {
            this.settingsPageBackgroundColor = settingsPageBackgroundColor
        }
        fun getSettingsPageBackgroundColor(): String {
            return settingsPageBackgroundColor ?: ""
        }

        private var settingsTableBackgroundColor: String? = null
        fun setSettingsTableBackgroundColor(settingsTableBackgroundColor: String?) {
            this.settingsTableBackgroundColor = settingsTableBackgroundColor
        }
        fun getSettingsTableBackgroundColor(): String {
            return settingsTableBackgroundColor ?: ""
        }

        /**
         * Stored as free text like the color fields, not as an enum. Any string is accepted, and
         * the fallback is "" like every other text getter.
         */
        private var iosStatusBarStyle: String? = null
        fun setIosStatusBarStyle(iosStatusBarStyle: String?) {
            this.iosStatusBarStyle = iosStatusBarStyle
        }
        fun getIosStatusBarStyle(): String {
            return iosStatusBarStyle ?: ""
        }

        private var highlightedTextColor: String? = null
        fun setHighlightedTextColor(highlightedTextColor: String?) {
            this.highlightedTextColor = highlightedTextColor
        }
        fun getHighlightedTextColor(): String {
            return highlightedTextColor ?: ""
        }

        /**
         * Holds only the color string for the highlighted panel. Its opacity is kept in
         * highlightedPanelOpacity, and nothing here combines the two into one value.
         */
        private var highlightedPanelColor: String? = null
        fun setHighlightedPanelColor(highlightedPanelColor: String?) {
            this.highlightedPanelColor = highlightedPanelColor
        }
        fun getHighlightedPanelColor(): String {
            return highlightedPanelColor ?: ""
        }

        /**
         * First Float property; the pattern repeats for every size and opacity below. The field is
         * null until set, and values are not clamped or range-checked, so 1.5f or -2f is stored as
         * given.
         */
        private var highlightedPanelOpacity: Float? = null
        /**
         * Accepts null to clear the value. For example, setHighlightedPanelOpacity(0.8f) makes the
         * getter return 0.8f, and a later setHighlightedPanelOpacity(null) makes it return 0.0f.
         */
        fun setHighlightedPanelOpacity(highlightedPanelOpacity: Float?) {
            this.highlightedPanelOpacity = highlightedPanelOpacity
        }
        /**
         * Declared to return Float?, but the elvis operator means the value returned is never
         * null. Kotlin callers still see a nullable type and need !!, ?: or a null check to get a
         * plain Float; the same holds for every Float getter in this class.
         */
        fun getHighlightedPanelOpacity(): Float? {
            return highlightedPanelOpacity ?: 0.0f
        }

        private var pageHeaderTextColor: String? = null
        fun setPageHeaderTextColor(pageHeaderTextColor: String?) {
            this.pageHeaderTextColor = pageHeaderTextColor
        }
        fun getPageHeaderTextColor(): String {
            return pageHeaderTextColor ?: ""
        }

        /**
         * Font sizes carry no unit in this class. The value comes back exactly as set, so 17f
         * stays 17f, and 0.0f is both the unset default and a legal stored value.
         */
        private var pageHeaderButtonFontSize: Float? = null
        fun setPageHeaderButtonFontSize(pageHeaderButtonFontSize: Float?) {
            this.pageHeaderButtonFontSize = pageHeaderButtonFontSize
        }
        fun getPageHeaderButtonFontSize(): Float? {
            return pageHeaderButtonFontSize ?: 0.0f
        }

        /**
         * When nothing is set this reads 0.0f, the same number an explicit
         * setNowPlayingOverlayOpacity(0f) produces. A caller that needs to detect "not configured"
         * cannot do it through this getter.
         */
        private var nowPlayingOverlayOpacity: Float? = null
        fun setNowPlayingOverlayOpacity(nowPlayingOverlayOpacity: Float?) {
            this.nowPlayingOverlayOpacity = nowPlayingOverlayOpacity
        }
        fun getNowPlayingOverlayOpacity(): Float? {
            return nowPlayingOverlayOpacity ?: 0.0f
        }

        private var podcastOverlayOpacity: Float? = null
        fun setPodcastOverlayOpacity(podcastOverlayOpacity: Float?) {
            this.podcastOverlayOpacity = podcastOverlayOpacity
        }
        fun getPodcastOverlayOpacity(): Float? {
            return podcastOverlayOpacity ?: 0.0f
        }

        /**
         * The selected podcast overlay opacity is its own field with no fallback to
         * podcastOverlayOpacity. If the plain opacity is 0.6f and this one was never set, this
         * getter still returns 0.0f.
         */
        private var podcastSelectedOverlayOpacity: Float? = null
        fun setPodcastSelectedOverlayOpacity(podcastSelectedOverlayOpacity: Float?) {
            this.podcastSelectedOverlayOpacity = podcastSelectedOverlayOpacity
        }
        fun getPodcastSelectedOverlayOpacity(): Float? {
            return podcastSelectedOverlayOpacity ?: 0.0f
        }

        /**
         * The player values from here through playerTimeFontSize give each text element its own
         * color and size pair. Setting playerTitleFontSize to 20f does not affect
         * playerSubtitleFontSize, which stays 0.0f until set.
         */
        private var playerBackgroundColor: String? = null
        fun setPlayerBackgroundColor(playerBackgroundColor: String?) {
            this.playerBackgroundColor = playerBackgroundColor
        }
        fun getPlayerBackgroundColor(): String {
            return playerBackgroundColor ?: ""
        }

        private var playerTitleTextColor: String? = null
        fun setPlayerTitleTextColor(playerTitleTextColor: String?) {
            this.playerTitleTextColor = playerTitleTextColor
        }
        fun getPlayerTitleTextColor(): String {
            return playerTitleTextColor ?: ""
        }

        private var playerTitleFontSize: Float? = null
        fun setPlayerTitleFontSize(playerTitleFontSize: Float?) {
            this.playerTitleFontSize = playerTitleFontSize
        }

        /**
         * Like every size getter, returns the stored number unchanged, with no minimum applied, so
         * a style built without this value yields a 0.0f title size.
         */
        fun getPlayerTitleFontSize(): Float? {
            return playerTitleFontSize ?: 0.0f
        }

        private var playerSubtitleTextColor: String? = null
        fun setPlayerSubtitleTextColor(playerSubtitleTextColor: String?) {
            this.playerSubtitleTextColor = playerSubtitleTextColor
        }

        fun getPlayerSubtitleTextColor(): String {
            return playerSubtitleTextColor ?: ""
        }

        private var playerSubtitleFontSize: Float? = null
        fun setPlayerSubtitleFontSize(playerSubtitleFontSize: Float?) {
            this.playerSubtitleFontSize = playerSubtitleFontSize
        }

        fun getPlayerSubtitleFontSize(): Float? {
            return playerSubtitleFontSize ?: 0.0f
        }

        private var playerTimeTextColor: String? = null
        fun setPlayerTimeTextColor(playerTimeTextColor: String?) {
            this.playerTimeTextColor = playerTimeTextColor
        }

        fun getPlayerTimeTextColor(): String {
            return playerTimeTextColor ?: ""
        }

        private var playerTimeFontSize: Float? = null
        fun setPlayerTimeFontSize(playerTimeFontSize: Float?) {
            this.playerTimeFontSize = playerTimeFontSize
        }

        fun getPlayerTimeFontSize(): Float? {
            return playerTimeFontSize ?: 0.0f
        }

        /**
         * A blank result from this or any color getter means "unset or explicitly emptied".
         * Converting it is the caller's job; for example, Android's Color.parseColor throws
         * IllegalArgumentException for an empty string, so a caller that parses the value must
         * check for "" first.
         */
        private var progressIndicatorBackgroundColor: String? = null
        fun setProgressIndicatorBackgroundColor(progressIndicatorBackgroundColor: String?) {
            this.progressIndicatorBackgroundColor = progressIndicatorBackgroundColor
        }
        fun getProgressIndicatorBackgroundColor(): String {
            return progressIndicatorBackgroundColor ?: ""
        }

        /**
         * The menu icon color and menuIconOpacity below are held in two fields. Nothing in this
         * class merges them, so a caller that uses the color without the opacity, or the reverse,
         * gets only what it reads.
         */
        private var menuIconColor: String? = null
        fun setMenuIconColor(menuIconColor: String?) {
            this.menuIconColor = menuIconColor
        }
        fun getMenuIconColor(): String {
            return menuIconColor ?: ""
        }

        private var menuIconOpacity: Float? = null
        fun setMenuIconOpacity(menuIconOpacity: Float?) {
            this.menuIconOpacity = menuIconOpacity
        }
        fun getMenuIconOpacity(): Float? {
            return menuIconOpacity ?: 0.0f
        }

        private var menuTextColor: String? = null
        fun setMenuTextColor(menuTextColor: String?) {
            this.menuTextColor = menuTextColor
        }
        fun getMenuTextColor(): String {
            return menuTextColor ?: ""
        }

        /**
         * Applies to the plain menu only. menuGridFontSize further down is a separate field, and
         * neither falls back to the other.
         */
        private var menuFontSize: Float? = null
        fun setMenuFontSize(menuFontSize: Float?) {
            this.menuFontSize = menuFontSize
        }
        fun getMenuFontSize(): Float? {
            return menuFontSize ?: 0.0f
        }

        /**
         * The grid menu values are separate from the plain menu values above. For example,
         * menuGridTextColor does not fall back to menuTextColor and returns "" until it is set
         * itself.
         */
        private var menuGridTextColor: String? = null
        fun setMenuGridTextColor(menuGridTextColor: String?) {
            this.menuGridTextColor = menuGridTextColor
        }
        fun getMenuGridTextColor(): String {
            return menuGridTextColor ?: ""
        }

        private var menuGridIconColor: String? = null
        fun setMenuGridIconColor(menuGridIconColor: String?) {
            this.menuGridIconColor = menuGridIconColor
        }
        fun getMenuGridIconColor(): String {
            return menuGridIconColor ?: ""
        }

        /**
         * menuGridSelectedColor and menuGridSelectedColorSolid are independent strings. Setting
         * one leaves the other returning "".
         */
        private var menuGridSelectedColor: String? = null
        fun setMenuGridSelectedColor(menuGridSelectedColor: String?) {
            this.menuGridSelectedColor = menuGridSelectedColor
        }
        fun getMenuGridSelectedColor(): String {
            return menuGridSelectedColor ?: ""
        }

        private var menuGridSelectedColorSolid: String? = null
        fun setMenuGridSelectedColorSolid(menuGridSelectedColorSolid: String?) {
            this.menuGridSelectedColorSolid = menuGridSelectedColorSolid
        }
        fun getMenuGridSelectedColorSolid(): String {
            return menuGridSelectedColorSolid ?: ""
        }

        /**
         * The unselected grid color has no link to the selected ones. Each of the three grid state
         * colors must be set on its own.
         */
        private var menuGridUnselectedColor: String? = null
        fun setMenuGridUnselectedColor(menuGridUnselectedColor: String?) {
            this.menuGridUnselectedColor = menuGridUnselectedColor
        }
        fun getMenuGridUnselectedColor(): String {
            return menuGridUnselectedColor ?: ""
        }

        private var menuGridFontSize: Float? = null
        fun setMenuGridFontSize(menuGridFontSize: Float?) {
            this.menuGridFontSize = menuGridFontSize
        }
        fun getMenuGridFontSize(): Float? {
            return menuGridFontSize ?: 0.0f
        }

        /**
         * The show name, time and description values each come as a color plus a size. On a fresh
         * style, getShowNameTextColor() returns "" and getShowNameFontSize() returns 0.0f.
         */
        private var showNameTextColor: String? = null
        fun setShowNameTextColor(showNameTextColor: String?) {
            this.showNameTextColor = showNameTextColor
        }
        fun getShowNameTextColor(): String {
            return showNameTextColor ?: ""
        }

        private var showNameFontSize: Float? = null
        fun setShowNameFontSize(showNameFontSize: Float?) {
            this.showNameFontSize = showNameFontSize
        }
        fun getShowNameFontSize(): Float? {
            return showNameFontSize ?: 0.0f
        }

        private var showTimeTextColor: String? = null
        fun setShowTimeTextColor(showTimeTextColor: String?) {
            this.showTimeTextColor = showTimeTextColor
        }
        fun getShowTimeTextColor(): String {
            return showTimeTextColor ?: ""
        }

        private var showTimeFontSize: Float? = null
        fun setShowTimeFontSize(showTimeFontSize: Float?) {
            this.showTimeFontSize = showTimeFontSize
        }
        fun getShowTimeFontSize(): Float? {
            return showTimeFontSize ?: 0.0f
        }

        private var showDescriptionTextColor: String? = null
        fun setShowDescriptionTextColor(showDescriptionTextColor: String?) {
            this.showDescriptionTextColor = showDescriptionTextColor
        }
        fun getShowDescriptionTextColor(): String {
            return showDescriptionTextColor ?: ""
        }

        private var showDescriptionFontSize: Float? = null
        fun setShowDescriptionFontSize(showDescriptionFontSize: Float?) {
            this.showDescriptionFontSize = showDescriptionFontSize
        }
        fun getShowDescriptionFontSize(): Float? {
            return showDescriptionFontSize ?: 0.0f
        }

        /**
         * The block label and section header values below follow the same color-plus-size shape,
         * each in separate fields with their own fallbacks.
         */
        private var blockLabelTextColor: String? = null
        fun setBlockLabelTextColor(blockLabelTextColor: String?) {
            this.blockLabelTextColor = blockLabelTextColor
        }
        fun getBlockLabelTextColor(): String {
            return blockLabelTextColor ?: ""
        }

        private var blockLabelFontSize: Float? = null
        fun setBlockLabelFontSize(blockLabelFontSize: Float?) {
            this.blockLabelFontSize = blockLabelFontSize
        }
        fun getBlockLabelFontSize(): Float? {
            return blockLabelFontSize ?: 0.0f
        }

        private var sectionHeaderTextColor: String? = null
        fun setSectionHeaderTextColor(sectionHeaderTextColor: String?) {
            this.sectionHeaderTextColor = sectionHeaderTextColor
        }
        fun getSectionHeaderTextColor(): String {
            return sectionHeaderTextColor ?: ""
        }

        private var sectionHeaderFontSize: Float? = null
        fun setSectionHeaderFontSize(sectionHeaderFontSize: Float?) {
            this.sectionHeaderFontSize = sectionHeaderFontSize
        }
        fun getSectionHeaderFontSize(): Float? {
            return sectionHeaderFontSize ?: 0.0f
        }

        /**
         * Each Inverse color field, here and for track artist, rss title, coming-up and list
         * values, is a separate slot with no link to its base color. A style that sets
         * trackTitleTextColor to "#000000" but no inverse still returns "" from
         * getTrackTitleTextColorInverse().
         */
        private var trackTitleTextColor: String? = null
        fun setTrackTitleTextColor(trackTitleTextColor: String?) {
            this.trackTitleTextColor = trackTitleTextColor
        }
        fun getTrackTitleTextColor(): String {
            return trackTitleTextColor ?: ""
        }

        private var trackTitleTextColorInverse: String? = null
        fun setTrackTitleTextColorInverse(trackTitleTextColorInverse: String?) {
            this.trackTitleTextColorInverse = trackTitleTextColorInverse
        }
        fun getTrackTitleTextColorInverse(): String {
            return trackTitleTextColorInverse ?: ""
        }

        /**
         * Inverse variants in this class exist only for colors. The track title has this one size
         * field, which is read the same way whichever color is in use.
         */
        private var trackTitleFontSize: Float? = null
        fun setTrackTitleFontSize(trackTitleFontSize: Float?) {
            this.trackTitleFontSize = trackTitleFontSize
        }
        fun getTrackTitleFontSize(): Float? {
            return trackTitleFontSize ?: 0.0f
        }

        /**
         * The track artist has the same three-field set as the track title: base color, inverse
         * color and size. None of them is filled from the title values.
         */
        private var trackArtistTextColor: String? = null
        fun setTrackArtistTextColor(trackArtistTextColor: String?) {
            this.trackArtistTextColor = trackArtistTextColor
        }
        fun getTrackArtistTextColor(): String {
            return trackArtistTextColor ?: ""
        }

        private var trackArtistTextColorInverse: String? = null
        fun setTrackArtistTextColorInverse(trackArtistTextColorInverse: String?) {
            this.trackArtistTextColorInverse = trackArtistTextColorInverse
        }
        fun getTrackArtistTextColorInverse(): String {
            return trackArtistTextColorInverse ?: ""
        }

        private var trackArtistFontSize: Float? = null
        fun setTrackArtistFontSize(trackArtistFontSize: Float?) {
            this.trackArtistFontSize = trackArtistFontSize
        }
        fun getTrackArtistFontSize(): Float? {
            return trackArtistFontSize ?: 0.0f
        }

        /**
         * The social title, time and body values each pair a color with a size. Each reads "" or
         * 0.0f until it is set.
         */
        private var socialTitleTextColor: String? = null
        fun setSocialTitleTextColor(socialTitleTextColor: String?) {
            this.socialTitleTextColor = socialTitleTextColor
        }
        fun getSocialTitleTextColor(): String {
            return socialTitleTextColor ?: ""
        }

        private var socialTitleFontSize: Float? = null
        fun setSocialTitleFontSize(socialTitleFontSize: Float?) {
            this.socialTitleFontSize = socialTitleFontSize
        }
        fun getSocialTitleFontSize(): Float? {
            return socialTitleFontSize ?: 0.0f
        }

        private var socialTimeTextColor: String? = null
        fun setSocialTimeTextColor(socialTimeTextColor: String?) {
            this.socialTimeTextColor = socialTimeTextColor
        }
        fun getSocialTimeTextColor(): String {
            return socialTimeTextColor ?: ""
        }

        private var socialTimeFontSize: Float? = null
        fun setSocialTimeFontSize(socialTimeFontSize: Float?) {
            this.socialTimeFontSize = socialTimeFontSize
        }
        fun getSocialTimeFontSize(): Float? {
            return socialTimeFontSize ?: 0.0f
        }

        private var socialBodyTextColor: String? = null
        fun setSocialBodyTextColor(socialBodyTextColor: String?) {
            this.socialBodyTextColor = socialBodyTextColor
        }
        fun getSocialBodyTextColor(): String {
            return socialBodyTextColor ?: ""
        }

        private var socialBodyFontSize: Float? = null
        fun setSocialBodyFontSize(socialBodyFontSize: Float?) {
            this.socialBodyFontSize = socialBodyFontSize
        }
        fun getSocialBodyFontSize(): Float? {
            return socialBodyFontSize ?: 0.0f
        }

        /**
         * The rss list values are separate from the rssDetail values further down. Setting
         * rssTitleFontSize leaves rssDetailTitleFontSize at 0.0f.
         */
        private var rssTitleTextColor: String? = null
        fun setRssTitleTextColor(rssTitleTextColor: String?) {
            this.rssTitleTextColor = rssTitleTextColor
        }
        fun getRssTitleTextColor(): String {
            return rssTitleTextColor ?: ""
        }

        private var rssTitleTextColorInverse: String? = null
        fun setRssTitleTextColorInverse(rssTitleTextColorInverse: String?) {
            this.rssTitleTextColorInverse = rssTitleTextColorInverse
        }
        fun getRssTitleTextColorInverse(): String {
            return rssTitleTextColorInverse ?: ""
        }

        private var rssTitleFontSize: Float? = null
        fun setRssTitleFontSize(rssTitleFontSize: Float?) {
            this.rssTitleFontSize = rssTitleFontSize
        }
        fun getRssTitleFontSize(): Float? {
            return rssTitleFontSize ?: 0.0f
        }

        /**
         * The rss date has a color and a size but no inverse color, unlike the rss title above it.
         */
        private var rssDateTextColor: String? = null
        fun setRssDateTextColor(rssDateTextColor: String?) {
            this.rssDateTextColor = rssDateTextColor
        }
        fun getRssDateTextColor(): String {
            return rssDateTextColor ?: ""
        }

        private var rssDateFontSize: Float? = null
        fun setRssDateFontSize(rssDateFontSize: Float?) {
            this.rssDateFontSize = rssDateFontSize
        }
        fun getRssDateFontSize(): Float? {
            return rssDateFontSize ?: 0.0f
        }

        /**
         * Both the coming-up title and the coming-up time have an inverse color in addition to the
         * base color. Their font sizes each have a single field.
         */
        private var comingUpTitleTextColor: String? = null
        fun setComingUpTitleTextColor(comingUpTitleTextColor: String?) {
            this.comingUpTitleTextColor = comingUpTitleTextColor
        }
        fun getComingUpTitleTextColor(): String {
            return comingUpTitleTextColor ?: ""
        }

        private var comingUpTitleTextColorInverse: String? = null
        fun setComingUpTitleTextColorInverse(comingUpTitleTextColorInverse: String?) {
            this.comingUpTitleTextColorInverse = comingUpTitleTextColorInverse
        }
        fun getComingUpTitleTextColorInverse(): String {
            return comingUpTitleTextColorInverse ?: ""
        }

        private var comingUpTitleFontSize: Float? = null
        fun setComingUpTitleFontSize(comingUpTitleFontSize: Float?) {
            this.comingUpTitleFontSize = comingUpTitleFontSize
        }
        fun getComingUpTitleFontSize(): Float? {
            return comingUpTitleFontSize ?: 0.0f
        }

        private var comingUpTimeTextColor: String? = null
        fun setComingUpTimeTextColor(comingUpTimeTextColor: String?) {
            this.comingUpTimeTextColor = comingUpTimeTextColor
        }
        fun getComingUpTimeTextColor(): String {
            return comingUpTimeTextColor ?: ""
        }

        private var comingUpTimeTextColorInverse: String? = null
        fun setComingUpTimeTextColorInverse(comingUpTimeTextColorInverse: String?) {
            this.comingUpTimeTextColorInverse = comingUpTimeTextColorInverse
        }
        fun getComingUpTimeTextColorInverse(): String {
            return comingUpTimeTextColorInverse ?: ""
        }

        private var comingUpTimeFontSize: Float? = null
        fun setComingUpTimeFontSize(comingUpTimeFontSize: Float?) {
            this.comingUpTimeFontSize = comingUpTimeFontSize
        }
        fun getComingUpTimeFontSize(): Float? {
            return comingUpTimeFontSize ?: 0.0f
        }

        /**
         * The list title and list description each have base and inverse colors, while the list
         * detail, the separator and the error text below have only a base color.
         */
        private var listTitleTextColor: String? = null
        fun setListTitleTextColor(listTitleTextColor: String?) {
            this.listTitleTextColor = listTitleTextColor
        }
        fun getListTitleTextColor(): String {
            return listTitleTextColor ?: ""
        }

        private var listTitleTextColorInverse: String? = null
        fun setListTitleTextColorInverse(listTitleTextColorInverse: String?) {
            this.listTitleTextColorInverse = listTitleTextColorInverse
        }
        fun getListTitleTextColorInverse(): String {
            return listTitleTextColorInverse ?: ""
        }

        private var listTitleFontSize: Float? = null
        fun setListTitleFontSize(listTitleFontSize: Float?) {
            this.listTitleFontSize = listTitleFontSize
        }
        fun getListTitleFontSize(): Float? {
            return listTitleFontSize ?: 0.0f
        }

        private var listDescriptionTextColor: String? = null
        fun setListDescriptionTextColor(listDescriptionTextColor: String?) {
            this.listDescriptionTextColor = listDescriptionTextColor
        }
        fun getListDescriptionTextColor(): String {
            return listDescriptionTextColor ?: ""
        }

        private var listDescriptionTextColorInverse: String? = null
        fun setListDescriptionTextColorInverse(listDescriptionTextColorInverse: String?) {
            this.listDescriptionTextColorInverse = listDescriptionTextColorInverse
        }
        fun getListDescriptionTextColorInverse(): String {
            return listDescriptionTextColorInverse ?: ""
        }

        private var listDescriptionFontSize: Float? = null
        fun setListDescriptionFontSize(listDescriptionFontSize: Float?) {
            this.listDescriptionFontSize = listDescriptionFontSize
        }
        fun getListDescriptionFontSize(): Float? {
            return listDescriptionFontSize ?: 0.0f
        }

        private var listDetailTextColor: String? = null
        fun setListDetailTextColor(listDetailTextColor: String?) {
            this.listDetailTextColor = listDetailTextColor
        }
        fun getListDetailTextColor(): String {
            return listDetailTextColor ?: ""
        }

        private var listDetailFontSize: Float? = null
        fun setListDetailFontSize(listDetailFontSize: Float?) {
            this.listDetailFontSize = listDetailFontSize
        }
        fun getListDetailFontSize(): Float? {
            return listDetailFontSize ?: 0.0f
        }

        /**
         * The list separator has a color only, with no size or opacity field, so any thickness or
         * alpha comes from outside this class.
         */
        private var listSeparatorColor: String? = null
        fun setListSeparatorColor(listSeparatorColor: String?) {
            this.listSeparatorColor = listSeparatorColor
        }
        fun getListSeparatorColor(): String {
            return listSeparatorColor ?: ""
        }

        /**
         * The selected text colors for the day of week and the day of month are stored separately
         * from the normal ones and do not fall back to them. An unset selected color reads "" even
         * when the normal color is set.
         */
        private var scheduleDayOfWeekTextColor: String? = null
        fun setScheduleDayOfWeekTextColor(scheduleDayOfWeekTextColor: String?) {
            this.scheduleDayOfWeekTextColor = scheduleDayOfWeekTextColor
        }
        fun getScheduleDayOfWeekTextColor(): String {
            return scheduleDayOfWeekTextColor ?: ""
        }

        private var scheduleDayOfWeekSelectedTextColor: String? = null
        fun setScheduleDayOfWeekSelectedTextColor(scheduleDayOfWeekSelectedTextColor: String?) {
            this.scheduleDayOfWeekSelectedTextColor = scheduleDayOfWeekSelectedTextColor
        }
        fun getScheduleDayOfWeekSelectedTextColor(): String {
            return scheduleDayOfWeekSelectedTextColor ?: ""
        }

        private var scheduleDayOfWeekFontSize: Float? = null
        fun setScheduleDayOfWeekFontSize(scheduleDayOfWeekFontSize: Float?) {
            this.scheduleDayOfWeekFontSize = scheduleDayOfWeekFontSize
        }
        fun getScheduleDayOfWeekFontSize(): Float? {
            return scheduleDayOfWeekFontSize ?: 0.0f
        }

        private var scheduleDayOfMonthTextColor: String? = null
        fun setScheduleDayOfMonthTextColor(scheduleDayOfMonthTextColor: String?) {
            this.scheduleDayOfMonthTextColor = scheduleDayOfMonthTextColor
        }
        fun getScheduleDayOfMonthTextColor(): String {
            return scheduleDayOfMonthTextColor ?: ""
        }

        private var scheduleDayOfMonthSelectedTextColor: String? = null
        fun setScheduleDayOfMonthSelectedTextColor(scheduleDayOfMonthSelectedTextColor: String?) {
            this.scheduleDayOfMonthSelectedTextColor = scheduleDayOfMonthSelectedTextColor
        }
        fun getScheduleDayOfMonthSelectedTextColor(): String {
            return scheduleDayOfMonthSelectedTextColor ?: ""
        }

        private var scheduleDayOfMonthFontSize: Float? = null
        fun setScheduleDayOfMonthFontSize(scheduleDayOfMonthFontSize: Float?) {
            this.scheduleDayOfMonthFontSize = scheduleDayOfMonthFontSize
        }
        fun getScheduleDayOfMonthFontSize(): Float? {
            return scheduleDayOfMonthFontSize ?: 0.0f
        }

        /**
         * The settings text values are separate from settingsPageBackgroundColor and
         * settingsTableBackgroundColor at the top. Filling the backgrounds leaves these at "" and
         * 0.0f.
         */
        private var settingsTextColor: String? = null
        fun setSettingsTextColor(settingsTextColor: String?) {
            this.settingsTextColor = settingsTextColor
        }
        fun getSettingsTextColor(): String {
            return settingsTextColor ?: ""
        }

        private var settingsFontSize: Float? = null
        fun setSettingsFontSize(settingsFontSize: Float?) {
            this.settingsFontSize = settingsFontSize
        }
        fun getSettingsFontSize(): Float? {
            return settingsFontSize ?: 0.0f
        }

        /**
         * A lone size with no matching color field in this class. It reads 0.0f when unset.
         */
        private var homeSeeAllFontSize: Float? = null
        fun setHomeSeeAllFontSize(homeSeeAllFontSize: Float?) {
            this.homeSeeAllFontSize = homeSeeAllFontSize
        }
        fun getHomeSeeAllFontSize(): Float? {
            return homeSeeAllFontSize ?: 0.0f
        }

        /**
         * The list error text has its own color and size and does not fall back to the other list
         * text values.
         */
        private var listErrorTextColor: String? = null
        fun setListErrorTextColor(listErrorTextColor: String?) {
            this.listErrorTextColor = listErrorTextColor
        }
        fun getListErrorTextColor(): String {
            return listErrorTextColor ?: ""
        }

        private var listErrorFontSize: Float? = null
        fun setListErrorFontSize(listErrorFontSize: Float?) {
            this.listErrorFontSize = listErrorFontSize
        }
        fun getListErrorFontSize(): Float? {
            return listErrorFontSize ?: 0.0f
        }

        private var recordTitleTextColor: String? = null
        fun setRecordTitleTextColor(recordTitleTextColor: String?) {
            this.recordTitleTextColor = recordTitleTextColor
        }
        fun getRecordTitleTextColor(): String {
            return recordTitleTextColor ?: ""
        }

        private var recordTitleFontSize: Float? = null
        fun setRecordTitleFontSize(recordTitleFontSize: Float?) {
            this.recordTitleFontSize = recordTitleFontSize
        }
        fun getRecordTitleFontSize(): Float? {
            return recordTitleFontSize ?: 0.0f
        }

        /**
         * The menu station background is split into a color and an opacity. The other-stations
         * background below repeats that split in its own two fields, with no sharing between them.
         */
        private var menuStationBackgroundColor: String? = null
        fun setMenuStationBackgroundColor(menuStationBackgroundColor: String?) {
            this.menuStationBackgroundColor = menuStationBackgroundColor
        }
        fun getMenuStationBackgroundColor(): String {
            return menuStationBackgroundColor ?: ""
        }

        private var menuStationBackgroundOpacity: Float? = null
        fun setMenuStationBackgroundOpacity(menuStationBackgroundOpacity: Float?) {
            this.menuStationBackgroundOpacity = menuStationBackgroundOpacity
        }
        fun getMenuStationBackgroundOpacity(): Float? {
            return menuStationBackgroundOpacity ?: 0.0f
        }

        private var menuOtherStationsBackgroundColor: String? = null
        fun setMenuOtherStationsBackgroundColor(menuOtherStationsBackgroundColor: String?) {
            this.menuOtherStationsBackgroundColor = menuOtherStationsBackgroundColor
        }
        fun getMenuOtherStationsBackgroundColor(): String {
            return menuOtherStationsBackgroundColor ?: ""
        }

        private var menuOtherStationsBackgroundOpacity: Float? = null
        fun setMenuOtherStationsBackgroundOpacity(menuOtherStationsBackgroundOpacity: Float?) {
            this.menuOtherStationsBackgroundOpacity = menuOtherStationsBackgroundOpacity
        }
        fun getMenuOtherStationsBackgroundOpacity(): Float? {
            return menuOtherStationsBackgroundOpacity ?: 0.0f
        }

        /**
         * Separate from playerBackgroundColor near the top. Setting the player background does not
         * fill this, so it still returns "" until it is set directly.
         */
        private var playerImageBackgroundColor: String? = null
        fun setPlayerImageBackgroundColor(playerImageBackgroundColor: String?) {
            this.playerImageBackgroundColor = playerImageBackgroundColor
        }
        fun getPlayerImageBackgroundColor(): String {
            return playerImageBackgroundColor ?: ""
        }

        /**
         * The rssDetail values here cover the background, title, date and body. Each field is
         * independent of the rss list values above, and each falls back to "" or 0.0f on its own.
         */
        private var rssDetailBackgroundColor: String? = null
        fun setRssDetailBackgroundColor(rssDetailBackgroundColor: String?) {
            this.rssDetailBackgroundColor = rssDetailBackgroundColor
        }
        fun getRssDetailBackgroundColor(): String {
            return rssDetailBackgroundColor ?: ""
        }

        private var rssDetailTitleTextColor: String? = null
        fun setRssDetailTitleTextColor(rssDetailTitleTextColor: String?) {
            this.rssDetailTitleTextColor = rssDetailTitleTextColor
        }
        fun getRssDetailTitleTextColor(): String {
            return rssDetailTitleTextColor ?: ""
        }

        private var rssDetailTitleFontSize: Float? = null
        fun setRssDetailTitleFontSize(rssDetailTitleFontSize: Float?) {
            this.rssDetailTitleFontSize = rssDetailTitleFontSize
        }
        fun getRssDetailTitleFontSize(): Float? {
            return rssDetailTitleFontSize ?: 0.0f
        }

        private var rssDetailDateTextColor: String? = null
        fun setRssDetailDateTextColor(rssDetailDateTextColor: String?) {
            this.rssDetailDateTextColor = rssDetailDateTextColor
        }
        fun getRssDetailDateTextColor(): String {
            return rssDetailDateTextColor ?: ""
        }

        private var rssDetailDateFontSize: Float? = null
        fun setRssDetailDateFontSize(rssDetailDateFontSize: Float?) {
            this.rssDetailDateFontSize = rssDetailDateFontSize
        }
        fun getRssDetailDateFontSize(): Float? {
            return rssDetailDateFontSize ?: 0.0f
        }

        private var rssDetailBodyTextColor: String? = null
        fun setRssDetailBodyTextColor(rssDetailBodyTextColor: String?) {
            this.rssDetailBodyTextColor = rssDetailBodyTextColor
        }
        fun getRssDetailBodyTextColor(): String {
            return rssDetailBodyTextColor ?: ""
        }

        private var rssDetailBodyFontSize: Float? = null
        fun setRssDetailBodyFontSize(rssDetailBodyFontSize: Float?) {
            this.rssDetailBodyFontSize = rssDetailBodyFontSize
        }
        fun getRssDetailBodyFontSize(): Float? {
            return rssDetailBodyFontSize ?: 0.0f
        }

        private var sleepTimerClockTextColor: String? = null
        fun setSleepTimerClockTextColor(sleepTimerClockTextColor: String?) {
            this.sleepTimerClockTextColor = sleepTimerClockTextColor
        }
        fun getSleepTimerClockTextColor(): String {
            return sleepTimerClockTextColor ?: ""
        }

        /**
         * Named TextSize rather than FontSize but stored and defaulted the same way, returning
         * 0.0f when unset.
         */
        private var sleepTimerClockTextSize: Float? = null
        fun setSleepTimerClockTextSize(sleepTimerClockTextSize: Float?) {
            this.sleepTimerClockTextSize = sleepTimerClockTextSize
        }
        fun getSleepTimerClockTextSize(): Float? {
            return sleepTimerClockTextSize ?: 0.0f
        }

        /**
         * The home carousel show text has both a color and a size, while the on-air text below has
         * a color only.
         */
        private var homeCarouselShowTextColor: String? = null
        fun setHomeCarouselShowTextColor(homeCarouselShowTextColor: String?) {
            this.homeCarouselShowTextColor = homeCarouselShowTextColor
        }
        fun getHomeCarouselShowTextColor(): String {
            return homeCarouselShowTextColor ?: ""
        }

        private var homeCarouselShowFontSize: Float? = null
        fun setHomeCarouselShowFontSize(homeCarouselShowFontSize: Float?) {
            this.homeCarouselShowFontSize = homeCarouselShowFontSize
        }
        fun getHomeCarouselShowFontSize(): Float? {
            return homeCarouselShowFontSize ?: 0.0f
        }

        private var homeCarouselOnAirTextColor: String? = null
        fun setHomeCarouselOnAirTextColor(homeCarouselOnAirTextColor: String?) {
            this.homeCarouselOnAirTextColor = homeCarouselOnAirTextColor
        }
        fun getHomeCarouselOnAirTextColor(): String {
            return homeCarouselOnAirTextColor ?: ""
        }

        /**
         * A single background color for cards. It is stored and returned like every other text
         * value, with "" when unset.
         */
        private var cardThemeBackgroundColor: String? = null
        fun setCardThemeBackgroundColor(cardThemeBackgroundColor: String?) {
            this.cardThemeBackgroundColor = cardThemeBackgroundColor
        }
        fun getCardThemeBackgroundColor(): String {
            return cardThemeBackgroundColor ?: ""
        }

        /**
         * The onboarding button and onboarding text values each pair a size with a color. Here the
         * size field comes before the color, but that order has no effect on behavior.
         */
        private var fmOnboardingButtonFontSize: Float? = null
        fun setFmOnboardingButtonFontSize(fmOnboardingButtonFontSize: Float?) {
            this.fmOnboardingButtonFontSize = fmOnboardingButtonFontSize
        }
        fun getFmOnboardingButtonFontSize(): Float? {
            return fmOnboardingButtonFontSize ?: 0.0f
        }

        private var fmOnboardingButtonTextColor: String? = null
        fun setFmOnboardingButtonTextColor(fmOnboardingButtonTextColor: String?) {
            this.fmOnboardingButtonTextColor = fmOnboardingButtonTextColor
        }
        fun getFmOnboardingButtonTextColor(): String {
            return fmOnboardingButtonTextColor ?: ""
        }

        private var fmOnboardingFontSize: Float? = null
        fun setFmOnboardingFontSize(fmOnboardingFontSize: Float?) {
            this.fmOnboardingFontSize = fmOnboardingFontSize
        }
        fun getFmOnboardingFontSize(): Float? {
            return fmOnboardingFontSize ?: 0.0f
        }

        private var fmOnboardingTextColor: String? = null
        fun setFmOnboardingTextColor(fmOnboardingTextColor: String?) {
            this.fmOnboardingTextColor = fmOnboardingTextColor
        }
        fun getFmOnboardingTextColor(): String {
            return fmOnboardingTextColor ?: ""
        }

        /**
         * The area description text, areas table and areas page values are separate from the
         * settings page and table backgrounds at the top, and none of them falls back to those.
         */
        private var areaDescriptionFontSize: Float? = null
        fun setAreaDescriptionFontSize(areaDescriptionFontSize: Float?) {
            this.areaDescriptionFontSize = areaDescriptionFontSize
        }
        fun getAreaDescriptionFontSize(): Float? {
            return areaDescriptionFontSize ?: 0.0f
        }

        private var areaDescriptionTextColor: String? = null
        fun setAreaDescriptionTextColor(areaDescriptionTextColor: String?) {
            this.areaDescriptionTextColor = areaDescriptionTextColor
        }
        fun getAreaDescriptionTextColor(): String {
            return areaDescriptionTextColor ?: ""
        }

        private var areasTableBackgroundColor: String? = null
        fun setAreasTableBackgroundColor(areasTableBackgroundColor: String?) {
            this.areasTableBackgroundColor = areasTableBackgroundColor
        }
        fun getAreasTableBackgroundColor(): String {
            return areasTableBackgroundColor ?: ""
        }

        private var areasPageBackgroundColor: String? = null
        fun setAreasPageBackgroundColor(areasPageBackgroundColor: String?) {
            this.areasPageBackgroundColor = areasPageBackgroundColor
        }
        fun getAreasPageBackgroundColor(): String {
            return areasPageBackgroundColor ?: ""
        }

        /**
         * The search results query text has a size and a color, each with the usual "" or 0.0f
         * fallback.
         */
        private var searchResultsQueryFontSize: Float? = null
        fun setSearchResultsQueryFontSize(searchResultsQueryFontSize: Float?) {
            this.searchResultsQueryFontSize = searchResultsQueryFontSize
        }
        fun getSearchResultsQueryFontSize(): Float? {
            return searchResultsQueryFontSize ?: 0.0f
        }

        private var searchResultsQueryTextColor: String? = null
        fun setSearchResultsQueryTextColor(searchResultsQueryTextColor: String?) {
            this.searchResultsQueryTextColor = searchResultsQueryTextColor
        }
        fun getSearchResultsQueryTextColor(): String {
            return searchResultsQueryTextColor ?: ""
        }

        /**
         * The privacy header, body and button values each pair a size with a color.
         * privacyPrimaryBackground and privacySecondaryBackground below are distinct from
         * primaryBackgroundColor and secondaryBackgroundColor and do not fall back to them.
         */
        private var privacyHeaderFontSize: Float? = null
        fun setPrivacyHeaderFontSize(privacyHeaderFontSize: Float?) {
            this.privacyHeaderFontSize = privacyHeaderFontSize
        }
        fun getPrivacyHeaderFontSize(): Float? {
            return privacyHeaderFontSize ?: 0.0f
        }

        private var privacyHeaderTextColor: String? = null
        fun setPrivacyHeaderTextColor(privacyHeaderTextColor: String?) {
            this.privacyHeaderTextColor = privacyHeaderTextColor
        }
        fun getPrivacyHeaderTextColor(): String {
            return privacyHeaderTextColor ?: ""
        }

        private var privacyBodyFontSize: Float? = null
        fun setPrivacyBodyFontSize(privacyBodyFontSize: Float?) {
            this.privacyBodyFontSize = privacyBodyFontSize
        }
        fun getPrivacyBodyFontSize(): Float? {
            return privacyBodyFontSize ?: 0.0f
        }

        private var privacyBodyTextColor: String? = null
        fun setPrivacyBodyTextColor(privacyBodyTextColor: String?) {
            this.privacyBodyTextColor = privacyBodyTextColor
        }
        fun getPrivacyBodyTextColor(): String {
            return privacyBodyTextColor ?: ""
        }

        private var privacyButtonFontSize: Float? = null
        fun setPrivacyButtonFontSize(privacyButtonFontSize: Float?) {
            this.privacyButtonFontSize = privacyButtonFontSize
        }
        fun getPrivacyButtonFontSize(): Float? {
            return privacyButtonFontSize ?: 0.0f
        }

        private var privacyButtonTextColor: String? = null
        fun setPrivacyButtonTextColor(privacyButtonTextColor: String?) {
            this.privacyButtonTextColor = privacyButtonTextColor
        }
        fun getPrivacyButtonTextColor(): String {
            return privacyButtonTextColor ?: ""
        }

        /**
         * Named without a Color suffix, but it is a plain string like the other text values,
         * returned verbatim or as "" when unset.
         */
        private var privacyPrimaryBackground: String? = null
        fun setPrivacyPrimaryBackground(privacyPrimaryBackground: String?) {
            this.privacyPrimaryBackground = privacyPrimaryBackground
        }
        fun getPrivacyPrimaryBackground(): String {
            return privacyPrimaryBackground ?: ""
        }

        private var privacySecondaryBackground: String? = null
        fun setPrivacySecondaryBackground(privacySecondaryBackground: String?) {
            this.privacySecondaryBackground = privacySecondaryBackground
        }
        fun getPrivacySecondaryBackground(): String {
            return privacySecondaryBackground ?: ""
        }

        /**
         * The login values from here through loginTextFieldColor cover the background, two heading
         * levels, the next button, the terms text and the Idp button. Each is its own field with
         * the usual fallback.
         */
        private var loginBackgroundColor: String? = null
        fun setLoginBackgroundColor(loginBackgroundColor: String?) {
            this.loginBackgroundColor = loginBackgroundColor
        }
        fun getLoginBackgroundColor(): String {
            return loginBackgroundColor ?: ""
        }

        private var loginTextHeadingOneFontSize: Float? = null
        fun setLoginTextHeadingOneFontSize(loginTextHeadingOneFontSize: Float?) {
            this.loginTextHeadingOneFontSize = loginTextHeadingOneFontSize
        }
        fun getLoginTextHeadingOneFontSize(): Float? {
            return loginTextHeadingOneFontSize ?: 0.0f
        }

        private var loginTextHeadingOneColor: String? = null
        fun setLoginTextHeadingOneColor(loginTextHeadingOneColor: String?) {
            this.loginTextHeadingOneColor = loginTextHeadingOneColor
        }
        fun getLoginTextHeadingOneColor(): String {
            return loginTextHeadingOneColor ?: ""
        }

        private var loginTextHeadingTwoFontSize: Float? = null
        fun setLoginTextHeadingTwoFontSize(loginTextHeadingTwoFontSize: Float?) {
            this.loginTextHeadingTwoFontSize = loginTextHeadingTwoFontSize
        }
        fun getLoginTextHeadingTwoFontSize(): Float? {
            return loginTextHeadingTwoFontSize ?: 0.0f
        }

        private var loginTextHeadingTwoColor: String? = null
        fun setLoginTextHeadingTwoColor(loginTextHeadingTwoColor: String?) {
            this.loginTextHeadingTwoColor = loginTextHeadingTwoColor
        }
        fun getLoginTextHeadingTwoColor(): String {
            return loginTextHeadingTwoColor ?: ""
        }

        private var loginNextButtonFontSize: Float? = null
        fun setLoginNextButtonFontSize(loginNextButtonFontSize: Float?) {
            this.loginNextButtonFontSize = loginNextButtonFontSize
        }
        fun getLoginNextButtonFontSize(): Float? {
            return loginNextButtonFontSize ?: 0.0f
        }

        private var loginNextButtonTextColor: String? = null
        fun setLoginNextButtonTextColor(loginNextButtonTextColor: String?) {
            this.loginNextButtonTextColor = loginNextButtonTextColor
        }
        fun getLoginNextButtonTextColor(): String {
            return loginNextButtonTextColor ?: ""
        }

        private var loginTextTermsFontSize: Float? = null
        fun setLoginTextTermsFontSize(loginTextTermsFontSize: Float?) {
            this.loginTextTermsFontSize = loginTextTermsFontSize
        }
        fun getLoginTextTermsFontSize(): Float? {
            return loginTextTermsFontSize ?: 0.0f
        }

        private var loginTextTermsColor: String? = null
        fun setLoginTextTermsColor(loginTextTermsColor: String?) {
            this.loginTextTermsColor = loginTextTermsColor
        }
        fun getLoginTextTermsColor(): String {
            return loginTextTermsColor ?: ""
        }

        /**
         * The Idp button has three separate values: a font size, a text color and a button color.
         * Setting the text color leaves the button color at "".
         */
        private var loginIdpButtonFontSize: Float? = null
        fun setLoginIdpButtonFontSize(loginIdpButtonFontSize: Float?) {
            this.loginIdpButtonFontSize = loginIdpButtonFontSize
        }
        fun getLoginIdpButtonFontSize(): Float? {
            return loginIdpButtonFontSize ?: 0.0f
        }

        private var loginIdpButtonTextColor: String? = null
        fun setLoginIdpButtonTextColor(loginIdpButtonTextColor: String?) {
            this.loginIdpButtonTextColor = loginIdpButtonTextColor
        }
        fun getLoginIdpButtonTextColor(): String {
            return loginIdpButtonTextColor ?: ""
        }

        private var loginIdpButtonColor: String? = null
        fun setLoginIdpButtonColor(loginIdpButtonColor: String?) {
            this.loginIdpButtonColor = loginIdpButtonColor
        }
        fun getLoginIdpButtonColor(): String {
            return loginIdpButtonColor ?: ""
        }

        /**
         * The last login value, a single color with no size paired to it.
         */
        private var loginTextFieldColor: String? = null
        fun setLoginTextFieldColor(loginTextFieldColor: String?) {
            this.loginTextFieldColor = loginTextFieldColor
        }
        fun getLoginTextFieldColor(): String {
            return loginTextFieldColor ?: ""
        }

        /**
         * The action sheet values use the suffix FontColor instead of TextColor, but they are
         * stored and defaulted exactly like the other color strings.
         */
        private var actionSheetTitleFontSize: Float? = null
        fun setActionSheetTitleFontSize(actionSheetTitleFontSize: Float?) {
            this.actionSheetTitleFontSize = actionSheetTitleFontSize
        }
        fun getActionSheetTitleFontSize(): Float? {
            return actionSheetTitleFontSize ?: 0.0f
        }

        private var actionSheetTitleFontColor: String? = null
        fun setActionSheetTitleFontColor(actionSheetTitleFontColor: String?) {
            this.actionSheetTitleFontColor = actionSheetTitleFontColor
        }
        fun getActionSheetTitleFontColor(): String {
            return actionSheetTitleFontColor ?: ""
        }

        private var actionSheetSubTitleFontSize: Float? = null
        fun setActionSheetSubTitleFontSize(actionSheetSubTitleFontSize: Float?) {
            this.actionSheetSubTitleFontSize = actionSheetSubTitleFontSize
        }
        fun getActionSheetSubTitleFontSize(): Float? {
            return actionSheetSubTitleFontSize ?: 0.0f
        }

        private var actionSheetSubTitleFontColor: String? = null
        fun setActionSheetSubTitleFontColor(actionSheetSubTitleFontColor: String?) {
            this.actionSheetSubTitleFontColor = actionSheetSubTitleFontColor
        }
        fun getActionSheetSubTitleFontColor(): String {
            return actionSheetSubTitleFontColor ?: ""
        }

        /**
         * The row title is the last size-and-color pair of the action sheet group. Like the title
         * and subtitle above, both of its fields are independent.
         */
        private var actionSheetRowTitleFontSize: Float? = null
        fun setActionSheetRowTitleFontSize(actionSheetRowTitleFontSize: Float?) {
            this.actionSheetRowTitleFontSize = actionSheetRowTitleFontSize
        }
        fun getActionSheetRowTitleFontSize(): Float? {
            return actionSheetRowTitleFontSize ?: 0.0f
        }

        private var actionSheetRowTitleFontColor: String? = null
        fun setActionSheetRowTitleFontColor(actionSheetRowTitleFontColor: String?) {
            this.actionSheetRowTitleFontColor = actionSheetRowTitleFontColor
        }
        fun getActionSheetRowTitleFontColor(): String {
            return actionSheetRowTitleFontColor ?: ""
        }

    }

    /**
     * Inherits all fields and reports LIGHT, the same as StyleLight. No field in Styles is typed
     * to hold a StyleDefault, because defaultStyle is declared as StyleLight.
     */
    class StyleDefault : Style() {
        /**
         * Returns a constant, so every StyleDefault instance compares equal to a StyleLight by
         * type.
         */
        override fun getType(): StyleType {
            return StyleType.LIGHT
        }
    }

    /**
     * The only class that defaultStyle and light can hold. It adds nothing to the base values.
     */
    class StyleLight : Style() {
        /**
         * A fixed LIGHT, independent of any color stored in the instance; filling it with dark
         * colors does not change the type it reports.
         */
        override fun getType(): StyleType {
            return StyleType.LIGHT
        }
    }

    /**
     * The only class the dark field can hold. It has the same values and fallbacks as the light
     * styles.
     */
    class StyleDark : Style() {
        /**
         * The only place in the file that produces DARK. A caller branching on getType() sees DARK
         * only for instances of this class.
         */
        override fun getType(): StyleType {
            return StyleType.DARK
        }
    }
}
