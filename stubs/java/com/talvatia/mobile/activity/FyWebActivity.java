// Stand-in for the payment SDK's FyWebActivity: shows the SDK page named by "key_url".
package com.talvatia.mobile.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class FyWebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("key_url"));
    }
}
