/*
 * Binding adapters for AIMLinkTextView: one turns placeholder substrings into clickable links that
 * open paired URLs, the other sets a focused and a default text color.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import com.renvolia.framework.utils.logging.w

@BindingAdapter(value = ["links", "placeholders", "linkText"], requireAll = false)
fun AIMLinkTextView.setLinks(links: List<String>?, placeHolders: List<String>?, linkText: String?) {

    // Links and placeholders pair by position, so unequal sizes, an empty list or null text leave
    // the view untouched.
    if (links.isNullOrEmpty() || placeHolders.isNullOrEmpty() ||
        links.size != placeHolders.size || linkText == null
    ) return

    val text = linkText

    // link portions of the content
    val ss = SpannableString(text)
    placeHolders.forEach { placeholder ->
        val index: Int = text.indexOf(placeholder)
        if (index >= 0) {
            ss.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    try {
                        // The URL is chosen at click time by the placeholder's list position;
                        // exceptions from parsing or starting the activity go to w.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(links[placeHolders.indexOf(placeholder)]))
                        widget.context.startActivity(intent)
                    } catch (e: Exception) {
                        w(e)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true // underline
                }
            }, index, index + placeholder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    // Needed so touches reach the ClickableSpan; without it the links don't respond.
    movementMethod = LinkMovementMethod.getInstance()
    setText(ss)
}

@BindingAdapter(value = ["focusTextColor", "defaultTextColor"], requireAll = true)
fun AIMLinkTextView.setTextColorFocusSelector(@ColorInt focusColorInt: Int?, @ColorInt defaultColorInt: Int?) {
    (focusColorInt ?: return).apply {
        // Focused is matched first and the empty state set is the fallback; a null in either color
        // returns without changing anything.
        setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf()
                ),
                intArrayOf(
                    focusColorInt,
                    defaultColorInt ?: return
                )
            )
        )
    }
}
