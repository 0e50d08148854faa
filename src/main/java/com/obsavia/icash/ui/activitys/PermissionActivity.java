/*
 * Location permission screen. The confirm button requests coarse and fine location through
 * RxPermissions, and the combined answer goes to handlePermissionResult. On a grant it logs a
 * TCAgent event, starts location with this activity's handler and shows a loading dialog; on a
 * refusal it calls onPermissionDenied. The menu button closes the screen.
 */
package com.obsavia.icash.ui.activitys;

import android.Manifest;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obsavia.icash.R;
import com.obsavia.icash.service.LocationHelper;
import com.obsavia.icash.ui.activitys.base.BaseSwipeBackActivity;
import com.obsavia.icash.util.EncryptedPrefs;
import com.obsavia.library.location.LocationClientHelper;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tendcloud.tenddata.TCAgent;

/**
 * Gps授权页面
 */
public class PermissionActivity extends BaseSwipeBackActivity {
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.btn_titlebar_menu)
    ImageButton btnTitlebarMenu;
    @Bind(R.id.btn_titlebar_photos)
    ImageButton btnTitlebarPhotos;
    @Bind(R.id.iv_permission_iconimg)
    ImageView ivPermissionIcon;
    @Bind(R.id.tv_permission_remind)
    TextView tvPermissionRemind;
    @Bind(R.id.btn_permission_click)
    Button btnPermissionClick;
    EncryptedPrefs prefs;
    LocationClientHelper locationHelper;
    private String pageName = "首页-GPS开启页面";


    @Override
    protected void initViews() {
        try {
            prefs = EncryptedPrefs.getInstance(getApplicationContext());
            locationHelper = new LocationClientHelper(getApplicationContext());
        } catch (Exception e) {
        }
        // The views used here are already bound, so they can be filled without null checks.
        tvTitlebarTitle.setText("我要借款");
        btnTitlebarPhotos.setVisibility(View.GONE);
        ivPermissionIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_permission));
        tvPermissionRemind.setText("“美借”需要启用您的位置信息");
        btnPermissionClick.setText("确定");
    }

    @Override
    protected boolean usesDefaultBackground() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission;
    }

    @OnClick({R.id.btn_titlebar_menu, R.id.btn_permission_click})
    public void onClick(View view) {
        // The confirm button starts an RxPermissions request for both location permissions, and
        // its result is passed on to handlePermissionResult.
        switch (view.getId()) {
            case R.id.btn_titlebar_menu:
                finish();
                break;
            //授权
            case R.id.btn_permission_click:
                //获取Gps权限
                RxPermissions.getInstance(this)
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(granted -> handlePermissionResult(granted));
                break;
            default:
                break;
        }
    }
    /**
     * The handler is created during field initialisation, before initViews runs. It therefore
     * exists whenever a permission result arrives and is passed to LocationHelper.startLocation.
     */
    private Handler handler =  new PermissionActivityLocationHandler(this);


    /**
     * granted is the single answer RxPermissions emits for both location permissions together. It
     * is true only when both were granted.
     */
    void handlePermissionResult(Boolean granted) {
        if (granted) { //如果用户授予定位权限，准备开始定位
            TCAgent.onEvent(getContext(), pageName, "已授权GPS的人数");
            LocationHelper.getInstance().startLocation(handler);
            showLoadingDialog("定位中");
        } else { //用户拒绝了定位权限
            onPermissionDenied();
        }
    }

}
