/*
 * Builds a WebView in code and makes it the whole content view, so no layout file is needed.
 */
package com.renvolia.apptemplate.tv.controller.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.renvolia.apptemplate.controller.activity.ATActivity;

/** Shows the page at the "url" extra, titled by the "title" extra (TV has no browser). */
public class ATTVWebView extends ATActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra gives null when the extra is absent.
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
