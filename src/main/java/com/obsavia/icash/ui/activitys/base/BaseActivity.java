/*
 * Gives screens a shared MvpView implementation: toasts for messages, one lazily created
 * LoadingDialog for loading, and an optional default background. onCreate registers a
 * local-broadcast receiver that finishes the screen on "package.exit", and subscribes any @Accept
 * methods to an RxBus subscriber. onDestroy undoes both. Touches that no child view handles hide
 * the soft keyboard.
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

import com.obsavia.icash.MeiJieApplication;
import com.obsavia.icash.R;
import com.obsavia.icash.mvp.view.MvpView;
import com.obsavia.icash.ui.widgets.LoadingDialog;
import com.obsavia.icash.util.ToastUtil;
import com.obsavia.library.base.BaseAppCompatActivity;
import com.obsavia.library.base.BaseAppCompatActivity.TransitionMode;
import com.obsavia.library.netstatus.NetUtils.NetType;
import com.obsavia.library.rxbus.RxBusSubscriber;
import com.obsavia.library.rxbus.annotation.accept.Accept;

import java.lang.reflect.Method;

public abstract class BaseActivity extends BaseAppCompatActivity implements MvpView {
    private RxBusSubscriber rxBus;

    @Override
    protected void handleBundle(Bundle savedInstanceState) {

    }

    @Override
    protected void onNetworkConnected(NetType netType) {

    }

    @Override
    public void showMessage(String message) {
        // Empty or null text is dropped here, unlike showToast, which passes the message straight
        // on.
        if (!TextUtils.isEmpty(message)) ToastUtil.showToast(getContext(), message);
    }

    @Override
    public MeiJieApplication getApp() {
        return (MeiJieApplication) getApplication();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected void onNetworkDisconnected() {
        showMessage(getString(R.string.no_network_connection));
    }

    @Override
    public void showLoading(String message) {
        showLoadingDialog(message);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(getContext(), message);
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
    protected View getTargetView() {
        return null;
    }

    /**
     * 加载层
     */
    private LoadingDialog loadingDialog;

    /**
     * Nothing is shown once the window is gone or the activity is finishing. The dialog is created
     * on first use and reused while the field holds it.
     */
    private final void showLoadingDialog(String message) {
        if (null != getWindow() && !isFinishing()) {
            if (null == loadingDialog) {
                loadingDialog = new LoadingDialog(this);
            }
            // Set on every show, so a dialog that is still showing takes the new text.
            loadingDialog.setLoadText(message);
            loadingDialog.show();


            // These calls come after show() because setLoadingKeyListener acts only on a showing
            // dialog. Together they stop outside taps and the back key from closing the dialog.
            setLoadingCancelable(false);
            setLoadingKeyListener();
        }
    }

    private final void dismissLoadingDialog() {
        // The field is cleared after dismissing, so the next show builds a fresh dialog. A created
        // dialog that is not showing is left in place.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * loading 是否可以点击外部取消
     */
    public void setLoadingCancelable(boolean isCanTouchCancelable) {
        // Has no effect until a dialog has been created.
        if (null != loadingDialog) {
            loadingDialog.setCanceledOnTouchOutside(isCanTouchCancelable);
        }
    }

    /**
     * 获取上下文
     */
    public Context getContext() {
        return this;
    }

    /**
     * Installs a key listener that consumes the back key, but only when the dialog is currently
     * showing.
     */
    public final void setLoadingKeyListener() {
        // 屏蔽返回键
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.setOnKeyListener(new BaseActivityKeyListener(this));
        }
    }

    /**
     * 收到退出广播时关闭页面的接收器
     */
    private BroadcastReceiver exitReceiver = new BaseExitReceiver(this);

    /**
     * 绑定关闭应用的广播
     */
    private void registerExitReceiver() {
        // Uses the app's local broadcast manager, so only "package.exit" intents sent inside this
        // process reach the receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("package.exit");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        MeiJieApplication.getLocalBroadcastManager().registerReceiver(exitReceiver, filter);
    }

    /**
     * 解绑关闭应用的广播
     */
    private void unregisterExitReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("package.exit");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Removes the receiver by instance, matching the registration made in onCreate.
        MeiJieApplication.getLocalBroadcastManager().unregisterReceiver(exitReceiver);
    }

    /**
     * 子类的布局是否采用默认的背景色，如果是，返回true
     */
    protected abstract boolean usesDefaultBackground();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses that return false keep the background their own layout sets.
        if (usesDefaultBackground()) setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.gm_bg));
        registerExitReceiver();

        registerRxBusMethods();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Guarded because rxBus is null when no @Accept method was found.
        if (rxBus != null) rxBus.unsubscribe();

        unregisterExitReceiver();
    }

    /**
     * 把带有 @Accept 注解的方法注册到 RxBus
     */
    public void registerRxBusMethods() {
        // getDeclaredMethods covers only methods declared on the concrete subclass, not inherited
        // ones. Any exception ends the loop silently, leaving the remaining methods unsubscribed.
        Method[] declaredMethods = getClass().getDeclaredMethods();
        try {
            for (Method item : declaredMethods) {
                if (item.isAnnotationPresent(Accept.class)) {
                    if (rxBus == null) rxBus = new RxBusSubscriber(this);
                    rxBus.subscribe(item);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 点击屏幕外 隐藏输入法
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Called only for touches that no view consumed, so taps on blank areas close the
        // keyboard.
        hideKeyboard();
        return super.onTouchEvent(event);
    }

    @Override
    protected TransitionMode getTransitionMode() {
        return null;
    }

    /**
     * 隐藏输入法
     */
    protected void hideKeyboard() {
        // With no focused view there is no window token to use, so the keyboard is left alone.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
