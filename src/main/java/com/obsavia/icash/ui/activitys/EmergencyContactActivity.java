package com.obsavia.icash.ui.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.EmergencyContactBean;
import com.obsavia.icash.ui.activitys.base.BaseActivity;
import com.obsavia.icash.ui.widgets.CustomWheelAsApple;
import com.obsavia.icash.util.EncryptedPrefs;
import com.obsavia.icash.util.JsonUtil;
import com.google.gson.reflect.TypeToken;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Map;

/**
 * 紧急联系人: two contacts, each with the relationship (code table relationship_code), name and
 * mobile. Submitting saves them (EmergencyContactSubmitTask) and closes the form.
 */
public class EmergencyContactActivity extends BaseActivity implements View.OnClickListener {

    String pageName = "首页-认证资料页面-紧急联系人页面";

    TextView[] relationViews;
    EditText[] nameInputs;
    EditText[] phoneInputs;
    /** 关系名称 -> code */
    Map<String, String> relationMap;
    CustomWheelAsApple wheel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_emergency_contact;
    }

    @Override
    protected boolean usesDefaultBackground() {
        return true;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_titlebar_title)).setText("紧急联系人");
        findViewById(R.id.btn_titlebar_menu).setOnClickListener(this);
        TextView submit = (TextView) findViewById(R.id.tv_titlebar_submit);
        submit.setText("提交");
        submit.setVisibility(View.VISIBLE);
        submit.setOnClickListener(this);

        relationViews = new TextView[]{(TextView) findViewById(R.id.tv_emergency_relation1), (TextView) findViewById(R.id.tv_emergency_relation2)};
        nameInputs = new EditText[]{(EditText) findViewById(R.id.et_emergency_name1), (EditText) findViewById(R.id.et_emergency_name2)};
        phoneInputs = new EditText[]{(EditText) findViewById(R.id.et_emergency_phone1), (EditText) findViewById(R.id.et_emergency_phone2)};
        for (TextView relationView : relationViews) {
            relationView.setOnClickListener(this);
        }

        relationMap = JsonUtil.fromJsonType(EncryptedPrefs.getInstance(getApp()).getString("relationship_code"),
                new TypeToken<Map<String, String>>() {
                }.getType());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_emergency_relation1:
            case R.id.tv_emergency_relation2:
                ArrayList<String> relations = new ArrayList<>(relationMap.keySet());
                wheel = new CustomWheelAsApple(getContext(), new EmergencyContactRelationListener(this, relations, (TextView) v));
                wheel.setTitle("选择与联系人关系");
                wheel.setRight("确定");
                wheel.setData(relations);
                wheel.show();
                TCAgent.onEvent(getContext(), pageName, "联系人关系");
                break;
            case R.id.tv_titlebar_submit:
                TCAgent.onEvent(getContext(), pageName, "提交按钮");
                if (validateInputs()) {
                    submit();
                }
                break;
            case R.id.btn_titlebar_menu:
                finish();
                break;
            default:
                break;
        }
    }

    private boolean validateInputs() {
        for (int i = 0; i < relationViews.length; i++) {
            if (TextUtils.isEmpty(relationViews[i].getText().toString().trim())) {
                showMessage("请选择与联系人关系");
                return false;
            }
            if (TextUtils.isEmpty(nameInputs[i].getText().toString().trim())) {
                showMessage("请输入联系人姓名");
                return false;
            }
            if (!phoneInputs[i].getText().toString().trim().matches("^1[0-9]{10}$")) {
                showMessage("请输入正确的联系人手机号");
                return false;
            }
        }
        return true;
    }

    private void submit() {
        EmergencyContactBean bean = new EmergencyContactBean();
        bean.emergencyContact = new ArrayList<>();
        for (int i = 0; i < relationViews.length; i++) {
            EmergencyContactBean.EmergencyContact contact = new EmergencyContactBean.EmergencyContact();
            contact.name = nameInputs[i].getText().toString().trim();
            contact.telephone = phoneInputs[i].getText().toString().trim();
            contact.type = relationMap.get(relationViews[i].getText().toString().trim());
            bean.emergencyContact.add(contact);
        }
        showLoading("提交中...");
        new Thread(new EmergencyContactSubmitTask(this, bean)).start();
    }

    /**
     * Called on the main thread once the server saved the contacts.
     */
    void onContactsSaved() {
        hideLoading();
        showMessage("提交成功");
        finish();
    }
}
