/*
 * EditText that reports an IME Go, Send or Done action, or an Enter key press, to a single
 * DoneButtonListener. Each constructor calls init, which installs the editor action listener.
 * setOnDoneButtonListener only swaps the callback that listener forwards to.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

class AIMEditText : AppCompatEditText {

    private var doneButtonListener: DoneButtonListener? = null

    interface DoneButtonListener {
        fun onDone()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    fun init() {
        setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                return when {
                    // Enter counts only on ACTION_DOWN, so the matching key-up is not treated as a
                    // second done. Other action ids, such as Next, return false and keep their
                    // default handling.
                    actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) -> {
                        doneButtonListener?.onDone()
                        // Returns true even with no listener set, so the action is consumed either
                        // way.
                        true
                    }
                    else -> false
                }
            }
        })
    }

    fun setOnDoneButtonListener(l: DoneButtonListener?) {
        doneButtonListener = l
    }
}
