/*
 * Shows the phone-carrier step as a web page inside a WebView. The page address is built from the
 * current user's mobile number when the activity object is constructed. onCreate sets up the title
 * bar with its back listener, finds the views, turns caching off and loads the page, then enables
 * JavaScript and attaches the WebView client.
 */
package com.obsavia.icash.ui.activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obsavia.icash.R;
import com.obsavia.icash.service.UserInfoManager;

/**
 * 手机运营商
 */
public class PhoneOperatorsActivity extends AppCompatActivity {
    private WebView webView;
    ProgressBar progressBar;
    /**
     * Read at construction, so UserInfoManager must already hold a non-null user when this
     * activity is created.
     */
    private String mobile = UserInfoManager.getInstance().getUserInfo().getMobile();
    /**
     * The mobile number is appended after the final slash of the page address.
     */
    public String url = "https://open.wecash.net/auth/genui/index.html#login/operator/YOUR_PARTNER_ID/" + mobile;

    private void initTitleBar() {
        TextView titleTextView = (TextView) findViewById(R.id.txt_center);
        titleTextView.setText("手机运营商");
        findViewById(R.id.right_arrow_btn).setVisibility(View.GONE);
        findViewById(R.id.left_icon).setOnClickListener(new PhoneOperatorsActivityClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay);
        initTitleBar();
        webView = (WebView) findViewById(R.id.id_alipay_webView);
        progressBar = (ProgressBar) findViewById(R.id.pb_view);
        // The page is always fetched fresh rather than served from the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new PhoneOperatorsActivityWebViewClient(this));
    }
}
