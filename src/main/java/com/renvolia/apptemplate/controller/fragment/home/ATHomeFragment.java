package com.renvolia.apptemplate.controller.fragment.home;

import android.content.Context;
import android.view.View;

import com.renvolia.apptemplate.controller.fragment.ATFragment;
import com.renvolia.apptemplate.model.contact.Contact;
import com.renvolia.apptemplate.model.mgs.ATMGSGame;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.rss.ATRSSItem;
import com.renvolia.apptemplate.model.schedule.ATScheduleItem.Episode;
import com.renvolia.apptemplate.model.social.ATSocialItem;
import com.renvolia.apptemplate.model.startup.ATStartup.Station;
import com.renvolia.apptemplate.model.startup.ATStartup.Station.Feature;
import com.renvolia.apptemplate.model.startup.ATStartup.Station.Feature.Feed;
import com.renvolia.apptemplate.model.startup.ATStartup.Station.Feature.Link;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.model.tracks.ATTracksItem.NowPlaying;
import com.renvolia.apptemplate.model.youtube.ATYouTubeItem;

import java.util.List;

/** Smallest form (home helper) until the content belts land: the host's listener only. */
public class ATHomeFragment extends ATFragment {

    public interface HomeFragmentListener {
        void seeMore(final Feature feature);

        void onRSSSelected(final ATRSSItem item, final View parent, final Feature feature);

        void channelSelected(Feed c, int idx);

        void onODSelected(final ATODItem item, final List<? extends ATODItem> items);

        void onSocialSelected(final ATSocialItem item);

        void onShareTrack(final NowPlaying np);

        void onLikeTrack(final NowPlaying np);

        void onWebSelected(final Link link);

        void onYoutubeSelected(final ATYouTubeItem item, final View parent, final Feature feature);

        void onStationSelected(final Station station, final View parent);

        void onContactSelected(final Contact contact, final View parent);

        void onMgsItemSelected(final ATMGSGame mgsItem, final View parent, final Feature feature);

        void episodeSelected(final Episode ep, final View parent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof HomeFragmentListener))
            throw new ClassCastException(context + " must implement HomeFragmentListener");
    }

    @Override
    public void applyStyles(ATStyles.Style style) {
    }
}
