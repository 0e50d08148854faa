/*
 * Web page screen: the starting page passes a title and an address as extras, and initViews shows
 * the title, turns the menu button into a close button and loads the address into the WebView.
 */
package com.obsavia.library.base;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obsavia.icash.R;
import com.obsavia.library.netstatus.NetUtils;

/**
 * 网页页面: shows the page at the BUNDLE_KEY_URL extra (an asset or a web address) under the
 * BUNDLE_KEY_TITLE extra.
 */
public class BaseWebActivity extends BaseAppCompatActivity {

    public static final String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";
    public static final String BUNDLE_KEY_URL = "BUNDLE_KEY_URL";

    private String title;
    private String url;

    @Override
    protected void handleBundle(Bundle extras) {
        // A missing key gives null: a null title leaves the title bar empty and a null url loads
        // nothing.
        title = extras.getString(BUNDLE_KEY_TITLE);
        url = extras.getString(BUNDLE_KEY_URL);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_web;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_titlebar_title)).setText(title);
        // The shared title bar's photos button is hidden on this page.
        findViewById(R.id.btn_titlebar_photos).setVisibility(View.GONE);
        findViewById(R.id.btn_titlebar_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.wv_base_web);
        // The operator sign-in page runs on script, and its links stay in this view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (url != null) webView.loadUrl(url);
    }

    /**
     * No reaction to network changes; a page already loaded stays as it is.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType netType) {
    }

    @Override
    protected void onNetworkDisconnected() {
    }

    /**
     * Each of these settings is off: an opaque status bar, no event bus, no target view and no
     * transition mode.
     */
    @Override
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected TransitionMode getTransitionMode() {
        return null;
    }
}
