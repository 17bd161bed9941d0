/*
 * A button whose typeface comes from a font name given in XML. The name is read from the
 * buttonFont attribute, or from android:tag if buttonFont is absent. If the name matches a string
 * resource, that string's value is the font asset name; otherwise the name itself is used.
 * Typefaces come from TypefaceManager, and the context-only constructor applies no font.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import com.renvolia.framework.mvvvm.R
import com.renvolia.framework.mvvvm.model.TypefaceManager

class AimButton : AppCompatButton {

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AimButton, defStyle, 0)
        val typeface = getTypefaceAttr(a, attrs)
        // The font name has already been copied out as a String, so the TypedArray can be recycled
        // before it is used.
        a.recycle()
        setTypefaceFromAttr(typeface)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AimButton, 0, 0)
        val typeface = getTypefaceAttr(a, attrs)
        a.recycle()
        setTypefaceFromAttr(typeface)
    }

    constructor(context: Context) : super(context)

    /**
     * buttonFont wins over tag; the result is null if neither is set, and then no font is applied.
     */
    private fun getTypefaceAttr(a: TypedArray, attrs: AttributeSet): String? =
        a.getString(R.styleable.AimButton_buttonFont)
            ?: attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "tag")

    private fun setTypefaceFromAttr(typeface: String?) {
        typeface?.let {
            try {
                // For example, "@myfont" becomes "myfont", which is then looked up as a string
                // resource name.
                val fontName = it.replace("@", "")
                // The name may refer to a string resource holding the font asset name
                val value = context.resources.getIdentifier(fontName, "string", context.packageName)
                // An identifier of 0 means no such string resource exists.
                if (value == 0) {
                    setTypeface(TypefaceManager.getTypeface(fontName))
                } else {
                    val fontAssetName = context.getString(value)
                    setTypeface(TypefaceManager.getTypeface(fontAssetName))
                }
            } catch (nf: Resources.NotFoundException) {
                nf.printStackTrace()
            }
        }
    }
}
