/*
 * Opens one web page inside the app. startUrlWebAct stores the address in the starting intent
 * under a single extra key, and onCreate reads it back and loads it in the WebView.
 */
package com.brivofen.tuleyou.function.web.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.brivofen.tuleyou.R;

/** Shows a web page (help center, agreements) inside the app. */
public class UrlWebActivity extends AppCompatActivity {
    private static final String EXTRA_URL = "url";

    /**
     * No new-task flag is added, so callers should pass an activity context.
     */
    public static void startUrlWebAct(Context context, String url) {
        context.startActivity(new Intent(context, UrlWebActivity.class).putExtra(EXTRA_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url_web);
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
