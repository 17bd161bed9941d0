/*
 * A WebView that sends page-load progress, URL overrides and load errors to one WebViewCallback,
 * and gives that callback a WebViewControls object for driving the view. controls.init must run
 * first: it turns on JavaScript, wide viewport and zoom, and installs the client and chrome
 * client. setCallback hands over the controls and updates the callback in whichever clients exist.
 * controls.clearDown removes the callback from the view and from both clients.
 */
package com.renvolia.framework.mvvvm.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.AttributeSet
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.annotation.RequiresApi

import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.e

@SuppressLint("SetJavaScriptEnabled")
open class AIMWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    WebView(context, attrs, defStyleAttr) {

    /**
     * Passes URL override decisions and load errors to the callback and ignores page start and
     * finish.
     */
    private class MyWebViewClient : WebViewClient() {

        private var callback: WebViewCallback? = null

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {}

        override fun onPageFinished(view: WebView, url: String?) {}

        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            // With no callback this returns false, so the WebView loads the URL itself.
            return callback?.shouldOverrideUrlLoading(
                url
            ) ?: false
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            callback?.onLoadError()
        }

        @RequiresApi(Build.VERSION_CODES.O)
        override fun onRenderProcessGone(
            view: WebView,
            detail: RenderProcessGoneDetail?
        ): Boolean {
            e(this, "The WebView rendering process crashed!")
            // Returning true reports the render crash as handled, so the app process is not ended
            // along with it.
            return true
        }

        fun setCallback(callback: WebViewCallback?) {
            this.callback = callback
        }

        fun clearDown() {
            this.callback = null
        }
    }

    private class MyWebChromeClient : WebChromeClient() {

        private var callback: WebViewCallback? = null

        /**
         * Each progress update fires exactly one callback. For example, 79 gives onLoading, while
         * 80, 90 and 100 each give onLoaded, so onLoaded can fire several times for one page.
         */
        override fun onProgressChanged(view: WebView, progress: Int) {
            d(this, "Loading: $progress%")
            // 80% and above counts as loaded
            if (progress >= 80) {
                callback?.onLoaded()
            } else {
                callback?.onLoading()
            }
        }

        /**
         * The alert is shown as a toast instead of a dialog, and it is confirmed at once so the
         * page script continues.
         */
        override fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult?): Boolean =
            true.also {
                Toast.makeText(view.context, message ?: "", Toast.LENGTH_SHORT).show()
                result?.confirm()
            }


        /**
         * Returning false leaves WebView's default handling in place after the toast.
         */
        override fun onJsConfirm(view: WebView, url: String?, message: String?, result: JsResult?): Boolean =
            false.also {
                Toast.makeText(view.context, message ?: "", Toast.LENGTH_SHORT).show()
            }


        override fun onJsPrompt(
            view: WebView,
            url: String?,
            message: String?,
            defaultValue: String?,
            result: JsPromptResult?
        ): Boolean =
            false.also {
                Toast.makeText(view.context, message ?: "", Toast.LENGTH_SHORT).show()
            }

        fun setCallback(callback: WebViewCallback?) {
            this.callback = callback
        }

        fun clearDown() {
            this.callback = null
        }
    }

    private var aimWebViewClient: MyWebViewClient? = null
    private var aimWebChromeClient: MyWebChromeClient? = null

    private var callback: WebViewCallback? = null
    /**
     * This object is handed to the callback in onAttached; every method delegates to the view.
     */
    private val controls: WebViewControls = object : WebViewControls {

        override fun init() = this@AIMWebView.init()
        override fun reload() = this@AIMWebView.reload()
        override fun goForward() = this@AIMWebView.goForward()
        override fun goBack() = this@AIMWebView.goBack()
        override fun loadUrl(url: String) = this@AIMWebView.loadUrl(url)
        // Because setCallback(null) has no callback to notify, this only clears the view's
        // callback, then the clients' callbacks.
        override fun clearDown() {
            setCallback(null)
            this@AIMWebView.clearDown()
        }
    }

    private fun clearDown() {
        aimWebViewClient?.clearDown()
        aimWebChromeClient?.clearDown()
    }

    private fun init() {
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)

        // Each client starts with the current callback, so a callback set before init is kept.
        aimWebViewClient = MyWebViewClient().apply { setCallback(callback) }
        aimWebChromeClient = MyWebChromeClient().apply { setCallback(callback) }

        aimWebViewClient?.let { webViewClient = it }
        webChromeClient = aimWebChromeClient
    }

    fun loadHtml(html: String) {
        // Loads the HTML with a null base URL.
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    fun setCallback(callback: WebViewCallback?) {
        // onAttached runs before the field is set. If it calls controls.init straight away, the
        // new clients get the old callback, and the two calls below then replace it.
        callback?.onAttached(controls)
        this.callback = callback
        aimWebViewClient?.setCallback(this.callback)
        aimWebChromeClient?.setCallback(this.callback)
    }
}
