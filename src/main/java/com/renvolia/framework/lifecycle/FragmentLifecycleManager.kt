/*
 * Registered as a FragmentManager callback, it forwards every fragment lifecycle event, passing
 * only the fragment, to each AIMLifecycleCallbacks in the list given to its constructor. That list
 * is stored as passed in, so adds, removes and clearDown change it for anyone else holding it.
 */
package com.renvolia.framework.lifecycle

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.renvolia.framework.base.core.lifecycle.AIMLifecycleCallbacks
import java.lang.ref.WeakReference

/**
 * Fans one activity's fragment events out to the callbacks and keeps the last resumed fragment.
 */
class FragmentLifecycleManager(private val callbacks: ArrayList<AIMLifecycleCallbacks>) :
    FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Weak so the manager doesn't keep a destroyed fragment alive; get() may return null once the
     * fragment is collected.
     */
    private var currentFragmentWR: WeakReference<Fragment>? = null

    fun getCurrentFragment(): Fragment? = currentFragmentWR?.get()

    fun addFragmentLifeCycleCallback(callback: AIMLifecycleCallbacks) {
        // Duplicates by equals are skipped, so a callback added twice still hears each event once.
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    fun removeFragmentLifeCycleCallback(callback: AIMLifecycleCallbacks) {
        callbacks.remove(callback)
    }

    /**
     * Empties the shared callback list and forgets the current fragment. Events that arrive
     * afterwards reach no callback.
     */
    fun clearDown() {
        callbacks.clear()
        currentFragmentWR = null
    }

    /**
     * Iterates a copy, so a callback that adds or removes callbacks while handling an event
     * doesn't break the loop. Such changes take effect from the next event.
     */
    private fun notify(event: AIMLifecycleCallbacks.() -> Unit) = ArrayList(callbacks).forEach(event)

    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) = notify { onFragmentPreAttached(f) }
    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) = notify { onFragmentAttached(f) }
    override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) = notify { onFragmentPreCreated(f) }
    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) = notify { onFragmentCreated(f) }
    @Deprecated("Deprecated in Java")
    override fun onFragmentActivityCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) = notify { onFragmentActivityCreated(f) }
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) = notify { onFragmentViewCreated(f) }
    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) = notify { onFragmentStarted(f) }
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        // Set before dispatch so that callbacks handling the resume already see this fragment from
        // getCurrentFragment.
        currentFragmentWR = WeakReference(f)
        notify { onFragmentResumed(f) }
    }
    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) = notify { onFragmentPaused(f) }
    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) = notify { onFragmentStopped(f) }
    override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) = notify { onFragmentSaveInstanceState(f) }
    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) = notify { onFragmentViewDestroyed(f) }
    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        // Identity check: if another fragment resumed after f, that one stays current; only f
        // itself is forgotten.
        if (getCurrentFragment() === f) currentFragmentWR = null
        notify { onFragmentDestroyed(f) }
    }
    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) = notify { onFragmentDetached(f) }
}
