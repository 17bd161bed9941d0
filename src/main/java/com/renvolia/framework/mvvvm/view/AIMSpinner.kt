/*
 * AppCompatSpinner with the theme's spinnerStyle and its own simpler selection callback. The
 * callback reports position and id, or that nothing is selected; ItemSelectedListener implements
 * it.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

class AIMSpinner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.spinnerStyle
) : AppCompatSpinner(context, attrs, defStyleAttr) {

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int, id: Long)
        fun onNothingSelected()
    }
}
