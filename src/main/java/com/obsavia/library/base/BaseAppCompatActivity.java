/*
 * Base page that subclasses fill in through hooks for the layout, status bar, bus use, page
 * transition, overlay target and network callbacks. It registers the page with AppManager, with
 * NetStateReceiver and, when asked, with an RxBusSubscriber for its @Accept methods, and undoes
 * these in onDestroy. The navigation helpers are aliases that all end in openActivity or
 * startActivityForResult with a class. Loading, retry and empty overlays go through one
 * OverlayHelper placed over the view from getContentView and rebuilt when that view changes.
 */
package com.obsavia.library.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.obsavia.icash.R;
import com.obsavia.library.netstatus.NetStateReceiver;
import com.obsavia.library.netstatus.NetUtils;
import com.obsavia.library.rxbus.RxBusSubscriber;
import com.obsavia.library.rxbus.annotation.accept.Accept;
import com.prinetix.tint.SystemBarTint;

import java.lang.reflect.Method;

/**
 * 页面基类. onCreate runs, in this order: AppManager.addActivity; the page transition; the
 * translucent status bar; the extras (when there are any) to handleBundle, readArguments and
 * getBundleExtras; setContentView(getLayoutId()) and ButterKnife.bind; the bus and the network
 * observer; then initViews, initView and initData.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * 页面切换动画; a page that returns null gets none.
     */
    public enum TransitionMode {
        SLIDE, FADE
    }

    /**
     * Set to this page in onCreate, for subclasses that want a Context field.
     */
    protected Context context;

    /**
     * Created on the first setHeadIcon call.
     */
    private SystemBarTint systemBarTint;
    private OverlayHelper overlayHelper;
    private RxBusSubscriber busSubscriber;

    /**
     * Kept in a field so the same instance can be removed in onDestroy; it only forwards to the
     * two network hooks.
     */
    private final NetStateReceiver.NetChangeObserver netChangeObserver = new NetStateReceiver.NetChangeObserver() {
        @Override
        public void onNetConnected(NetUtils.NetType type) {
            onNetworkConnected(type);
        }

        @Override
        public void onNetDisconnected() {
            onNetworkDisconnected();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The page joins the stack before any hook runs, so currentActivity returns it during
        // initViews.
        AppManager.getInstance().addActivity(this);
        // Called in onCreate, this sets the animation for entering this page.
        overrideTransition(getTransitionMode(), true);
        // The window flag is set before the layout is attached.
        if (isStatusBarTranslucent()) getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // All three hooks get the same extras, so a page may override whichever it uses.
            handleBundle(extras);
            readArguments(extras);
            getBundleExtras(extras);
        }

        // getLayoutId falls back to getLayoutResId, which returns 0, so a page must override one
        // of them.
        setContentView(getLayoutId());
        // Binding has to follow setContentView, since it looks the views up in the content just
        // set.
        ButterKnife.bind(this);
        if (isStatusBarTranslucent()) {
            // The page starts below the status bar instead of under it.
            View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            if (root != null) root.setFitsSystemWindows(true);
        }

        // The bus is wired before the init hooks, so @Accept methods are live while they run.
        if (isBindEventBus()) registerAcceptMethods();
        NetStateReceiver.addObserver(netChangeObserver);

        initViews();
        initView();
        initData();
    }

    @Override
    public void finish() {
        // Leaving the stack here, and not only in onDestroy, stops currentActivity from returning
        // a page that is finishing; removing it twice does nothing.
        AppManager.getInstance().removeActivity(this);
        super.finish();
        // The exit animation is set right after super.finish, which is when the platform applies
        // it to the closing page.
        overrideTransition(getTransitionMode(), false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding drops the bound view references once the page is destroyed.
        ButterKnife.unbind(this);
        NetStateReceiver.removeObserver(netChangeObserver);
        // Null when the page did not bind the bus or has no @Accept method.
        if (busSubscriber != null) busSubscriber.unsubscribe();
        // Covers pages destroyed without going through finish.
        AppManager.getInstance().removeActivity(this);
    }

    ////////////////////////////  hooks  ////////////////////////////////

    /** 布局 id */
    protected int getLayoutId() {
        return getLayoutResId();
    }

    /** 布局 id, under the other name some pages use */
    protected int getLayoutResId() {
        return 0;
    }

    /** 启动页面时带来的参数 (only called when there are extras) */
    protected void handleBundle(Bundle extras) {
    }

    protected void readArguments(Bundle extras) {
    }

    protected void getBundleExtras(Bundle extras) {
    }

    /** 初始化, after the layout is set and bound */
    protected void initViews() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected abstract void onNetworkConnected(NetUtils.NetType netType);

    protected abstract void onNetworkDisconnected();

    protected abstract boolean isStatusBarTranslucent();

    /** true registers the page's @Accept methods on the bus */
    protected abstract boolean isBindEventBus();

    /** 加载、空数据、重试视图替换的目标 */
    protected abstract View getTargetView();

    @Nullable
    protected View getContentView() {
        return getTargetView();
    }

    /**
     * Returning null gives no animation in either direction.
     */
    protected abstract TransitionMode getTransitionMode();

    ////////////////////////////  navigation  ////////////////////////////////

    public void openActivity(Class<?> clazz) {
        openActivity(clazz, null);
    }

    public void openActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void openActivityAndFinish(Class<?> clazz) {
        openActivity(clazz);
        finish();
    }

    protected void openActivityForResult(Class<?> clazz, int requestCode) {
        // Goes through the Class overload below with no extras.
        startActivityForResult(clazz, requestCode, null);
    }

    public void startActivityForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The openPage, startPage and startActivity(Class) variants are aliases that forward to
     * openActivity or startActivityForResult.
     */
    public void openPage(Class<?> clazz) {
        openActivity(clazz);
    }

    public void openPage(Class<?> clazz, Bundle bundle) {
        openActivity(clazz, bundle);
    }

    public void openPageForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(clazz, requestCode, null);
    }

    protected void startPage(Class<?> clazz) {
        openActivity(clazz);
    }

    protected void startPage(Class<?> clazz, Bundle bundle) {
        openActivity(clazz, bundle);
    }

    protected void startPage(Class<?> clazz, int requestCode, Bundle bundle) {
        startActivityForResult(clazz, requestCode, bundle);
    }

    /**
     * These overloads take a Class, so they do not replace the platform's startActivity(Intent).
     */
    public void startActivity(Class<?> clazz) {
        openActivity(clazz);
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        openActivity(clazz, bundle);
    }

    ////////////////////////////  views  ////////////////////////////////

    public Context getActivityContext() {
        return this;
    }

    protected void setBackgroundDrawable(Drawable drawable) {
        getWindow().setBackgroundDrawable(drawable);
    }

    /** 状态栏着色, for a translucent status bar */
    protected void setHeadIcon(Drawable drawable) {
        if (systemBarTint == null) systemBarTint = new SystemBarTint(this);
        // A null drawable hides the status bar tint.
        systemBarTint.setStatusBarVisible(drawable != null);
        systemBarTint.setTintDrawable(drawable);
    }

    protected void setTitlebarIcon(Drawable drawable) {
        setHeadIcon(drawable);
    }

    /** 在目标视图处显示或取消加载中 */
    protected void showLoadingDialog(boolean show, String message) {
        toggleOverlay(show, true, message, null);
    }

    protected void showLoadingDialog(boolean show) {
        toggleOverlay(show, true, null, null);
    }

    /**
     * Same overlay as showLoadingDialog with a message.
     */
    public void showAuthState(boolean show, String message) {
        toggleOverlay(show, true, message, null);
    }

    /** 在目标视图处显示错误与重试按钮 */
    public void showAuthRetry(boolean show, String message, View.OnClickListener retryListener) {
        // The overlay is shown without the loading state, with the message and the retry listener.
        toggleOverlay(show, false, message, retryListener);
    }

    /** 在目标视图处显示空数据 */
    protected void showEmptyView(boolean show, String message, View.OnClickListener retryListener) {
        toggleOverlay(show, false, message, retryListener);
    }

    private void toggleOverlay(boolean show, boolean loading, String message, View.OnClickListener retryListener) {
        View target = getContentView();
        // With no target view, all overlay calls do nothing.
        if (target == null) return;
        // A new helper is made the first time and whenever getContentView returns a different view
        // than the helper was built for.
        if (overlayHelper == null || !overlayHelper.isFor(target)) overlayHelper = new OverlayHelper(target);
        if (show) overlayHelper.show(loading, message, retryListener);
        else overlayHelper.hide();
    }

    /** 权限被拒绝: says so and offers the app's settings page */
    protected void onPermissionDenied() {
        // The positive button opens this app's system settings page; cancel only closes the
        // dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.library_permission_denied)
                .setPositiveButton(R.string.library_go_settings, new PermissionSettingsListener(this))
                .setNegativeButton(R.string.library_cancel, null)
                .show();
    }

    protected void showPermissionRationale() {
        // The rationale shows the same dialog as a denied permission.
        onPermissionDenied();
    }

    ////////////////////////////  internals  ////////////////////////////////

    private void overrideTransition(TransitionMode mode, boolean entering) {
        if (mode == null) return;
        switch (mode) {
            case SLIDE:
                // SLIDE: a new page slides in from the left over the old one fading out, and a
                // closing page fades in the one below while sliding out to the right.
                if (entering) overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
                else overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
                break;
            case FADE:
                // FADE uses a cross-fade both when opening and when closing.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }

    private void registerAcceptMethods() {
        // getDeclaredMethods returns only the methods declared in the page's own class, private
        // ones included, so @Accept methods inherited from a superclass are not registered.
        for (Method method : getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Accept.class)) {
                if (busSubscriber == null) busSubscriber = new RxBusSubscriber(this);
                busSubscriber.subscribe(method);
            }
        }
    }

    /**
     * Opens this app's page in the system settings.
     */
    static final class PermissionSettingsListener implements android.content.DialogInterface.OnClickListener {
        final Context context;

        PermissionSettingsListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            // The package URI points the settings screen at this app's own details page.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        }
    }
}
