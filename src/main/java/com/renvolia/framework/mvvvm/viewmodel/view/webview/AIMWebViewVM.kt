/*
 * Holds the state a web view screen binds to, namely the URL or HTML to show and the loading and
 * error flags, and relays the view's events to an optional AIMWebViewVMCallback. The view reports
 * through callback, whose onAttached stores the WebViewControls that home, reload, goBack,
 * goForward and loadUrl forward to. Those calls do nothing before attachment. One of the init
 * methods sets the content and resets both flags.
 */
package com.renvolia.framework.mvvvm.viewmodel.view.webview

import androidx.lifecycle.MutableLiveData
import com.renvolia.framework.mvvvm.view.WebViewCallback
import com.renvolia.framework.mvvvm.view.WebViewControls
import com.renvolia.framework.mvvvm.viewmodel.AIMLifecycleViewModel

class AIMWebViewVM : AIMLifecycleViewModel() {

    /**
     * Every method has a default body, so implementers override only the events they need.
     */
    interface AIMWebViewVMCallback {
        /**
         * Called when controls are attached
         */
        fun onAttached(controls: WebViewControls) {}

        /**
         * Called when the [WebView] is loading
         */
        fun onLoading() {}

        /**
         * Called when the [WebView] has loaded
         */
        fun onLoaded() {}

        /**
         * Called when the [WebView] has hit a load error
         */
        fun onLoadError() {}

        /**
         * Called when the [WebView] loads a url
         * @param url The url that will be loaded
         * @return Return `true` to override the url load, `false` otherwise
         */
        fun shouldOverrideUrlLoading(url: String?): Boolean {
            return false
        }
    }

    val html: MutableLiveData<String> = MutableLiveData()
    val webUrl: MutableLiveData<String> = MutableLiveData()

    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val error: MutableLiveData<Boolean> = MutableLiveData()

    private var vmCallback: AIMWebViewVMCallback? = null

    var controls: WebViewControls? = null
    /**
     * Each event updates the LiveData flags before being passed on to vmCallback.
     */
    var callback: WebViewCallback? = object : WebViewCallback {
        override fun onAttached(controls: WebViewControls) {
            this@AIMWebViewVM.controls = controls
            controls.init()
            vmCallback?.onAttached(controls)
        }

        override fun onLoading() {
            // A new load clears any earlier error, so the error flag reflects only the current
            // load.
            error.value = false
            loading.value = true
            vmCallback?.onLoading()
        }

        override fun onLoaded() {
            loading.value = false
            vmCallback?.onLoaded()
        }

        override fun onLoadError() {
            error.value = true
            vmCallback?.onLoadError()
        }

        override fun shouldOverrideUrlLoading(url: String?): Boolean {
            // Without a vmCallback, navigation is overridden for every URL except the current
            // webUrl value. With webUrl "a", a link to "b" returns true. After initWithHtml,
            // webUrl is null, so any non-null URL returns true.
            return vmCallback?.shouldOverrideUrlLoading(url) ?: (url != webUrl.value)
        }
    }

    @Deprecated("Not granular enough", ReplaceWith("initWithUrl"), DeprecationLevel.WARNING)
    fun init(webUrl: String, callback: AIMWebViewVMCallback? = null) {
        this.webUrl.value = webUrl
        initWebView(callback)
    }

    fun initWithUrl(
        webUrl: String,
        callback: AIMWebViewVMCallback? = null
    ) {
        this.webUrl.value = webUrl
        initWebView(callback)
    }

    fun initWithHtml(
        html: String,
        callback: AIMWebViewVMCallback? = null
    ) {
        this.html.value = html
        initWebView(callback)
    }

    private fun initWebView(callback: AIMWebViewVMCallback? = null) {
        error.value = false
        loading.value = false
        // Replaces any earlier callback; passing null restores the default rule that compares
        // against webUrl.
        vmCallback = callback
    }

    fun home() {
        webUrl.value?.let { url -> controls?.loadUrl(url) }
    }

    fun reload() {
        controls?.reload()
    }
    fun goBack() {
        controls?.goBack()
    }
    fun goForward() {
        controls?.goForward()
    }
    fun loadUrl(url: String) {
        controls?.loadUrl(url)
    }

    fun clearDown() {
        controls?.clearDown()
        // Both callback references are cleared, so a view reading callback afterwards gets null;
        // controls is not cleared.
        callback = null
        vmCallback = null
    }

}
