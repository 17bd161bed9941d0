/*
 * Fills the shared category layout with one consent element's category name as header and its
 * legal description as body, then applies optional colours. The border colour is drawn as a
 * 3-pixel stroke on the main container's mutated GradientDrawable. Background and font colours are
 * set directly on the views.
 */
package com.zentatix.lib.privacy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zentatix.lib.privacy.models.TCConsentElement;
import com.zentatix.lib.privacy.models.json.privacy.Content;
import com.zentatix.lib.privacy.models.json.privacy.Customisation;

/**
 * This is a custom view which shows the name and legal description of a consent element's category.
 */
class TCCategoryView extends LinearLayout {

    private TCConsentElement category;
    private TextView titleTv;
    private TextView bodyTv;
    private final Customisation customisation;

    public TCCategoryView(@NonNull Context context, @NonNull TCConsentElement category, TCPurposesDetailsFragment pdf, Customisation customisation) {
        super(context);
        this.category = category;
        this.customisation = customisation;
        // Inflates with the fragment's context, not the constructor's, so the fragment must be
        // attached when this view is built.
        inflate(pdf.getContext(), R.layout.tc_pc_category_layout, this);
        initView();
    }

    private void initView() {
        titleTv = findViewById(R.id.purposes_group_header);
        bodyTv = findViewById(R.id.category_description);

        // Assumes getCategory() is non-null for this element.
        titleTv.setText(category.getCategory().getName());
        bodyTv.setText(category.getCategory().getDescriptionLegal());

        bindCustomisation();
    }

    private void bindCustomisation() {
        if (customisation != null) {
            LinearLayout strokeContainer = findViewById(R.id.categories_stroke_container);
            LinearLayout mainContainer = findViewById(R.id.categories_layout_container);
            GradientDrawable drawable;
            Content content = customisation.getContent();

            if (content != null) {
                if (content.getBordercolor() != null) {
                    int strokeColor = Color.parseColor(content.getBordercolor());
                    // The cast assumes a GradientDrawable background; mutate() keeps the stroke
                    // off other views that share the resource.
                    drawable =(GradientDrawable) mainContainer.getBackground();
                    drawable.mutate();
                    drawable.setStroke(3, strokeColor);
                    drawable.invalidateSelf();
                }

                if(content.getBackgroundcolor() != null) {
                    int backgroundColor = Color.parseColor(content.getBackgroundcolor());
                    // Replaces the container's background drawable with a plain colour drawable
                    // instead of recolouring it as TCCategoriesView does.
                    strokeContainer.setBackgroundColor(backgroundColor);
                }

                if(content.getFontcolor() != null) {
                    int textColor = Color.parseColor(content.getFontcolor());
                    titleTv.setTextColor(textColor);
                    bodyTv.setTextColor(textColor);
                }
            }
        }

    }
}
