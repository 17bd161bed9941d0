/*
 * Builds the row of contact and sharing buttons for theme-2 hero slides and sends their clicks to
 * the hero listener. The no-argument initOptionButtons reads the current station's contact details
 * and feature flags into boolean fields and creates empty lists. The overload taking ATHeroOptions
 * then uses those flags to tint, tag, show or hide each button and to collect the shown ones in
 * optionButtons, so it must run after the first. Each button's tag holds an OptionType, and one
 * shared click listener switches on it. When more than three buttons qualify, the extra ones are
 * hidden and copied into the options' overflow list, and the More button opens an action sheet
 * built from the subclass's art, title, subtitle and actions.
 */
package com.renvolia.apptemplate.controller.fragment.home.hero.options;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentActivity;

import com.renvolia.apptemplate.controller.fragment.actionsheet.ATActionSheetDialogFragment;
import com.renvolia.apptemplate.controller.fragment.home.hero.ATHeroFragment;
import com.renvolia.apptemplate.model.hero.HeroState;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;

/**
 * Abstract for covering common functionality in theme 2 option selections.
 */
public abstract class ATHeroTheme2OptionsFragment extends ATHeroFragment implements ATActionSheetDialogFragment.ActionListener {


    /**
     * Buttons that qualify under the current flags, always in this order: share, like, record
     * message, call, email, text, WhatsApp. The overload fills it, and onDestroy removes its
     * listeners.
     */
    protected ArrayList<ImageButton> optionButtons;
    protected ArrayList<ImageButton> overFlow;
    /**
     * Set by initOptionButtons(). Each flag decides whether its button is added to optionButtons,
     * given the click listener and made visible.
     */
    protected boolean hasEmail;
    protected boolean hasSMS;
    protected boolean hasTel;
    protected boolean trackRatingEnabled;
    protected boolean showLikeTrack;
    protected boolean hasAudioEmail;
    protected boolean hasWhatsApp;

    /**
     * How many qualifying buttons stay in the row before the rest move behind More. With five
     * qualifying buttons, indices 3 and 4 go to overflow.
     */
    protected static final int OPTION_BUTTONS_VISIBLE = 3;

    protected void initOptionButtons() {

        // Email, telephone and WhatsApp count as present only when the string is non-null and
        // non-empty. SMS also needs a non-null contact object whose number is non-empty.
        String email = atApp.getStationEmail(atApp.getCurrentStationIdx());
        hasEmail = email != null && email.length() > 0;
        String tel = atApp.getStationTelephone(atApp.getCurrentStationIdx());
        hasTel = tel != null && tel.length() > 0;
        ATStartup.Station.Contact.SMS sms = atApp.getStationSMS(atApp.getCurrentStationIdx());
        hasSMS = sms != null && sms.number != null && sms.number.length() > 0;
        hasAudioEmail = !Utils.isEmpty(atApp.getRecordAudioEmails(atApp.getCurrentStationIdx()));
        boolean trackNowPlaying = HeroState.trackNowPlaying(heroState);
        trackRatingEnabled = atApp.getFeature(ATStartup.FeatureType.FAVOURITES) != null;
        // Like needs both the FAVOURITES feature to exist and heroState to report a track now
        // playing.
        showLikeTrack = trackRatingEnabled && trackNowPlaying;
        String whatsApp = atApp.getStationWhatsApp(atApp.getCurrentStationIdx());
        hasWhatsApp = whatsApp != null && whatsApp.length() > 0;
        // New lists on each call, so buttons from an earlier setup are dropped.
        optionButtons = new ArrayList<>();
        overFlow = new ArrayList<>();
    }

    /**
     * Does nothing for null options. Otherwise it expects optionButtons to have been created by
     * initOptionButtons(), because clear() is called on it.
     */
    protected void initOptionButtons(ATHeroOptions newbOptions) {
        if (newbOptions == null) return;
        optionButtons.clear();

        // Stays -1 unless the slide has a non-empty heroIconsColor, which is parsed and used as
        // the tint for every icon below.
        int tintColor = -1;
        if (slide != null && !Utils.isEmpty(slide.heroIconsColor)) {
            tintColor = ATViewUtils.parseColor(slide.heroIconsColor);
        }

        // Share is added unconditionally and first, so it always sits among the visible buttons.
        optionButtons.add(newbOptions.imgBtShare);
        newbOptions.imgBtShare.setTag(OptionType.SHARE);
        newbOptions.imgBtShare.setOnClickListener(onOptionClickListener);
        newbOptions.imgBtShare.setImageDrawable(ATViewUtils.colorDrawable(tintColor, newbOptions.imgBtShare.getDrawable()));

        // Only a qualifying button joins the list and gets the listener. Every button still gets
        // its visibility, tag and tint, so a hidden button keeps its OptionType.
        if (showLikeTrack) {
            optionButtons.add(newbOptions.imgBtLike);
            newbOptions.imgBtLike.setOnClickListener(onOptionClickListener);
        }
        newbOptions.imgBtLike.setVisibility(showLikeTrack ? View.VISIBLE : View.GONE);
        newbOptions.imgBtLike.setTag(OptionType.LIKE);
        newbOptions.imgBtLike.setImageDrawable(ATViewUtils.colorDrawable(tintColor, newbOptions.imgBtLike.getDrawable()));

        if (hasAudioEmail) {
            optionButtons.add(newbOptions.imgBtRecordMessage);
            newbOptions.imgBtRecordMessage.setOnClickListener(onOptionClickListener);
        }
        newbOptions.imgBtRecordMessage.setVisibility(hasAudioEmail ? View.VISIBLE : View.GONE);
        newbOptions.imgBtRecordMessage.setTag(OptionType.RECORD_MESSAGE);
        newbOptions.imgBtRecordMessage.setImageDrawable(ATViewUtils.colorDrawable(tintColor, newbOptions.imgBtRecordMessage.getDrawable()));

        if (hasTel) {
            optionButtons.add(newbOptions.imgBtCallUs);
            newbOptions.imgBtCallUs.setOnClickListener(onOptionClickListener);
        }
        newbOptions.imgBtCallUs.setVisibility(hasTel ? View.VISIBLE : View.GONE);
        newbOptions.imgBtCallUs.setTag(OptionType.CALL_US);
        newbOptions.imgBtCallUs.setImageDrawable(ATViewUtils.colorDrawable(tintColor, newbOptions.imgBtCallUs.getDrawable()));

        if (hasEmail) {
            optionButtons.add(newbOptions.imgBtEmailUs);
            newbOptions.imgBtEmailUs.setOnClickListener(onOptionClickListener);
        }
        newbOptions.imgBtEmailUs.setVisibility(hasEmail ? View.VISIBLE : View.GONE);
        newbOptions.imgBtEmailUs.setTag(OptionType.EMAIL_US);
        newbOptions.imgBtEmailUs.setImageDrawable(ATViewUtils.colorDrawable(tintColor, newbOptions.imgBtEmailUs.getDrawable()));

        if (hasSMS) {
            optionButtons.add(newbOptions.imgBtTextUs);
            newbOptions.imgBtTextUs.setOnClickListener(onOptionClickListener);
        }
        newbOptions.imgBtTextUs.setVisibility(hasSMS ? View.VISIBLE : View.GONE);
        newbOptions.imgBtTextUs.setTag(OptionType.TEXT_US);
        newbOptions.imgBtTextUs.setImageDrawable(ATViewUtils.colorDrawable(tintColor, newbOptions.imgBtTextUs.getDrawable()));

        if (hasWhatsApp) {
            optionButtons.add(newbOptions.imgBtWhatsApp);
            newbOptions.imgBtWhatsApp.setOnClickListener(onOptionClickListener);
        }
        newbOptions.imgBtWhatsApp.setVisibility(hasWhatsApp ? View.VISIBLE : View.GONE);
        newbOptions.imgBtWhatsApp.setTag(OptionType.WHATS_APP);
        newbOptions.imgBtWhatsApp.setImageDrawable(ATViewUtils.colorDrawable(tintColor, newbOptions.imgBtWhatsApp.getDrawable()));


        // Example: share, like, call and email qualify, so the size is 4. subList(3, 4) holds
        // email, which is copied into overFlowButtons and hidden, and the More button is shown
        // with the listener and tint.
        if (optionButtons.size() > OPTION_BUTTONS_VISIBLE) {
            newbOptions.imgBtMore.setVisibility(View.VISIBLE);
            newbOptions.imgBtMore.setOnClickListener(onOptionClickListener);
            newbOptions.imgBtMore.setImageDrawable(ATViewUtils.colorDrawable(tintColor, newbOptions.imgBtMore.getDrawable()));
            newbOptions.overFlowButtons.clear();
            // Copying into a new ArrayList keeps overFlowButtons separate from the subList view
            // backed by optionButtons.
            newbOptions.overFlowButtons.addAll(new ArrayList<>(optionButtons.subList(OPTION_BUTTONS_VISIBLE, optionButtons.size())));
            for (ImageButton btn : newbOptions.overFlowButtons) {
                if (btn != null) {
                    btn.setVisibility(View.GONE);
                }
            }
        } else {
            // With three or fewer buttons, More is hidden and overFlowButtons is left as it was.
            newbOptions.imgBtMore.setVisibility(View.GONE);
        }
        newbOptions.imgBtMore.setTag(OptionType.MORE);
    }

    /**
     * Used both as the view tags read by the click listener and as action types passed to the
     * action sheet.
     */
    protected enum OptionType implements ATActionSheetDialogFragment.Action.ActionType {
        SHARE,
        LIKE,
        CALL_US,
        TEXT_US,
        EMAIL_US,
        RECORD_MESSAGE,
        WHATS_APP,
        MORE,
    }

    private View.OnClickListener onOptionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Every view given this listener was tagged by the overload, so the cast and switch
            // receive an OptionType.
            ATHeroTheme2OptionsFragment.OptionType optionType = (ATHeroTheme2OptionsFragment.OptionType) view.getTag();
            switch (optionType) {
                case SHARE:
                    // Each listener-backed case returns silently when no hero listener is set.
                    if (listener == null) return;
                    listener.heroShare();
                    break;

                case LIKE:
                    if (listener == null) return;
                    listener.heroLike();
                    // After notifying the listener, calls the onLike hook so subclasses can react.
                    onLike();
                    break;

                case CALL_US:
                    if (listener == null) return;
                    listener.callStation();
                    break;

                case TEXT_US:
                    if (listener == null) return;
                    listener.sendSMS();
                    break;

                case EMAIL_US:
                    if (listener == null) return;
                    listener.sendEmail();
                    break;

                case RECORD_MESSAGE:
                    if (listener == null) return;
                    listener.recordAudio();
                    break;

                case WHATS_APP:
                    if (listener == null) return;
                    listener.whatsAppClickToChat();
                    break;

                case MORE:
                    handleMoreOptionClick(view);
                    break;
            }
        }
    };

    /**
     * Empty by default; subclasses override it to respond after a like.
     */
    protected void onLike() {

    }

    /**
     * Shows the sheet only while the fragment is attached to an activity. This fragment is
     * registered as the sheet's ActionListener, so selections come back to it.
     */
    private void handleMoreOptionClick(View view) {
        FragmentActivity thisActivity = getActivity();
        if (thisActivity != null) {
            ATActionSheetDialogFragment actionSheetDialogFragment = ATActionSheetDialogFragment.newInstance(getMoreOptionArt(), getMoreOptionTitle(), getMoreOptionSubTitle(), getActions());
            actionSheetDialogFragment.setListener(this);
            actionSheetDialogFragment.show(thisActivity.getSupportFragmentManager(), "ActionSheetDialogFragment");
        }
    }

    public abstract String getMoreOptionSubTitle();

    public abstract String getMoreOptionTitle();

    public abstract Drawable getMoreOptionArt();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears click listeners only on buttons held in optionButtons.
        if (optionButtons != null) {
            for (ImageButton btn : optionButtons) {
                if (btn != null) btn.setOnClickListener(null);
            }
        }
    }

    @Override
    public void applyStyles(ATStyles.Style style) {
    }

}
