/*
 * A radio button whose typeface comes from the radFont attribute or, failing that, the android:tag
 * attribute. Both attribute constructors run the same lookup, and the context-only one keeps the
 * default typeface. Each "@" is removed, then the value is tried as a string resource name. If
 * such a resource exists, its text names the font; otherwise the cleaned value does, and
 * TypefaceManager turns the name into a typeface.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.renvolia.framework.mvvvm.R
import com.renvolia.framework.mvvvm.model.TypefaceManager

class AIMRadioButton : AppCompatRadioButton {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val a: TypedArray = context.obtainStyledAttributes(
                attrs, R.styleable.AIMRadioButton, 0, 0
        )

        val font = a.getString(R.styleable.AIMRadioButton_radFont) ?: attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "tag")
        a.recycle()

        // A NotFoundException is only printed and leaves the default typeface; a null font skips
        // the lookup.
        try {
            font?.let {
                val cleanFont = it.replace("@", "")
                val resId = context.resources.getIdentifier(cleanFont, "string", context.packageName)
                // getIdentifier returns 0 when no string resource has that name, so a value such
                // as "roboto" with no matching resource goes to getTypeface as is.
                if (resId == 0)
                    typeface = TypefaceManager.getTypeface(cleanFont)
                else
                    typeface = TypefaceManager.getTypeface(context.getString(resId))
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {

        val a: TypedArray = context.obtainStyledAttributes(
                attrs, R.styleable.AIMRadioButton, defStyle, 0
        )

        val font = a.getString(R.styleable.AIMRadioButton_radFont) ?: attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "tag")
        a.recycle()

        try {
            font?.let {
                val cleanFont = it.replace("@", "")
                val resId = context.resources.getIdentifier(cleanFont, "string", context.packageName)
                if (resId == 0)
                    typeface = TypefaceManager.getTypeface(cleanFont)
                else
                    typeface = TypefaceManager.getTypeface(context.getString(resId))
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
    }
}
