/*
 * Supplies a ViewPager with one ImageView per station, three to a screen. Each page shows the
 * station's logo and reports its list index when tapped. Pages are built in instantiateItem and
 * removed in destroyItem. The page object is the view itself, which isViewFromObject relies on.
 */
package com.renvolia.apptemplate.controller.adapter.stationchange;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.utils.image.AimGlideImageRequest;
import com.renvolia.apptemplate.utils.image.AimImageRequest;

import java.util.List;

/** Pages of station logos (switcher logo, else header logo); tapping one picks that station. */
public class StationSwitcherPagerAdapter extends PagerAdapter {

    public interface StationSwitcherListener {
        void stationSelected(int stationIdx);
    }

    private final List<ATStartup.Station> stations;
    private final StationSwitcherListener listener;

    public StationSwitcherPagerAdapter(List<ATStartup.Station> stations, StationSwitcherListener listener) {
        this.stations = stations;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem is never asked for a page.
        return stations == null ? 0 : stations.size();
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes a third of the pager width, so three logos show at once.
        return 1f / 3;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ATStartup.Station station = stations.get(position);
        ImageView logo = new ImageView(container.getContext());
        // The station name is set as the content description, so accessibility services can
        // announce the logo.
        logo.setContentDescription(station.name);
        AimImageRequest.request(AimGlideImageRequest.class)
                .setImageUrl(station.switcherSelectedLogoUrl != null ? station.switcherSelectedLogoUrl : station.headerLogoUrl)
                .load(logo);
        logo.setOnClickListener(v -> {
            // The position is also the station's index in the list, so it is reported as is.
            if (listener != null) listener.stationSelected(position);
        });
        container.addView(logo);
        // Returning the view as the key lets destroyItem cast it back and lets isViewFromObject
        // compare by identity.
        return logo;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
