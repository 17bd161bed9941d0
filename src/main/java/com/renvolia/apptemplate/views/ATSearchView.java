/*
 * A SearchView subclass with two binding adapters that restyle its internal views, found by ID.
 * One sets the query field's font with a fixed gray text color. The other tints the search, go,
 * close, voice and magnifier icons, sets a gray hint, filters the search plate background and sets
 * the query text color. Both adapters go through styleAutoComplete or styleImageViewFor, which
 * return early for a missing view. Both adapters set the query text color, so the final color
 * depends on which one runs last.
 */
package com.renvolia.apptemplate.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.mediarouter.R;

import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.framework.mvvvm.model.TypefaceManager;

public class ATSearchView extends SearchView
{

	public ATSearchView(Context context)
	{
		super(context);
	}

	public ATSearchView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ATSearchView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	public void styleAutoComplete(SearchAutoComplete searchAutoComplete, int textColor, String fontNameOrResourceStringSubString)
	{
		if (searchAutoComplete == null)
		{
			return;
		}
		searchAutoComplete.setTextColor(textColor);

		Context context = searchAutoComplete.getContext();
		if (fontNameOrResourceStringSubString != null)
		{
			// Removes every "@" in the argument, not only a leading one.
			fontNameOrResourceStringSubString = fontNameOrResourceStringSubString.replace("@", "");
			int idOfStr = context.getResources().getIdentifier(
					fontNameOrResourceStringSubString, "string",
					context.getPackageName());
			if (idOfStr == 0)
			{ // Comparing id of the string here
				searchAutoComplete.setTypeface(TypefaceManager.INSTANCE.getTypeface(fontNameOrResourceStringSubString));
			}
			else
			{
				searchAutoComplete.setTypeface(TypefaceManager.INSTANCE.getTypeface(context.getString(idOfStr)));
			}
		}
	}

	public void styleImageViewFor(ImageView imageView, int color)
	{
		if (imageView == null)
		{
			return;
		}
		// Tints the view's current drawable through ATViewUtils.colorDrawable instead of setting a
		// new image.
		ATViewUtils.colorDrawable(color, imageView.getDrawable());
	}

	@BindingAdapter({"setSearchViewTextFontName"})
	public static void setText(ATSearchView view, String fontNameOrResourceStringSubString)
	{
		ATSearchView.SearchAutoComplete autoCompletion = view.findViewById(R.id.search_src_text);
		// This adapter always uses the platform darker_gray text color, not a bound value.
		int textColor = ContextCompat.getColor(view.getContext(), android.R.color.darker_gray);
		view.styleAutoComplete(autoCompletion, textColor, fontNameOrResourceStringSubString);
	}

	@BindingAdapter({"setSearchViewTextColor"})
	public static void setText(ATSearchView view, int textColor)
	{
		ImageView searchButton = view.findViewById(R.id.search_button);
		view.styleImageViewFor(searchButton, textColor);

		ImageView searchGoButton = view.findViewById(R.id.search_go_btn);
		view.styleImageViewFor(searchGoButton, textColor);

		ImageView searchCloseButton = view.findViewById(R.id.search_close_btn);
		view.styleImageViewFor(searchCloseButton, textColor);

		ImageView searchVoiceButton = view.findViewById(R.id.search_voice_btn);
		view.styleImageViewFor(searchVoiceButton, textColor);

		ImageView magIcon = view.findViewById(R.id.search_mag_icon);

		view.styleImageViewFor(magIcon, textColor);

		// The hint color comes from an app color resource and is also used below to filter the
		// search plate.
		int hintColor = view.getContext().getResources().getColor(com.renvolia.apptemplate.R.color.gray_808080);

		SearchAutoComplete autoCompletion = view.findViewById(R.id.search_src_text);
		autoCompletion.setHintTextColor(hintColor);

		View searchPlate = view.findViewById(androidx.appcompat.R.id.search_plate);
		if (searchPlate != null)
			searchPlate.getBackground().setColorFilter(hintColor, PorterDuff.Mode.MULTIPLY);

		autoCompletion.setTextColor(textColor);
	}


}
