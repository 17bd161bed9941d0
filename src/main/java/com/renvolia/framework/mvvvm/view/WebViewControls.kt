package com.renvolia.framework.mvvvm.view

/**
 * Commands the owner can issue on a web view after receiving it through onAttached.
 */
interface WebViewControls {
    /**
     * Initialise the view
     */
    fun init()

    /**
     * Releases all resources associated with the WebView.
     */
    fun clearDown()

    /**
     * Navigate to a specific url.
     * @param url The URl to load.
     */
    fun loadUrl(url: String)

    /**
     * Reload the current url.
     */
    fun reload()

    /**
     * Go back.
     */
    fun goBack()

    /**
     * Go Forward.
     */
    fun goForward()

}
