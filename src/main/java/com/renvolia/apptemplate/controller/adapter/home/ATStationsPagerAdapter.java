/*
 * Supplies a home-screen pager of other stations. Each page stacks one or two station views,
 * depending on the feature's row count. instantiateItem builds each page as a vertical
 * LinearLayout and inflates the stations for that page's index range. getCount divides the station
 * list into pages with the same row count. A tap on any station view reports that station, the
 * view and the feature to a StationPagerCallback.
 */
package com.renvolia.apptemplate.controller.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;

import java.util.List;

/**
 * Adapter for the other stations in the Home Activity; with a two-row feature each page holds two
 * stations, one above the other
 */
public class ATStationsPagerAdapter extends ATHomePagerAdapter {

    private final Context context;
    private final ATStyles.Style style;
    private final List<ATStartup.Station> stations;
    private final StationPagerCallback listener;
    private final ATStartup.Station.Feature feature;
    private final ATStartup.LayoutType theme;
    /**
     * Supplied by the caller and returned unchanged for every page.
     */
    private final float pageWidth;
    private final int rows;

    public ATStationsPagerAdapter(final Context context,
                                  final ATStyles.Style style,
                                  final List<ATStartup.Station> stations,
                                  final StationPagerCallback listener,
                                  final ATStartup.Station.Feature feature,
                                  final ATStartup.LayoutType theme,
                                  final float pageWidth) {
        super();
        this.context = context;
        this.style = style;
        this.stations = stations;
        this.listener = listener;
        this.feature = feature;
        this.theme = theme;
        this.pageWidth = pageWidth;
        // Two rows only when a feature exists and its rows value is exactly 2. Null, 1, 3 or any
        // other value gives one row.
        this.rows = feature != null && feature.rows == 2 ? 2 : 1;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        // One listener is shared by every station on the page. The station is read back from the
        // tapped view's tag.
        final View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                listener.stationSelected((ATStartup.Station) view.getTag(), view, feature);
            }
        };
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Page p covers indices p*rows up to but not including (p+1)*rows, capped at the list
        // size. With 5 stations and 2 rows, page 2 starts at index 4, and Math.min stops it at 5,
        // so that page holds one station.
        for (int i = position * rows; i < Math.min(stations.size(), (position + 1) * rows); i++) {
            final ATStartup.Station station = stations.get(i);
            // A null style type is passed, so station pages do not apply one.
            final ViewGroup view = inflateItem(inflater, page, R.layout.home_content_item_view, style, theme, null, station, onClick);
            // The switcher logo is preferred over the header logo. There is no subtitle, fallback
            // URL or fallback resource (0).
            setItem(view, station.name, null, station.switcherSelectedLogoUrl != null ? station.switcherSelectedLogoUrl : station.headerLogoUrl, null, 0);
            // Height 0 with weight 1 makes the rows share the page height equally. A lone station
            // on the last page fills the whole page.
            page.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }
        container.addView(page);
        return page;
    }

    @Override
    public int getCount() {
        // Ceiling division. 5 stations with 2 rows give (5+1)/2 = 3 pages, and with 1 row give 5
        // pages.
        return stations == null ? 0 : (stations.size() + rows - 1) / rows;
    }

    @Override
    public float getPageWidth(final int position) {
        return pageWidth;
    }

    public interface StationPagerCallback {
        void stationSelected(ATStartup.Station station, View view, ATStartup.Station.Feature feature);
    }
}
