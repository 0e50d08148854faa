/*
 * Shows the guide layout without the default background and wires the single enter button to this
 * activity's onClick, which sets isfirstenter to false in EncryptedPrefs and then opens
 * MainActivity, finishing this screen.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.obsavia.icash.R;
import com.obsavia.icash.ui.activitys.base.BaseActivity;
import com.obsavia.icash.util.EncryptedPrefs;

/**
 * 首次启动的引导页：进入后记下已引导，之后启动页直接进入首页
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected boolean usesDefaultBackground() {
        return false;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.btn_guide_enter).setOnClickListener(this);
    }

    /**
     * Any click routed here, whatever the view, takes this same path.
     */
    @Override
    public void onClick(View v) {
        EncryptedPrefs.getInstance(getApplicationContext()).putBoolean("isfirstenter", false);
        openActivityAndFinish(MainActivity.class);
    }
}
