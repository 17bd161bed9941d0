/*
 * Builds a panel by inflating the shared category layout into itself. The title goes in the header
 * and the category names in the body, one bullet line each. When a span is given, the first
 * case-insensitive match of the link text in the title becomes clickable. Optional customisation
 * colours are applied last, on top of the layout's own drawables.
 */
package com.zentatix.lib.privacy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentatix.lib.privacy.models.json.iab.IABCategory;
import com.zentatix.lib.privacy.models.json.privacy.Customisation;

import java.util.List;

/**
 * Custom view listing the names of a group of IAB categories under a header,
 * whose partners link text can be made clickable.
 */
class TCCategoriesView<T extends IABCategory> extends LinearLayout {
    /**
     * When null, the header shows the title as plain text.
     */
    private final ClickableSpan clickableSpan;
    List<T> objects;
    private final String title;
    private final String partnersLinkText;
    private final Customisation customisation;

    private TextView tv_header;
    private TextView tv;

    /**
     * Fields are assigned before initView runs because initView reads all of them. Inflating with
     * attachToRoot true makes the layout's views findable from this view.
     */
    public TCCategoriesView(Context context, List<T> objects, String title, String clickableString, ClickableSpan clickableSpan, Customisation customisation) {
        super(context);
        this.objects = objects;
        this.title = title;
        this.partnersLinkText = clickableString;

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.clickableSpan = clickableSpan;
        this.customisation = customisation;
        li.inflate(R.layout.tc_pc_category_layout, this, true);
        initView();
    }

    private void initView() {
        tv = this.findViewById(R.id.category_description);
        tv_header = this.findViewById(R.id.purposes_group_header);
        // The span path lowercases partnersLinkText, so a non-null span needs non-null link text.
        if(clickableSpan == null){
            tv_header.setText(title);
        } else{
            tv_header.setText(makeClickableSpan(title));
        }
        // Needed for a ClickableSpan in the header to react to taps.
        tv_header.setMovementMethod(LinkMovementMethod.getInstance());

        // An empty or null title leaves the header nearly invisible at 5 sp instead of hiding it.
        if(title == null || title.isEmpty()) {
            tv_header.setTextSize(5);
        }

        // Example: names "Ads" and "Analytics" append "• Ads.\n• Analytics.\n" after any text the
        // layout already holds.
        for (T iabObject : objects) {
            tv.append("\u2022 " + iabObject.getName() + ".\n");
        }

        bindCustomisation();
    }

    private void bindCustomisation() {
        if (customisation != null){
            LinearLayout strokeContainer = findViewById(R.id.categories_stroke_container);
            LinearLayout mainContainer = findViewById(R.id.categories_layout_container);
            GradientDrawable drawable;

            // All colours, including the link colour, are applied only when content is present.
            if(customisation.getContent() != null) {
                // The cast assumes the layout background is a GradientDrawable. mutate() keeps the
                // colour change off other views that share the same background resource.
                drawable = (GradientDrawable) mainContainer.getBackground();
                drawable.mutate();
                if(customisation.getContent().getBordercolor()!= null)
                    drawable.setStroke(3, Color.parseColor(customisation.getContent().getBordercolor()));
                drawable.invalidateSelf();

                drawable = (GradientDrawable) strokeContainer.getBackground();
                drawable.mutate();
                if(customisation.getContent().getBackgroundcolor()!= null)
                    drawable.setColor(Color.parseColor(customisation.getContent().getBackgroundcolor()));
                drawable.invalidateSelf();

                if(customisation.getContent().getFontcolor() != null) {
                    tv_header.setTextColor(Color.parseColor(customisation.getContent().getFontcolor()));
                    tv.setTextColor(Color.parseColor(customisation.getContent().getFontcolor()));
                }

                // Only the header gets the link colour, since only it can carry the clickable
                // span.
                if (customisation.getButton() != null && customisation.getButton().getLinkcolor() != null){
                    int color = Color.parseColor(customisation.getButton().getLinkcolor());
                    tv_header.setLinkTextColor(color);
                }
            }
        }
    }

    private SpannableString makeClickableSpan(String callerText) {
        SpannableString spannableString = new SpannableString(callerText);
        // Example: title "See our Partners" and link text "partners" give index 8, so the span
        // covers 8 to 16. When there is no match, the title is returned without a span.
        int startPosition = callerText.toLowerCase().indexOf(partnersLinkText.toLowerCase());

        if (startPosition >= 0) {
            spannableString.setSpan(clickableSpan, startPosition, startPosition + partnersLinkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }
}
