/*
 * This is the launch screen. initData first starts the device and library SDKs and tags analytics
 * with the stored user id and phone number. It then checks the device signature: when the check
 * fails it goes straight to login, and otherwise it fades in the splash layout, whose end is
 * handled by animationListener. Finally it sets the push alias and records a custom version flag.
 */
package com.obsavia.icash.ui.activitys;

import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.RelativeLayout;

import cn.fraudmetrix.sdk.FMAgent;

import com.obsavia.icash.R;
import com.obsavia.icash.device.DeviceInfo;
import com.obsavia.icash.mvp.mode.UserInfoBean;
import com.obsavia.icash.service.JpushManager;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.ui.activitys.base.BaseActivity;
import com.obsavia.icash.util.EncryptedPrefs;
import com.obsavia.library.util.LibraryInitializer;
import com.obsavia.library.util.StatusBarUtil;
import com.tendcloud.tenddata.TCAgent;

/**
 * App欢迎界面
 */
public class SplashActivity extends BaseActivity {
    /**
     * This stays null until findViews runs.
     */
    private RelativeLayout rlSplash;

    /**
     * Attached to the fade set started in startFade.
     */
    private Animation.AnimationListener animationListener = new SplashAnimationListener(this);

    @Override
    protected boolean usesDefaultBackground() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Only looks up rlSplash; it must run before startFade, which animates that view.
     */
    private void findViews() {
        rlSplash = (RelativeLayout) findViewById(R.id.rl_splash);
    }

    private void saveCustomVersion() {
        // This is written with the value 1 on every launch, after both the login and fade
        // branches.
        EncryptedPrefs.getInstance(getApplicationContext()).putInt("custom_version", 1);
    }

    private void startFade() {
        // The fade runs from fully transparent to opaque over 1.5 seconds, and setFillAfter keeps
        // the layout opaque once it ends.
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(1500);
        animation.setFillAfter(true);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(animation);
        rlSplash.startAnimation(set);

        // The listener goes on the set and not the inner AlphaAnimation, so it follows the whole
        // set.
        set.setAnimationListener(animationListener);
    }

    @Override
    protected void initData() {
        FMAgent.init(this, true);
        LibraryInitializer.init();
        UserInfoBean userInfo;
        String userId;
        userInfo = UserInfoManager.getInstance().getUserInfo();
        userId = userInfo.getUserId();
        // Missing ids are reported to TalkingData as "unknow"; JpushManager.setAlias gets "" for
        // them.
        if (TextUtils.isEmpty(userId)) {
            userId = "unknow";
        }
        TCAgent.setGlobalKV("userId", userId);
        String phone = userInfo.getMobile();
        if (TextUtils.isEmpty(phone)) {
            phone = "unknow";
        }
        TCAgent.setGlobalKV("phoneNumber", phone);

        findViews();
        // When the signature check fails no fade starts, so animationListener is never triggered
        // on that path.
        if (!DeviceInfo.getInstance(context).hasValidSignature()) {
            getApp().startLogin();
        } else {
            startFade();
        }
        StatusBarUtil.setStatusBarTransparent(getWindow().getDecorView());
        // The original id is checked again because the local userId may already have been replaced
        // by "unknow". An empty id therefore sets the alias to "", and "42" sets it to "42".
        if (TextUtils.isEmpty(userInfo.getUserId())) {
            JpushManager.getInstance().setAlias("");
        } else {
            JpushManager.getInstance().setAlias(userId);
        }
        saveCustomVersion();

    }
}
