package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.renvolia.framework.mvvvm.R
import com.renvolia.framework.mvvvm.model.TypefaceManager

/**
 * AIMTextview extension to support the tag attribute as a typeface.
 *
 * Please note this utilises a custom id "textFont" for the typeface attribute
 */
open class AimTextView : AppCompatTextView {

    /**
     * The style attribute is read before the view typeface is set, and the TypedArray is recycled
     * as soon as the name is read so it is not held while fonts load.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.AimTextView, defStyle, 0
        )
        val fontName = getTypefaceAttr(a, attrs)
        a.recycle()
        setTypefaceFromAttr(fontName)
    }

    /**
     * Uses no default style, so only the inline attributes and the theme supply textFont.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.AimTextView, 0, 0
        )
        val fontName = getTypefaceAttr(a, attrs)
        a.recycle()
        setTypefaceFromAttr(fontName)
    }

    /**
     * Code-created views skip attribute lookup and keep the default typeface.
     */
    constructor(context: Context) : super(context)


    /**
     * Get the attribute text attribute from the style first if possible.
     *
     * @return the value or null if it has not been set.
     */
    private fun getTypefaceAttr(a: TypedArray, attrs: AttributeSet): String? {
        // textFont takes precedence; the android:tag value is used only when textFont is absent.
        val fontName = a.getString(R.styleable.AimTextView_textFont)
        return when(fontName){
            null-> attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "tag")
            else -> fontName
        }

    }

    /**
     * Check the attribute id and set the typeface if available
     *
     * @param fontName String of the resources id to check.
     */
    private fun setTypefaceFromAttr(fontName: String?) {
        try {
            if (fontName != null) {
                // A reference like "@font_name" becomes "font_name", which is then tried as a
                // string resource name.
                val id = fontName.replace("@","")
                val resID = resources.getIdentifier(id, "string", context.packageName)
                 when(resID){
                     // No string resource of that name exists (getIdentifier returns 0), so the
                     // raw name itself is passed to the typeface manager.
                     0-> typeface = TypefaceManager.getTypeface(id)
                     else-> typeface = TypefaceManager.getTypeface(context.getString(resID))
                 }
            }
        } catch (e: Resources.NotFoundException) {
            // A missing resource only logs, leaving the default typeface in place rather than
            // failing inflation.
            e.printStackTrace()
        }
    }
}
