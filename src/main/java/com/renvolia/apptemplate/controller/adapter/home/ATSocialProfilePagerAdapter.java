package com.renvolia.apptemplate.controller.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.model.social.ATSocialProfile;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;

/**
 * Adapter for the Social Profile in the Home Activity
 */
public class ATSocialProfilePagerAdapter extends ATHomePagerAdapter {

    private final ATStyles.Style style;
    protected final ATStartup.LayoutType theme;

    private Context context;
    private SocialProfilePagerCallback listener;

    /**
     * Social profiles
     */
    ATSocialProfile facebookProfile = null;
    /**
     * Each profile may be null; a null profile hides its icon instead of showing it.
     */
    ATSocialProfile twitterProfile = null;
    ATSocialProfile instagramProfile = null;
    ATSocialProfile youTubeProfile = null;

    protected ATStartup.Station.Feature feature;


    public ATSocialProfilePagerAdapter(final Context context,
                                       final ATStyles.Style style,
                                       final ATSocialProfile facebookProfile,
                                       final ATSocialProfile twitterProfile,
                                       final ATSocialProfile instagramProfile,
                                       final ATSocialProfile youTubeProfile,
                                       final SocialProfilePagerCallback listener,
                                       final ATStartup.Station.Feature feature,
                                       final ATStartup.LayoutType theme) {
        super();
        this.context = context;
        this.style = style;

        this.facebookProfile = facebookProfile;
        this.twitterProfile = twitterProfile;
        this.instagramProfile = instagramProfile;
        this.youTubeProfile = youTubeProfile;

        this.listener = listener;
        this.feature = feature;
        this.theme = theme;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        final LayoutInflater inflater = LayoutInflater.from(context);
        final ViewGroup viewGroup = getLayout(inflater, container);

        // All four icon views come from the single theme one layout, and getLayout must return a
        // layout that contains them all.
        final ImageView imgVwFacebook = (ImageView) viewGroup.findViewById(R.id.imgVwFacebook),
                        imgVwTwitter = (ImageView) viewGroup.findViewById(R.id.imgVwTwitter),
                        imgVwInstagram = (ImageView) viewGroup.findViewById(R.id.imgVwInstagram),
                        imgVwYouTube = (ImageView) viewGroup.findViewById(R.id.imgVwYouTube);

        // populate the views
        setView(imgVwFacebook, imgVwTwitter, imgVwInstagram, imgVwYouTube);

        // add the view to the container
        container.addView(viewGroup);

        return viewGroup;
    }

    /**
     * Get the layout
     *
     * @param inflater  the {@link LayoutInflater} used to inflate the view
     * @param container the {@link ViewGroup} parent of the layout
     * @return the layout
     */
    protected ViewGroup getLayout(final LayoutInflater inflater, final ViewGroup container) {

        // Every theme uses the theme one social layout; subclasses can override this to supply
        // another.
        return (ViewGroup) inflater.inflate(R.layout.home_social_profile_item_view_theme_one, container, false);
    }

    /**
     * Set the views
     *
     * @param imgVwFacebookProfile  the Facebook profile icon
     * @param imgVwTwitterProfile   the Twitter profile icon
     * @param imgVwInstagramProfile the Instagram profile icon
     * @param imgVwYouTubeProfile   the YouTube profile icon
     */
    private void setView(ImageView imgVwFacebookProfile, ImageView imgVwTwitterProfile, ImageView imgVwInstagramProfile, ImageView imgVwYouTubeProfile) {

        // get the colour resource parsed
        final int highlightColor = ATViewUtils.parseColor(style.highlightedPanelColor);
        // the ripple drawable is created but not applied to the icons
        ATViewUtils.getColorRippleDrawable(Color.TRANSPARENT, highlightColor, style.highlightedPanelOpacity);

        // Each profile sets its icon, stores itself in the tag for the click handler, and gets a
        // listener; a missing profile hides its icon with GONE so the others close the gap.
        if (facebookProfile != null) {

            // set the icons resource
            imgVwFacebookProfile.setImageResource(facebookProfile.iconRes);

            // set the view tag
            imgVwFacebookProfile.setTag(facebookProfile);

            imgVwFacebookProfile.setOnClickListener(getOnItemClick());
        } else {
            imgVwFacebookProfile.setVisibility(View.GONE);
        }


        if (twitterProfile != null) {

            // set the icons resource
            imgVwTwitterProfile.setImageResource(twitterProfile.iconRes);

            // set the view tag
            imgVwTwitterProfile.setTag(twitterProfile);

            imgVwTwitterProfile.setOnClickListener(getOnItemClick());
        } else {
            imgVwTwitterProfile.setVisibility(View.GONE);
        }

        if (instagramProfile != null) {

            // set the icons resource
            imgVwInstagramProfile.setImageResource(instagramProfile.iconRes);

            // set the view tag
            imgVwInstagramProfile.setTag(instagramProfile);

            imgVwInstagramProfile.setOnClickListener(getOnItemClick());
        } else {
            imgVwInstagramProfile.setVisibility(View.GONE);
        }

        if (youTubeProfile != null) {
            // set the icons resource
            imgVwYouTubeProfile.setImageResource(youTubeProfile.iconRes);

            // set the view tag
            imgVwYouTubeProfile.setTag(youTubeProfile);

            imgVwYouTubeProfile.setOnClickListener(getOnItemClick());
        } else {
            imgVwYouTubeProfile.setVisibility(View.GONE);
        }
    }

    /**
     * The listener reads the profile from the clicked view's tag, so the tag must be set before a
     * click can happen.
     */
    protected View.OnClickListener getOnItemClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (listener != null) {
                    listener.socialProfileSelected((ATSocialProfile) view.getTag(), view, feature);
                }
            }
        };
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Only ever display 1 set of social media links so return 1 page count
        return 1;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    @Override
    public float getPageWidth(final int position) {
        // The single page takes the full width of the pager.
        return 1F;
    }

    public interface SocialProfilePagerCallback {
        void socialProfileSelected(ATSocialProfile socialProfile, View view, ATStartup.Station.Feature feature);
    }
}
