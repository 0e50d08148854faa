/*
 * Second message screen, built like MessageItemActivity but with its own layout. initViews sets
 * the same title and hides the photos button, and the menu button finishes the activity. The
 * binder assigns the views before initViews, so they are non-null when it runs.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obsavia.icash.R;
import com.obsavia.icash.ui.activitys.base.BaseActivity;

public class MessageItemLevelActivity extends BaseActivity {
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.btn_titlebar_menu)
    ImageButton btnTitlebarMenu;
    @Bind(R.id.btn_titlebar_photos)
    ImageButton btnTitlebarPhotos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_messageitemlevel;
    }

    @Override
    protected boolean usesDefaultBackground() {
        return true;
    }


    @Override
    protected void initViews() {
        tvTitlebarTitle.setText("消息中心");
        btnTitlebarPhotos.setVisibility(View.GONE);
    }
    @OnClick(R.id.btn_titlebar_menu)
    public void onClick() {
        finish();
    }
}
