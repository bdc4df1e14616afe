package com.jaldatix.oceanacademy.utility;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/** The mark sheet: the school's page <base_url>marksheet in a WebView. */
public class WebviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(ApiLoader.getBaseUrl(this) + "marksheet");
    }
}
