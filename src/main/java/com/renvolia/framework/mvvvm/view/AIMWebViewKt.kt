/*
 * Binding adapters that attach a callback to an AIMWebView and then load a URL or an HTML string;
 * a null callback only detaches and loads nothing.
 */
package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter

@BindingAdapter("webUrl", "callback")
fun AIMWebView.initWithUrl(webUrl: String, callback: WebViewCallback?) {
    if (callback == null) {
        setCallback(null)
    } else {
        setCallback(callback!!)
        loadUrl(webUrl)
    }
}

@BindingAdapter("html", "callback")
fun AIMWebView.initWithHtml(html: String, callback: WebViewCallback?) {
    if (callback == null) {
        setCallback(null)
    } else {
        setCallback(callback!!)
        loadHtml(html)
    }
}
