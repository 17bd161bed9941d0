/*
 * Data binding adapters for AIMSearchView: one sets the query font, one tints the built-in search
 * widgets with an accent color, and one passes the query listener through. Both styling adapters
 * find the SearchView's internal children by id and hand them to the view's styling helpers, and a
 * null attribute value does nothing.
 */
package com.renvolia.framework.mvvvm.view

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.renvolia.framework.mvvvm.R
import com.renvolia.framework.utils.image.color

@BindingAdapter(value = ["searchFont"], requireAll = false)
fun AIMSearchView.setText(font: String?) {
    font ?: return
    // Find the search text
    val searchSrcTextView = findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
    // The font adapter also sets the query text color to the platform darker gray.
    styleAutoComplete(searchSrcTextView, ContextCompat.getColor(context, android.R.color.darker_gray), font)
}

@BindingAdapter(value = ["accent"], requireAll = false)
fun AIMSearchView.setText(accent: Int?) {
    accent ?: return
    val color = accent.toInt()
    // Find the buttons
    val searchImageView = findViewById<ImageView?>(R.id.search_button)
    styleImageViewFor(searchImageView, color)
    val goButtonImageView = findViewById<ImageView?>(R.id.search_go_btn)
    styleImageViewFor(goButtonImageView, color)
    val closeButtonImageView = findViewById<ImageView?>(R.id.search_close_btn)
    styleImageViewFor(closeButtonImageView, color)
    val voiceButtonImageView = findViewById<ImageView?>(R.id.search_voice_btn)
    styleImageViewFor(voiceButtonImageView, color)
    val magIconImageView = findViewById<ImageView?>(R.id.search_mag_icon)
    styleImageViewFor(magIconImageView, color)
    // Find the search text
    val textColor = ContextCompat.getColor(context, R.color.gray_808080)
    // The hint and the search plate background use a fixed gray, while the typed text takes the
    // accent color, which is set last below.
    val searchSrcTextView = findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)?.apply {
        setHintTextColor(textColor)
    }
    val textSearchPlateView = findViewById<View?>(androidx.appcompat.R.id.search_plate)
    textSearchPlateView?.background?.color(textColor)
    // Set its text color
    searchSrcTextView?.setTextColor(color)
}

@BindingAdapter(value = ["listener"], requireAll = false)
fun AIMSearchView.setListener(listener: AIMSearchViewListener?) {
    setListener(listener)
}
