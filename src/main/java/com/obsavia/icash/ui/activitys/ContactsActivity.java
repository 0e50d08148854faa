package com.obsavia.icash.ui.activitys;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.obsavia.icash.R;
import com.obsavia.icash.ui.activitys.base.BaseActivity;
import com.obsavia.icash.util.EncryptedPrefs;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tendcloud.tenddata.TCAgent;

/**
 * 通讯录授权: after the READ_CONTACTS permission, reads the phone's contacts and uploads them
 * (ContactsUploadTask). Once uploaded, "permissions_contacts" is recorded and the emergency contact
 * form opens in this screen's place.
 */
public class ContactsActivity extends BaseActivity implements View.OnClickListener {

    String pageName = "首页-认证资料页面-通讯录授权页面";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contacts;
    }

    @Override
    protected boolean usesDefaultBackground() {
        return true;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_titlebar_title)).setText("通讯录授权");
        findViewById(R.id.btn_titlebar_menu).setOnClickListener(this);
        findViewById(R.id.btn_contacts_upload).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_contacts_upload:
                RxPermissions.getInstance(this).request(Manifest.permission.READ_CONTACTS).subscribe(granted -> {
                    if (granted) {
                        showLoading("上传中...");
                        new Thread(new ContactsUploadTask(this)).start();
                    } else {
                        showMessage("请允许读取通讯录");
                    }
                });
                TCAgent.onEvent(getContext(), pageName, "授权通讯录按钮");
                break;
            case R.id.btn_titlebar_menu:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Called on the main thread once the server accepted the contacts.
     */
    void onContactsUploaded() {
        hideLoading();
        EncryptedPrefs.getInstance(getApplicationContext()).putBoolean("permissions_contacts", true);
        openActivity(EmergencyContactActivity.class);
        finish();
    }
}
