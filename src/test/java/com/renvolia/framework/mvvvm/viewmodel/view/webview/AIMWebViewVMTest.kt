/*
 * Checks that an AIMWebView set up from AIMWebViewVM loads the model's URL, that progress below
 * 100 reports loading and progress 100 reports loaded with no error through the model's callback,
 * and that the callback asks for navigation to another URL to be overridden.
 */
package com.renvolia.framework.mvvvm.viewmodel.view.webview

import com.renvolia.framework.mvvvm.view.AIMWebView
import com.renvolia.framework.mvvvm.view.initWithUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AIMWebViewVMTest {

    @Test
    fun loadsTheUrlAndReportsLoadingThenLoaded() {
        val vm = AIMWebViewVM().apply { initWithUrl("http://localhost/news") }
        val webView = AIMWebView(RuntimeEnvironment.getApplication())
        webView.initWithUrl(vm.webUrl.value!!, vm.callback)
        assertEquals("http://localhost/news", shadowOf(webView).lastLoadedUrl)

        // The chrome client is called directly because the Robolectric shadow web view does not
        // load pages or report progress itself.
        val chrome = shadowOf(webView).webChromeClient
        chrome.onProgressChanged(webView, 30)
        assertEquals(true, vm.loading.value)
        chrome.onProgressChanged(webView, 100)
        assertEquals(false, vm.loading.value)
        assertEquals(false, vm.error.value)
        assertEquals(true, vm.callback?.shouldOverrideUrlLoading("http://localhost/elsewhere"))
    }
}
