/*
 * Pages games through the shared home item layout with the title, the description as sub title,
 * and art. The fallbacks are the feature's default image URL and the application's default image
 * resource for that feature. Taps return the tagged game, the tapped view and the feature. The
 * game list is the one mutable part: swapItems replaces it, and pages change only after the caller
 * notifies the adapter.
 */
package com.renvolia.apptemplate.controller.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.mgs.ATMGSGame;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATUtils;

import java.util.ArrayList;

/**
 * Adapter for the games in the Home Activity
 */
public class ATMGSPagerAdapter extends ATHomePagerAdapter {

    private final Context context;
    private final ATStyles.Style style;
    /**
     * Not final so that swapItems can replace it.
     */
    private ArrayList<ATMGSGame> games;
    private final MGSPagerCallback listener;
    private final ATStartup.Station.Feature feature;
    private final ATStartup.LayoutType theme;
    private final float pageWidth;
    private final ATStyles.StyleType styleType;

    public ATMGSPagerAdapter(final Context context,
                             final ATStyles.Style style,
                             final ArrayList<ATMGSGame> games,
                             final MGSPagerCallback listener,
                             final ATStartup.Station.Feature feature,
                             final ATStartup.LayoutType theme,
                             final float pageWidth,
                             final ATStyles.StyleType styleType) {
        super();
        this.context = context;
        this.style = style;
        this.games = games;
        this.listener = listener;
        this.feature = feature;
        this.theme = theme;
        this.pageWidth = pageWidth;
        this.styleType = styleType;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final ATMGSGame game = games.get(position);
        final ViewGroup view = inflateItem(LayoutInflater.from(context), container, R.layout.home_content_item_view, style, theme, styleType, game, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                listener.onMgsItemSelected((ATMGSGame) view.getTag(), view, feature);
            }
        });
        // The application context is cast to ATApplication to look up the feature's default image
        // resource.
        final ATApplication application = (ATApplication) context.getApplicationContext();
        // Reads feature.defaultImageUrl for every page, so feature must be non-null once pages are
        // built.
        setItem(view, game.title, game.description, game.imageUrl, feature.defaultImageUrl, application.getFeatureDefaultImageRes(feature));
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return games == null ? 0 : games.size();
    }

    @Override
    public float getPageWidth(final int position) {
        return pageWidth;
    }

    /**
     * Replace the games, ignoring empty lists
     */
    public void swapItems(final ArrayList<ATMGSGame> games) {
        // When ATUtils.isEmpty reports the new list empty, the current games stay, so an empty
        // refresh keeps what is shown.
        if (ATUtils.isEmpty(games)) return;
        // No notification happens here; the caller triggers the redraw.
        this.games = games;
    }

    public interface MGSPagerCallback {
        void onMgsItemSelected(ATMGSGame game, View view, ATStartup.Station.Feature feature);
    }
}
