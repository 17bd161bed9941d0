/*
 * Loads the given page in a WebView with JavaScript enabled, keeps link navigation inside the
 * view, and drives a progress bar from load progress. The toolbar buttons and the back key move
 * through the view's history. Share sends the page currently shown.
 */
package com.renvolia.apptemplate.controller.activity.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.activity.ATActivity;
import com.renvolia.apptemplate.databinding.ActivityAtwebViewBinding;

/** In-app browser: shows the extra "url" under the title "title", with back, forward, reload and share. */
public class ATWebView extends ATActivity {

    private ActivityAtwebViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_atweb_view);
        final String url = getIntent().getStringExtra("url");

        binding.toolbar.setTitle(getIntent().getStringExtra("title"));
        setSupportActionBar(binding.toolbar);

        WebView webView = binding.webview;
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes clicked links load in this view rather than being handed to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progress.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again when the next load
                // reports less.
                binding.progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        // A tap with no history in that direction does nothing.
        binding.imgButNavBack.setOnClickListener(v -> { if (webView.canGoBack()) webView.goBack(); });
        binding.imgButNavForward.setOnClickListener(v -> { if (webView.canGoForward()) webView.goForward(); });
        binding.imgButRefresh.setOnClickListener(v -> webView.reload());
        binding.imgButShare.setOnClickListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, webView.getUrl() != null ? webView.getUrl() : url);
            startActivity(Intent.createChooser(share, null));
        });
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through earlier pages first and closes the activity only when there are none;
        // the null check covers a back press before onCreate set the binding.
        if (binding != null && binding.webview.canGoBack()) binding.webview.goBack();
        else super.onBackPressed();
    }
}
