/*
 * Settings screen that offers a password change and logout. initViews sets up the title bar,
 * attaches a SettingPresenter and opens EncryptedPrefs. Clicks on the two options reach onClick
 * through the view binder, and onDestroy releases the presenter.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.OnClick;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.presenter.SettingPresenter;
import com.obsavia.icash.mvp.view.SettingView;
import com.obsavia.icash.ui.activitys.base.BaseActivity;
import com.obsavia.icash.ui.widgets.CustomDialogAsApple;
import com.obsavia.icash.util.EncryptedPrefs;
import com.obsavia.library.netstatus.NetUtils;
import com.tendcloud.tenddata.TCAgent;

/**
 * 文件描述：设置页面
 */

public class SettingActivity extends BaseActivity implements SettingView {
    private SettingPresenter presenter;
    EncryptedPrefs prefs;
    /**
     * Kept as a field so the dialog built on the last logout click stays reachable; a new one is
     * created on every such click.
     */
    CustomDialogAsApple logoutDialog;

    private String pageName = "个人中心-设置页面";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }


    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("设置");

        ImageButton ibTitleNext = (ImageButton) findViewById(R.id.ib_title_next);
        ibTitleNext.setVisibility(View.GONE);

        findViewById(R.id.ib_title_return).setOnClickListener(new SettingCloseClickListener(this));
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        initTitleBar();
        presenter = new SettingPresenter();
        presenter.attachView(this);
        prefs = EncryptedPrefs.getInstance(getApplicationContext());
    }

    @Override
    protected boolean usesDefaultBackground() {
        return true;
    }

    @OnClick({R.id.tv_alert_password, R.id.tv_exit_login})
    public void onClick(View view) {
        switch (view.getId()) {
            // 修改登录密码
            case R.id.tv_alert_password:
                // Each branch logs a TCAgent event under pageName before acting, so the logout tap
                // is logged even when the network check that follows fails.
                TCAgent.onEvent(SettingActivity.this, pageName, "设置-修改密码");
                startActivity(AlertPsdActivity.class);
                break;

            //退出登录
            case R.id.tv_exit_login:
                TCAgent.onEvent(SettingActivity.this, pageName, "设置-退出登录");

                // The logout confirmation is offered only when the network is available; offline,
                // the user gets a message and no dialog.
                if (NetUtils.isNetworkAvailable(getApplicationContext())) {
                    logoutDialog = new CustomDialogAsApple(getActivityContext(), new SettingLogoutDialogListener(this));
                    logoutDialog.setContent("确定要退出登录吗？");
                    // The labels are set before show, with 确定 on the left button and 取消 on the
                    // right.
                    logoutDialog.setLeft("确定");
                    logoutDialog.setRight("取消");
                    logoutDialog.show();

                } else {
                    showMessage("网络异常,请检测网络");
                }
                break;
        }
    }

    /**
     * 销毁Activity
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after super.onDestroy has run.
        presenter.onDestroy();
    }
}
