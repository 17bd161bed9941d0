/*
 * Pages the station's contact methods through the shared home item layout. Each page shows its
 * title and a platform icon chosen by contact type, with no sub title. Taps return the tagged
 * contact, the tapped view and the feature given at construction. Page width is a fixed fraction
 * supplied by the caller.
 */
package com.renvolia.apptemplate.controller.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.model.contact.Contact;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.views.ATTextView;

import java.util.ArrayList;

/**
 * Adapter for the ways to contact the station in the Home Activity
 */
public class ATContactsPagerAdapter extends ATHomePagerAdapter {

    private final Context context;
    private final ATStyles.Style style;
    private final ArrayList<Contact> contacts;
    private final ContactPagerCallback listener;
    private final ATStartup.Station.Feature feature;
    private final ATStartup.LayoutType theme;
    private final float pageWidth;

    public ATContactsPagerAdapter(final Context context,
                                  final ATStyles.Style style,
                                  final ArrayList<Contact> contacts,
                                  final ContactPagerCallback listener,
                                  final ATStartup.Station.Feature feature,
                                  final ATStartup.LayoutType theme,
                                  final float pageWidth) {
        super();
        this.context = context;
        this.style = style;
        this.contacts = contacts;
        this.listener = listener;
        this.feature = feature;
        this.theme = theme;
        this.pageWidth = pageWidth;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final Contact contact = contacts.get(position);
        // No style type is passed, so inflateItem's check treats it as not DARK: theme one uses
        // the primary background and other themes the secondary one.
        final ViewGroup view = inflateItem(LayoutInflater.from(context), container, R.layout.home_content_item_view, style, theme, null, contact, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                listener.contactSelected((Contact) view.getTag(), view, feature);
            }
        });
        ((ATTextView) view.findViewById(R.id.txtVwTitle)).setText(contact.title);
        // Title and icon are set directly instead of through setItem, so no image request runs;
        // the sub title is hidden rather than left as a blank line.
        view.findViewById(R.id.txtVwSubTitle).setVisibility(View.GONE);
        ((ImageView) view.findViewById(R.id.imgVwArt)).setImageResource(getIcon(contact.type));
        // The title doubles as the accessibility label, as setItem does for the other sections.
        view.setContentDescription(contact.title);
        container.addView(view);
        return view;
    }

    /**
     * Each type maps to a built-in platform drawable, and types not listed get the chat icon.
     */
    private static int getIcon(final Contact.Type type) {
        switch (type) {
            case CALL:
                return android.R.drawable.ic_menu_call;
            case EMAIL:
                return android.R.drawable.sym_action_email;
            case RECORD:
                return android.R.drawable.ic_btn_speak_now;
            default:
                return android.R.drawable.sym_action_chat;
        }
    }

    @Override
    public int getCount() {
        // A null list yields no pages.
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public float getPageWidth(final int position) {
        return pageWidth;
    }

    public interface ContactPagerCallback {
        void contactSelected(Contact contact, View view, ATStartup.Station.Feature feature);
    }
}
