/*
 * Pages on demand channels (feeds) through the shared home item layout. Each page shows the
 * channel title, the language's episodes label as sub title, and the thumbnail with the feature's
 * default image fallbacks. Taps report the tagged channel and its index in the list. After
 * clearDown the listener is gone and taps do nothing.
 */
package com.renvolia.apptemplate.controller.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;

import java.util.ArrayList;

/**
 * Adapter for the on demand channels (series) in the Home Activity
 */
public class ATODChannelPagerAdapter extends ATHomePagerAdapter {

    private final Context context;
    private final ATStyles.Style style;
    private final ATLanguages.Language.Strings strings;
    private final ArrayList<ATStartup.Station.Feature.Feed> channels;
    /**
     * Not final so clearDown can null it; the click handler checks it when tapped, not when the
     * page is bound.
     */
    private ODChannelPagerCallback listener;
    private final ATStartup.Station.Feature feature;
    private final ATStartup.LayoutType theme;
    private final ATStyles.StyleType styleType;

    public ATODChannelPagerAdapter(final Context context,
                                   final ATStyles.Style style,
                                   final ATLanguages.Language.Strings strings,
                                   final ArrayList<ATStartup.Station.Feature.Feed> channels,
                                   final ODChannelPagerCallback listener,
                                   final ATStartup.Station.Feature feature,
                                   final ATStartup.LayoutType theme,
                                   final ATStyles.StyleType styleType) {
        super();
        this.context = context;
        this.style = style;
        this.strings = strings;
        this.channels = channels;
        this.listener = listener;
        this.feature = feature;
        this.theme = theme;
        this.styleType = styleType;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final ATStartup.Station.Feature.Feed channel = channels.get(position);
        final ViewGroup view = inflateItem(LayoutInflater.from(context), container, R.layout.home_content_item_view, style, theme, styleType, channel, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (listener != null) {
                    // The index comes from indexOf on the tag, so it is the first entry equal to
                    // the tapped feed; a feed listed twice reports the earlier position from both
                    // pages.
                    listener.onODChannelSelected((ATStartup.Station.Feature.Feed) view.getTag(), channels.indexOf(view.getTag()));
                }
            }
        });
        final ATApplication application = (ATApplication) context.getApplicationContext();
        // Every channel shows the same sub title; with no strings it is null and setItem hides the
        // line.
        setItem(view, channel.title, strings == null ? null : strings.podcasts_episodes, channel.thumbnailImageUrl,
                feature.defaultImageUrl, application.getFeatureDefaultImageRes(feature));
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return channels == null ? 0 : channels.size();
    }

    @Override
    public float getPageWidth(final int position) {
        // Pages take 0.4 of the pager width on theme one and 0.45 on other themes.
        return theme == ATStartup.LayoutType.THEME_ONE ? 0.4F : 0.45F;
    }

    public void clearDown() {
        // Pages already built keep their click handlers, but those handlers then see null and
        // ignore taps.
        listener = null;
    }

    public interface ODChannelPagerCallback {
        void onODChannelSelected(ATStartup.Station.Feature.Feed channel, int position);
    }
}
