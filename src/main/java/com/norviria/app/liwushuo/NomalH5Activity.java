/*
 * Shows one web page inside this screen. The launching intent supplies both the bar title and the
 * address, and the page loads in a WebView.
 */
package com.norviria.app.liwushuo;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norviria.app.R;
import com.norviria.app.base.BaseLwsActivity;

/**
 * A web page under the navigation bar: extras "url" and "title".
 */
public class NomalH5Activity extends BaseLwsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nomal_h5);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps links that are followed inside this WebView instead of
        // handing them to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
