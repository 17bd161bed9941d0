/*
 * An AppCompat image view whose binding adapter loads a URL into any ImageView through the
 * AimImageRequest builder with the Glide-backed request class, using the placeholder resource as
 * the error image.
 */
package com.renvolia.apptemplate.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.BindingAdapter;

import com.renvolia.apptemplate.utils.image.AimGlideImageRequest;
import com.renvolia.apptemplate.utils.image.AimImageRequest;

@SuppressLint("AppCompatCustomView")
@SuppressWarnings("unused")
public class ATGlideImageView extends AppCompatImageView
{
	public ATGlideImageView(Context context)
	{
		super(context);
	}

	public ATGlideImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ATGlideImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@BindingAdapter({"loadImage", "placeholderImage"})
	public static void loadImage(ImageView imageView, String imageUrl, Integer placeholderImage)
	{
		// A null URL or view returns without starting a load, so the current image stays as it is.
		if (imageUrl == null || imageView == null) return;
		AimImageRequest.request(AimGlideImageRequest.class)
				.setImageUrl(imageUrl)
				.setErrorImageRes(placeholderImage)
				.load(imageView);
	}

}
