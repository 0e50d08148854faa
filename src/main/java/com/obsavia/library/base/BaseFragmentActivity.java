/*
 * Base for pages that host fragments: onCreate sets the page up in a fixed order, finish and
 * onDestroy undo it, and subclasses supply layout, extras, views, network reactions and transition
 * through abstract hooks. An observer field passes NetStateReceiver events on to the two network
 * hooks from onCreate until onDestroy.
 */
package com.obsavia.library.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.obsavia.library.netstatus.NetStateReceiver;
import com.obsavia.library.netstatus.NetUtils;

/**
 * 带 Fragment 的页面基类. onCreate runs AppManager.addActivity, the page transition, the
 * translucent status bar, readBundleExtras (when there are extras), setContentView(getLayoutId())
 * with ButterKnife.bind, the network observer, then initViews.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    /**
     * 页面切换动画, used when overridesTransition() is true
     */
    public enum TransitionMode {
        SLIDE, FADE
    }

    /**
     * Static, so one value is shared by every subclass: it holds the simple name of the page
     * created last, not necessarily that of the page reading it.
     */
    protected static String TAG;

    /**
     * Kept in a field so the same object added in onCreate is the one removed in onDestroy.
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
        TAG = getClass().getSimpleName();
        AppManager.getInstance().addActivity(this);
        overrideTransition(true);
        if (usesTranslucentStatus()) getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        Bundle extras = getIntent().getExtras();
        // Read before setContentView and initViews so subclasses can use the values when building
        // views; the hook never receives null.
        if (extras != null) readBundleExtras(extras);

        setContentView(getLayoutId());
        ButterKnife.bind(this);
        if (usesTranslucentStatus()) {
            // The subclass layout's root, which fitsSystemWindows pads below the translucent
            // status bar; it is null only for an empty layout.
            View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            if (root != null) root.setFitsSystemWindows(true);
        }

        NetStateReceiver.addObserver(netChangeObserver);
        initViews();
    }

    @Override
    public void finish() {
        AppManager.getInstance().removeActivity(this);
        super.finish();
        // Called after super.finish(), since overridePendingTransition applies to the transition
        // that finish has just started.
        overrideTransition(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        NetStateReceiver.removeObserver(netChangeObserver);
        // Removal is repeated here so a page destroyed without finish() is removed too.
        AppManager.getInstance().removeActivity(this);
    }

    protected abstract int getLayoutId();

    protected abstract void readBundleExtras(Bundle extras);

    protected abstract void initViews();

    protected abstract void onNetworkConnected(NetUtils.NetType netType);

    protected abstract void onNetworkDisconnected();

    protected abstract View getTargetView();

    protected abstract boolean overridesTransition();

    protected abstract TransitionMode getTransitionMode();

    protected abstract boolean usesTranslucentStatus();

    private void overrideTransition(boolean entering) {
        // With overridesTransition() false or a null mode, no override is made and the system
        // default plays; SLIDE enters from the left and leaves to the right, while FADE fades both
        // ways.
        TransitionMode mode = overridesTransition() ? getTransitionMode() : null;
        if (mode == null) return;
        switch (mode) {
            case SLIDE:
                if (entering) overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
                else overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
                break;
            case FADE:
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }
}
