/*
 * Loads the URL from the "url_compon" extra in a full-screen WebView with JavaScript on. A plain
 * WebViewClient makes links open inside this view instead of in a browser.
 */
package com.cyvilor.taoxiaobao.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 淘宝优惠券页面
 */
public class BaichuanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url_compon"));
    }
}
