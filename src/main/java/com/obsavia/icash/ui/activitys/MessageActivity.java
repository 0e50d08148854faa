/*
 * Shows the message center as two swipeable pages, with activity messages first and system
 * messages second. initViews relies on messageType, which readBundleExtras takes from a push
 * payload, so a system-message push opens the second page with its tab styled as selected. Tab
 * taps in onClick restyle the two labels, swap the background image and move the pager. Swipes go
 * to the page-change listener set at the end of initViews.
 */
package com.obsavia.icash.ui.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.obsavia.icash.R;
import com.obsavia.icash.ui.adapter.MessageFragmentAdapter;
import com.obsavia.icash.ui.fragment.MessageActivityFragment;
import com.obsavia.icash.ui.fragment.MessageSystemFragment;
import com.obsavia.library.base.BaseFragmentActivity;
import com.obsavia.library.util.LogUtils;
import com.obsavia.library.netstatus.NetUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息中心页面
 */
public class MessageActivity extends BaseFragmentActivity {

    @Bind(R.id.btn_titlebar_menu)
    ImageButton btnTitlebarMenu;

    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;

    @Bind(R.id.btn_titlebar_photos)
    ImageButton btnTitlebarPhotos;

    @Bind(R.id.tv_message_activity)
    TextView tvMessageActivity;

    @Bind(R.id.tv_message_system)
    TextView tvMessageSystem;

    @Bind(R.id.ll_message_bg)
    LinearLayout llMessageBg;

    @Bind(R.id.vp_message_viewpager)
    ViewPager vpMessageViewpager;

    /**
     * Null until readBundleExtras succeeds; only "01" changes which page opens.
     */
    private String messageType; // 消息类型

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    /**
     * Reads the "type" key from the push payload in the extras; a missing payload reads as empty. A
     * JSON error is logged and leaves messageType null, which opens the first tab.
     */
    @Override
    protected void readBundleExtras(Bundle savedInstanceState) {
        try {
            String extra = savedInstanceState.getString(JPushInterface.EXTRA_EXTRA, "{}");
            JSONObject jsonObject = new JSONObject(extra);
            messageType = jsonObject.getString("type");
        } catch (JSONException e) {
            LogUtils.d(TAG, "Get message extra JSON error!");
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType networkType) {

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        tvTitlebarTitle.setText("消息中心");
        btnTitlebarPhotos.setVisibility(View.GONE);

        // The list order fixes the page indices: 0 is the activity page and 1 the system page,
        // which setCurrentItem and the tab handlers rely on.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MessageActivityFragment());
        fragments.add(new MessageSystemFragment());
        MessageFragmentAdapter messageFragmentAdapter = new MessageFragmentAdapter(getSupportFragmentManager(), fragments);
        vpMessageViewpager.setAdapter(messageFragmentAdapter);

        // 如果是系统消息
        if (TextUtils.equals(messageType, "01")) {
            tvMessageActivity.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.chartreuse));
            tvMessageSystem.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.style_primary_color_text));
            llMessageBg.setBackgroundResource(R.mipmap.messge_system);
            vpMessageViewpager.setCurrentItem(1);
        } else {
            vpMessageViewpager.setCurrentItem(0);
        }

        // Set after the first setCurrentItem, so the initial page choice is not reported to the
        // listener.
        vpMessageViewpager.setOnPageChangeListener(new MessageActivityPageChangeListener(this));
    }


    @Override
    protected boolean overridesTransition() {
        return false;
    }

    @Override
    protected BaseFragmentActivity.TransitionMode getTransitionMode() {
        return null;
    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean usesTranslucentStatus() {
        return false;
    }

    @OnClick({R.id.btn_titlebar_menu, R.id.tv_message_activity, R.id.tv_message_system})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_titlebar_menu:
                finish();
                break;
            case R.id.tv_message_activity:
                // The tapped tab takes style_primary_color_text and the other tab chartreuse, the
                // same pairing initViews uses for "01" but mirrored for the activity tab.
                tvMessageActivity.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.style_primary_color_text));
                tvMessageSystem.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.chartreuse));
                llMessageBg.setBackgroundResource(R.mipmap.messge_activity);
                vpMessageViewpager.setCurrentItem(0);
                break;
            case R.id.tv_message_system:
                tvMessageActivity.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.chartreuse));
                tvMessageSystem.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.style_primary_color_text));
                llMessageBg.setBackgroundResource(R.mipmap.messge_system);
                vpMessageViewpager.setCurrentItem(1);
                break;
        }
    }
}
