/*
 * Shows a settings element's category name in a single text view, using optional content
 * background and font colours from the customisation.
 */
package com.zentatix.lib.privacy;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zentatix.lib.privacy.models.TCCategoryElement;
import com.zentatix.lib.privacy.models.TCSettingsViewElement;
import com.zentatix.lib.privacy.models.json.privacy.Customisation;

class TCHeaderView extends LinearLayout {
    private final TCCategoryElement categoryElement;
    private final TextView tv;

    public TCHeaderView(@NonNull Context context, TCSettingsViewElement category, Customisation customisation) {
        super(context);
        inflate(context, R.layout.tc_pc_header_view, this);
        // The cast only succeeds when the element is a TCCategoryElement; any other
        // TCSettingsViewElement throws here.
        this.categoryElement = (TCCategoryElement) category;
        this.tv = findViewById(R.id.category_name_tv);
        this.tv.setText(this.categoryElement.getName());

        bindCustomisation(customisation);
    }

    private void bindCustomisation(Customisation customisation) {
        // Colours go on the text view only; the root layout keeps its inflated background.
        if (customisation != null && customisation.getContent() != null) {
            if (customisation.getContent().getBackgroundcolor() != null) {
                int backgroundColor = Color.parseColor(customisation.getContent().getBackgroundcolor());
                tv.setBackgroundColor(backgroundColor);
            }

            if (customisation.getContent().getFontcolor() != null) {
                int textColor = Color.parseColor(customisation.getContent().getFontcolor());
                tv.setTextColor(textColor);
            }
        }
    }
}
