package com.bralerix.inputmethod.keyboard.search;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import search.engine.SearchEngines;

/**
 * The results of a search started from the keyboard: the engine's page for the keyword
 * ("search_engine", "search_keyword"), shown in a web view.
 */
public final class SearchActivity extends Activity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String keyword = getIntent().getStringExtra("search_keyword");
        if (TextUtils.isEmpty(keyword)) {
            finish();
            return;
        }
        String engine = getIntent().getStringExtra("search_engine");
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(SearchEngines.getSearchUrl(engine == null ? SearchEngines.getDefaultEngine() : engine, keyword));
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
