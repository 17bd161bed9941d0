/*
 * Base for one slide of the home carousel. A subclass draws the slide in refresh, and updateShow
 * stores the HeroState first so that refresh and getActions read the new state. The slide's user
 * actions leave through the HeroListener: the two click listeners forward on-demand and
 * schedule-episode taps, and a pick from the action sheet arrives in onActionSelected, which maps
 * each HeroAction to one listener call. getActions builds that sheet's list from the current
 * station's contact details, and setImage loads artwork with Glide, blurring or circle-cropping it
 * on request. The slide field is kept across recreation through the saved instance state.
 */
package com.renvolia.apptemplate.controller.fragment.home.hero;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.renvolia.apptemplate.controller.fragment.ATFragment;
import com.renvolia.apptemplate.controller.fragment.actionsheet.ATActionSheetDialogFragment;
import com.renvolia.apptemplate.model.hero.HeroState;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.utils.ATUtils;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * One slide of the home hero carousel. It shows the slide for the hero state it is given and
 * passes the user's actions (like, share, contact the station, pick an episode) to its listener.
 */
public abstract class ATHeroFragment extends ATFragment implements ATActionSheetDialogFragment.ActionListener {

    public interface HeroListener {
        HeroState getHeroState();

        void heroLike();

        void heroShare();

        void callStation();

        void sendSMS();

        void sendEmail();

        void recordAudio();

        void whatsAppClickToChat();

        void onODSelected(ATODItem item, List<? extends ATODItem> items);

        void onScheduleEpisodeSelected();

        void onCurrentOnDemandSelected();
    }

    /**
     * Implements the sheet's ActionType marker so these values can travel inside an Action and be
     * recognised when the pick comes back.
     */
    protected enum HeroAction implements ATActionSheetDialogFragment.Action.ActionType {
        SHARE, LIKE, RECORD_MESSAGE, CALL_US, EMAIL_US, TEXT_US, WHATS_APP
    }

    public HeroState heroState;
    public ATStartup.Station.Feature.HeroSlide slide;
    /**
     * May be null until setListener runs; every use below checks it first, and a tap with no
     * listener does nothing.
     */
    protected HeroListener listener;

    protected final android.view.View.OnClickListener onDemandClickListener = v -> {
        if (listener != null) listener.onCurrentOnDemandSelected();
    };

    protected final android.view.View.OnClickListener scheduleEpisodeClickListener = v -> {
        if (listener != null) listener.onScheduleEpisodeSelected();
    };

    public void setListener(HeroListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A page that the system recreates is built without its slide, so the slide comes back
        // from the saved state.
        if (slide == null && savedInstanceState != null) slide = (ATStartup.Station.Feature.HeroSlide) savedInstanceState.getSerializable("slide");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written on every save so that onCreate can read it back; the cast there expects this
        // same HeroSlide type.
        outState.putSerializable("slide", slide);
    }

    public abstract void refresh(HeroState heroState);

    /**
     * The state is stored before refresh runs, so code reading heroState during the refresh sees
     * the new value.
     */
    public void updateShow(HeroState heroState) {
        this.heroState = heroState;
        refresh(heroState);
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void updateOnDemandProgress(int progress) {
    }

    /** The station's contact actions offered in the hero's action sheet. */
    protected List<ATActionSheetDialogFragment.Action> getActions() {
        List<ATActionSheetDialogFragment.Action> actions = new ArrayList<>();
        // One station index keys every contact lookup below, so all offered actions belong to the
        // current station.
        int idx = atApp.getCurrentStationIdx();
        // Share is always added first, so the returned list is never empty and the sheet always
        // has at least one row.
        actions.add(new ATActionSheetDialogFragment.Action(HeroAction.SHARE, "Share"));
        // Like needs both a track playing in the stored state and a favourites feature in the
        // configuration.
        if (HeroState.trackNowPlaying(heroState) && atApp.getFeature(ATStartup.FeatureType.FAVOURITES) != null)
            actions.add(new ATActionSheetDialogFragment.Action(HeroAction.LIKE, "Like"));
        if (!com.renvolia.framework.utils.Utils.isEmpty(atApp.getRecordAudioEmails(idx)))
            actions.add(new ATActionSheetDialogFragment.Action(HeroAction.RECORD_MESSAGE, "Record a message"));
        if (!ATUtils.isEmpty(atApp.getStationTelephone(idx)))
            actions.add(new ATActionSheetDialogFragment.Action(HeroAction.CALL_US, "Call"));
        if (!ATUtils.isEmpty(atApp.getStationEmail(idx)))
            actions.add(new ATActionSheetDialogFragment.Action(HeroAction.EMAIL_US, "Email"));
        // Text needs both the SMS object and a non-empty number.
        ATStartup.Station.Contact.SMS sms = atApp.getStationSMS(idx);
        if (sms != null && !ATUtils.isEmpty(sms.number))
            actions.add(new ATActionSheetDialogFragment.Action(HeroAction.TEXT_US, "Text"));
        if (!ATUtils.isEmpty(atApp.getStationWhatsApp(idx)))
            actions.add(new ATActionSheetDialogFragment.Action(HeroAction.WHATS_APP, "WhatsApp"));
        return actions;
    }

    @Override
    public void onActionSelected(ATActionSheetDialogFragment.Action action) {
        // Picks whose type is not a HeroAction are ignored, as is any pick when no listener is
        // set.
        if (listener == null || !(action.type instanceof HeroAction)) return;
        switch ((HeroAction) action.type) {
            case SHARE: listener.heroShare(); break;
            case LIKE: listener.heroLike(); break;
            case RECORD_MESSAGE: listener.recordAudio(); break;
            case CALL_US: listener.callStation(); break;
            case EMAIL_US: listener.sendEmail(); break;
            case TEXT_US: listener.sendSMS(); break;
            case WHATS_APP: listener.whatsAppClickToChat(); break;
        }
    }

    /**
     * Loads url into target, falling back to defaultUrl then defaultRes; blurred softens it,
     * circular crops it round, scale zooms the view.
     */
    protected void setImage(String url, String defaultUrl, int defaultRes, boolean blurred, ImageView target, boolean circular, float scale) {
        // Skips the load when there is no view or the fragment has no context, since
        // Glide.with(this) loads against the fragment.
        if (target == null || getContext() == null) return;
        target.setScaleX(scale);
        target.setScaleY(scale);
        RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(this).load(url);
        // Used only as the main request's error target, so defaultUrl is fetched only after url
        // fails. If that fails too, defaultRes is shown.
        RequestBuilder<android.graphics.drawable.Drawable> fallback = Glide.with(this).load(defaultUrl);
        // Resource ids are positive, so 0 or less means there is no local image.
        if (defaultRes > 0) {
            request = request.placeholder(defaultRes);
            fallback = fallback.error(defaultRes);
        }
        if (blurred) request = request.transform(new Blur());
        if (circular) request = request.transform(new CircleCrop());
        // The placeholder shows while url loads; the blur or crop applies to the main request
        // only, not to the fallback.
        request.error(fallback).into(target);
    }

    /** Blur by shrinking the bitmap eightfold and scaling it back up with filtering. */
    private static class Blur extends BitmapTransformation {
        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Shrinking with filtering averages neighbouring pixels. A 400x300 bitmap becomes
            // 50x37 and is scaled back to 400x300. Math.max keeps at least one pixel for images
            // under 8 pixels wide or high.
            Bitmap small = Bitmap.createScaledBitmap(toTransform, Math.max(1, toTransform.getWidth() / 8), Math.max(1, toTransform.getHeight() / 8), true);
            // Returns the input's own size rather than outWidth and outHeight.
            return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Glide adds this digest to the cache key of transformed results, so a fixed string
            // keeps blurred images apart from untransformed ones.
            messageDigest.update("ATHeroFragment.Blur".getBytes());
        }
    }
}
