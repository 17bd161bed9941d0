/*
 * Wraps the support SearchView so data binding can style its inner text and icons and send query
 * events to one AIMSearchViewListener. The view registers itself as its own query listener when
 * attached and forwards each callback to the stored listener. On detach it unregisters and drops
 * that listener, so a re-attached view stays silent until setListener is called again.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import com.renvolia.framework.mvvvm.model.TypefaceManager
import com.renvolia.framework.utils.image.color

class AIMSearchView : SearchView, SearchView.OnQueryTextListener {

    private var listener: AIMSearchViewListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun styleAutoComplete(
        searchSrcTextView: SearchAutoComplete?,
        color: Int,
        typeface: String?
    ) {
        searchSrcTextView ?: return
        // Set its text color
        searchSrcTextView.setTextColor(color)
        val context = searchSrcTextView.context
        typeface?.let {
            val strippedId = it.replace("@", "")
            val id = context.resources.getIdentifier(strippedId, "string", context.packageName)
            // If its not a resource id then use it as a font string
            if (id == 0) {
                searchSrcTextView.typeface = TypefaceManager.getTypeface(strippedId)
            } else {
                searchSrcTextView.typeface = TypefaceManager.getTypeface(context.getString(id))
            }
        }
    }

    fun styleImageViewFor(
        imageView: ImageView?,
        color: Int
    ) {
        imageView ?: return
        val drawable = imageView.drawable
        drawable.color(color)
    }

    /**
     * With no listener, both callbacks return false, so SearchView keeps its default handling.
     */
    override fun onQueryTextSubmit(query: String?) = listener?.let {
        it.onQueryTextSubmit(query)
    } ?: false

    override fun onQueryTextChange(newText: String?) = listener?.let {
        it.onQueryTextChange(newText)
    } ?: false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setOnQueryTextListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setOnQueryTextListener(null)
        listener = null
    }

    fun setListener(listener: AIMSearchViewListener?) {
        this.listener = listener
    }
}
