/*
 * Shows a web page inside the app: it reads the "title" and "url" string extras from the launching
 * intent, puts the title on the title bar and loads the address into the web view.
 */
package com.pelletro.imagecollection.Page;

import android.os.Bundle;
import android.view.View;

import com.pelletro.imagecollection.R;
import com.pelletro.imagecollection.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yywebviewlibrary.SDK.YYWebView;

/**
 * An in-app web page: a title bar with the given title over a web view of the given address.
 */
public class WebActivity extends BaseActivity implements TitleBarView.onItemClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the views are looked up, or the lookups return null.
        setContentView(R.layout.activity_web);
        TitleBarView titleBar = findViewById(R.id.web_titlebar);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        // Routes the bar's back, menu and title taps to the callbacks below.
        titleBar.setOnItemClickListener(this);
        ((YYWebView) findViewById(R.id.web_webview)).loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackClick(View view) {
        // Back closes only this screen.
        finish();
    }

    @Override
    public void onMenuClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }
}
