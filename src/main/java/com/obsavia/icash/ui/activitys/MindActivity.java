/*
 * 我的 screen. initViews attaches a MindPresenter and sends clicks on six menu rows to one onClick,
 * while the two title icons get their own listener classes. onResume reloads cached user info from
 * UserInfoManager and asks the presenter for the bank card count each time the screen comes to the
 * front. The card row reads idCardChecked, which showUserInfo stores, so that branch relies on
 * onResume having run. Several rows reset an EncryptedPrefs flag or log a TCAgent event around
 * opening the next activity. The presenter is detached in onDestroy.
 */
package com.obsavia.icash.ui.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.view.MindView;
import com.obsavia.icash.mvp.mode.UserInfoBean;
import com.obsavia.icash.mvp.presenter.MindPresenter;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.ui.activitys.base.BaseSwipeBackActivity;
import com.obsavia.icash.util.EncryptedPrefs;
import com.tendcloud.tenddata.TCAgent;

/**
 * 我的 页面
 */
public class MindActivity extends BaseSwipeBackActivity implements View.OnClickListener,MindView {
    /**
     * Set in showUserInfo. A value of "0" sends the card row to identity registration; null or any
     * other value goes on to the card screens.
     */
    private String idCardChecked;
    /**
     * Only "1" shows 已认证. Null and every other value show 未认证.
     */
    private String authStatus;
    private String mobile;
    private TextView tvAuthStatus,tvMobile;
    /**
     * First label of every TCAgent event logged from this screen.
     */
    private String pageName="个人中心页面";
    private MindPresenter presenter;
    private void showUserInfo() {
        UserInfoBean user= UserInfoManager.getInstance().getUserInfo();
        idCardChecked = user.getIsCheckedIDCard();
        authStatus =user.getIsAllCheck();
        mobile =user.getMobile();
        if (!TextUtils.isEmpty(mobile)) {
            // Keeps the first three and last four characters. For example, 12345678901 shows as
            // 123****8901. The mobile needs at least four characters here.
            tvMobile.setText(mobile.substring(0, 3)+"****"+mobile.substring(mobile.length()-4,mobile.length()));
        }
        if(TextUtils.equals(authStatus,"1")) {
            tvAuthStatus.setText("已认证");
        }else
            tvAuthStatus.setText("未认证");
    }
    @Override
    protected void initViews() {
        setTitlebarIcon(getResources().getDrawable(R.drawable.btn_annotation));
        presenter=new MindPresenter();
        presenter.attachView(this);
        findViewById(R.id.ll_coupon_mind).setOnClickListener(this);
        findViewById(R.id.ll_share_mind).setOnClickListener(this);
        findViewById(R.id.ll_bank_mind).setOnClickListener(this);
        findViewById(R.id.ll_appraise_mind).setOnClickListener(this);
        findViewById(R.id.ll_recording_mind).setOnClickListener(this);
        findViewById(R.id.ll_help_mind).setOnClickListener(this);
        tvMobile = (TextView)findViewById(R.id.tv_mobile_mind);
        tvAuthStatus = (TextView)findViewById(R.id.tv_authentication_mind);
        // These two icons use dedicated listener classes that hold this activity, so they bypass
        // the onClick switch.
        findViewById(R.id.iv_titlebarleft).setOnClickListener(new MindActivityFinishListener(this));
        findViewById(R.id.iv_titlebar_otherphone).setOnClickListener(new MindActivitySettingListener(this));
    }

    @Override
    protected boolean usesDefaultBackground() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mind;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //优惠券
            case R.id.ll_coupon_mind:
                // The stored flag is set to false each time the coupon row is opened.
                // CouponActivity then receives the two bundle values below.
                EncryptedPrefs.getInstance(getApplicationContext()).putBoolean("isloanactivitycoupon",false);
                Bundle bundle =new Bundle();
                bundle.putBoolean("Mind_coupon_Not",true);
                bundle.putString("server_coupon","001017");
                openActivity(CouponActivity.class,bundle);

                TCAgent.onEvent(MindActivity.this,pageName,"个人中心-优惠券模块");
                break;
            //卡管理
            case R.id.ll_bank_mind:
                EncryptedPrefs.getInstance(getApplicationContext()).putBoolean("isloanactivitybackcarditem",false);

                // Routing example: with a flag of "0" the row opens RegistAuthenActivity. With "1"
                // and a card count of 2 it opens BackCardItemActivity, and with a count of 0 it
                // clears a second flag and opens BackCardActivity.
                if (TextUtils.equals(idCardChecked, "0")) {
                    openActivity(RegistAuthenActivity.class);
                } else {
                    // The count is read from UserInfoManager at click time rather than from a
                    // field.
                    if (UserInfoManager.getInstance().getUserInfo().getBackCardItem() > 0) {
                        Bundle bundle2 =new Bundle();
                        bundle2.putBoolean("backcard",true);
                        openActivity(BackCardItemActivity.class,bundle2);
                    } else {
                        EncryptedPrefs.getInstance(getApplicationContext()).putBoolean("isloanactivitybackcard",false);
                        openActivity(BackCardActivity.class);
                    }
                }
                break;
            //借款记录
            case R.id.ll_recording_mind:
                openActivity(BorrowingRecordsActivity.class);
                TCAgent.onEvent(MindActivity.this,pageName,"个人中心-借款记录");

                break;
            //分享
            case R.id.ll_share_mind:
                openActivity(ShareActivity.class);
                break;
            //关于我们
            case R.id.ll_appraise_mind:
                openActivity(AboutAsActivity.class);
                TCAgent.onEvent(MindActivity.this,pageName,"个人中心-关于我们模块");

                break;
            //帮助中心
            case R.id.ll_help_mind:
                openActivity(HelpActivity.class);
                TCAgent.onEvent(MindActivity.this,pageName,"个人中心-帮助中心模块");

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initViews.
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the masked mobile and auth label reflect changes made on
        // screens opened from here.
        showUserInfo();
        presenter.loadBankCardCount();
    }
}
