/*
 * An AppCompat text view with binding adapters for SP text size, a three-state text color list,
 * clickable link spans and underlining; it also reports that it can never scroll horizontally.
 * setLinks pairs each placeholder with the link at the same index. It marks the first occurrence
 * of each placeholder in the target text as an underlined, optionally colored span, and opens that
 * link with an ACTION_VIEW intent when tapped.
 */
package com.renvolia.apptemplate.views;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.BindingAdapter;

import com.renvolia.framework.utils.Log;
import com.renvolia.framework.utils.Utils;

import java.util.List;

@SuppressWarnings("unused")
public class ATTextView extends AppCompatTextView
{
	public ATTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public ATTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ATTextView(Context context)
	{
		super(context);
	}

	@BindingAdapter({"setTypeface"})
	public static void setTypeface(ATTextView textView, String fontName)
	{
		textView.setTypeface(fontName);
	}

	public void setTypeface(String fontName)
	{
	}

	public void setTextSize(Float size)
	{
		// A null size is treated as 0 sp.
		this.setTextSize(TypedValue.COMPLEX_UNIT_SP, size == null ? 0 : size);
	}

	@BindingAdapter({"setTextColorFocusSelector", "setTextColorSelector", "setTextColorPressSelector"})
	public static void setTextColorFocusSelector(ATTextView textView, Integer focusedColor, Integer normalColor, Integer pressColor)
	{
		// Without a normal color nothing changes; a missing pressed or focused color falls back to
		// the normal color.
		if (normalColor == null) return;

		if (pressColor == null)
		{
			pressColor = normalColor;
		}
		if (focusedColor == null)
		{
			focusedColor = normalColor;
		}

		// The order matters: pressed is checked before focused, and the empty set comes last as
		// the catch-all. A view that is both pressed and focused therefore shows pressColor.
		int[][] states = new int[][]{
				new int[]{android.R.attr.state_pressed}, // pressed
				new int[]{android.R.attr.state_focused}, // focused
				new int[]{}, // default
		};
		int[] colors = new int[]{
				pressColor,
				focusedColor,
				normalColor,
		};
		ColorStateList colorStateList = new ColorStateList(states, colors);
		textView.setTextColor(colorStateList);
	}

	@Override
	public boolean canScrollHorizontally(int direction)
	{
		// Returns false for both directions.
		return false;
	}

	@BindingAdapter({"setLinks", "setPlaceHolders", "setLinksTarget", "setLinkColor"})
	public static void setLinks(ATTextView textView, List<String> links, List<String> placeHolders, String setLinksTarget, Integer linkColor)
	{
		// Requires non-empty lists of equal size and a non-null target text; otherwise the text
		// and movement method are left unchanged.
		if (Utils.isEmpty(links) || Utils.isEmpty(placeHolders) ||
				links.size() != placeHolders.size() || setLinksTarget == null) return;

		// set the link span
		SpannableString spanString = new SpannableString(setLinksTarget);
		int index;
		for (String placeHolder : placeHolders)
		{
			// Only the first occurrence is spanned. For example, "Read Terms and Privacy" with
			// placeholders Terms and Privacy gives spans 5–10 and 15–22. A placeholder that is not
			// found gets no span.
			index = setLinksTarget.indexOf(placeHolder);

			if (index >= 0)
			{
				spanString.setSpan(new ClickableSpan()
				{
					@Override
					public void onClick(View view)
					{
						try
						{
							// The link is looked up at click time with placeholders.indexOf, so
							// duplicate placeholders both open the first one's link. A failure,
							// such as no app able to handle the URI, is only logged.
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(links.get(placeHolders.indexOf(placeHolder))));
							view.getContext().startActivity(intent);
						}
						catch (Exception e)
						{
							Log.w(e.getMessage());
						}
					}

					public void updateDrawState(TextPaint ds)
					{
						// The super call applies the default link color and underline; the color
						// is replaced only when linkColor is given, and the underline is always
						// kept.
						super.updateDrawState(ds);
						if (linkColor != null)
						ds.setColor(linkColor);
						ds.setUnderlineText(true);
					}
				}, index, index + placeHolder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			}
		}

		// set text view to clickable
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		// The LinkMovementMethod set just above is what makes the spans respond to taps; setText
		// replaces the whole text with the spanned target.
		textView.setText(spanString);
	}


	@BindingAdapter({"setUnderlined"})
	public static void setUnderlined(ATTextView textView, boolean setUnderline)
	{
		// The OR keeps the paint flags already set while adding the underline.
		textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
	}


}
