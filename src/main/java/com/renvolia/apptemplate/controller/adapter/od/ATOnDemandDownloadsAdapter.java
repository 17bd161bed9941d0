/*
 * Lists downloaded episodes with the same rows and buttons as ATOnDemandAdapter. It differs only
 * by constructing the parent with no advert.
 */
package com.renvolia.apptemplate.controller.adapter.od;

import android.content.Context;

import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.styles.ATStyles;

import java.util.ArrayList;

/**
 * The downloaded episodes: the on-demand rows without an advert.
 */
public class ATOnDemandDownloadsAdapter extends ATOnDemandAdapter {

    public ATOnDemandDownloadsAdapter(Context context, ArrayList<ATODItem> items, ATStyles.Style style, String primaryColor,
                                      ATLanguages.Language.Strings strings) {
        // The advert argument is always null for this list.
        super(context, items, style, primaryColor, strings, null);
    }
}
