package com.renvolia.framework.mvvvm.view

/**
 * Implemented by the owner of a web view to track load state and to veto navigation per url.
 */
interface WebViewCallback {
    /**
     * Called when the view has finished loading the supplied url.
     */
    fun onLoaded()

    /**
     * Called when the view is loading the supplied url.
     */
    fun onLoading()

    /**
     * Called when the view encounters an error loading the supplied url.
     */
    fun onLoadError()

    /**
     * Called when the view is going to navigate to a new url.
     * @return True if the loading should be canceled, or false
     *         otherwise.
     */
    fun shouldOverrideUrlLoading(url: String?): Boolean

    /**
     * Called when the view is initially created to allow
     * the listener to add controls to the view.
     * @param controls The created controls for this view.
     */
    fun onAttached(controls: WebViewControls)
}
