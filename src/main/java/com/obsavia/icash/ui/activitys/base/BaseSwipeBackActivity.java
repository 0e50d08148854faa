/*
 * Provides the same MvpView support as BaseActivity for screens built on the swipe-back base:
 * message toasts, one lazily created LoadingDialog, an optional default background, and a local
 * "package.exit" receiver added in onCreate and removed in onDestroy. It does no RxBus
 * registration. Every touch hides the soft keyboard before the touch is dispatched.
 */
package com.obsavia.icash.ui.activitys.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.obsavia.icash.MeiJieApplication;
import com.obsavia.icash.R;
import com.obsavia.icash.mvp.view.MvpView;
import com.obsavia.icash.ui.widgets.LoadingDialog;
import com.obsavia.icash.util.ToastUtil;
import com.obsavia.library.base.BaseAppCompatActivity.TransitionMode;
import com.obsavia.library.base.BaseSwipeBackCompatActivity;
import com.obsavia.library.netstatus.NetUtils.NetType;

public abstract class BaseSwipeBackActivity extends BaseSwipeBackCompatActivity implements MvpView {

    @Override
    protected void handleBundle(Bundle savedInstanceState) {

    }

    @Override
    protected void onNetworkConnected(NetType netType) {

    }

    /**
     * loading 是否可以点击外部取消
     */
    public void setLoadingCancelable(boolean isCanTouchCancelable) {
        // Has no effect until showLoadingDialog has created a dialog.
        if (null != loadingDialog) loadingDialog.setCanceledOnTouchOutside(isCanTouchCancelable);
    }

    @Override
    public void showMessage(String message) {
        // Shows a short Toast directly and drops empty or null text.
        if (!TextUtils.isEmpty(message)) Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public MeiJieApplication getApp() {
        return (MeiJieApplication) getApplication();
    }

    @Override
    public void hideLoading() {
        // Delegates to dismissLoading, which also forgets the dialog.
        dismissLoading();
    }

    @Override
    public void showLoading(String message) {
        showLoadingDialog(message);
    }

    @Override
    protected boolean isStatusBarTranslucent() {
        return true;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before any view sees the event, so every touch on the screen first hides the
        // keyboard.
        hideKeyboard();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected TransitionMode getTransitionMode() {
        return null;
    }

    /**
     * 加载层
     */
    private LoadingDialog loadingDialog;

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(getContext(), message);
    }

    /**
     * 显示加载层
     *
     * @param message 加载提示文字
     */
    public final void showLoadingDialog(String message) {
        // Skipped once the window is gone or the activity is finishing. The dialog is created on
        // first use and reused while the field holds it.
        if (null != getWindow() && !isFinishing()) {
            if (null == loadingDialog) {
                loadingDialog = new LoadingDialog(this);
            }
            // Set on every show, so a dialog that is still showing takes the new text.
            loadingDialog.setLoadText(message);
            loadingDialog.show();


            // These calls come after show() because setLoadingKeyListener acts only on a showing
            // dialog. Together they block outside taps and the back key.
            setLoadingCancelable(false);
            setLoadingKeyListener();
        }
    }

    /**
     * 取消loading
     */
    public final void dismissLoading() {
        // Clearing the field makes the next show build a new dialog. A dialog that exists but is
        // not showing is kept.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 点击屏幕外 隐藏输入法
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Also reached for touches no view consumed, after dispatchTouchEvent has already hidden
        // the keyboard once.
        hideKeyboard();
        return super.onTouchEvent(event);
    }


    /**
     * 收到退出广播时关闭页面的接收器
     */
    private BroadcastReceiver exitReceiver = new SwipeBackExitReceiver(this);

    /**
     * 绑定关闭应用的广播
     */
    private void registerExitReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("package.exit");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Registered with the app's local broadcast manager, so only in-process "package.exit"
        // broadcasts arrive.
        MeiJieApplication.getLocalBroadcastManager().registerReceiver(exitReceiver, filter);
    }

    /**
     * 解绑关闭应用的广播
     */
    private void unregisterExitReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("package.exit");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Removes the same receiver instance that onCreate registered.
        MeiJieApplication.getLocalBroadcastManager().unregisterReceiver(exitReceiver);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    /**
     * 获取上下文
     */
    public Context getContext() {
        return this;
    }

    public final void setLoadingKeyListener() {
        // 屏蔽返回键
        if (null != loadingDialog && loadingDialog.isShowing()) {
            // Only a showing dialog gets this listener, which consumes the back key.
            loadingDialog.setOnKeyListener(new SwipeBackKeyListener(this));
        }
    }

    @Override
    protected void onNetworkDisconnected() {
        showMessage(getString(R.string.no_network_connection));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses returning true get the shared gm_bg drawable as the screen background.
        if (usesDefaultBackground()) setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.gm_bg));
        registerExitReceiver();
    }

    /**
     * 子类的布局是否采用默认的背景色，如果是，返回true
     */
    protected abstract boolean usesDefaultBackground();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a destroyed screen no longer responds to
        // exit broadcasts.
        unregisterExitReceiver();
    }

    /**
     * 隐藏输入法
     */
    protected void hideKeyboard() {
        // With nothing focused there is no window token, so nothing is hidden.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
