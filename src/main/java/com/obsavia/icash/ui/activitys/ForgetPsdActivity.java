package com.obsavia.icash.ui.activitys;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.mvp.mode.LoginBean;
import com.obsavia.icash.ui.activitys.base.BaseActivity;
import com.obsavia.icash.util.EncryptUtils;
import com.obsavia.library.util.InputFilterConstants;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 忘记密码：手机号 + 短信验证码（001009，与注册相同）+ 新密码，提交 001019 重置后回到登录页
 */
public class ForgetPsdActivity extends BaseActivity implements View.OnClickListener {
    private EditText etMobile;
    private EditText etCode;
    private EditText etPassword;
    private Button btnSendCode;
    private int countdownSeconds;
    private Subscription subscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetpsd;
    }

    @Override
    protected boolean usesDefaultBackground() {
        return true;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_titlebar_title)).setText("忘记密码");
        findViewById(R.id.btn_titlebar_photos).setVisibility(View.GONE);
        findViewById(R.id.btn_titlebar_menu).setOnClickListener(this);
        etMobile = (EditText) findViewById(R.id.et_forgetpsd_mobile);
        etCode = (EditText) findViewById(R.id.et_forgetpsd_code);
        etPassword = (EditText) findViewById(R.id.et_forgetpsd_psd);
        btnSendCode = (Button) findViewById(R.id.btn_forgetpsd_sendcode);
        btnSendCode.setOnClickListener(this);
        findViewById(R.id.btn_forgetpsd_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String mobile = etMobile.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btn_titlebar_menu:
                finish();
                break;
            case R.id.btn_forgetpsd_sendcode:
                if (!InputFilterConstants.matches("1([\\d]{10})", mobile)) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                LoginBean codeBean = new LoginBean();
                codeBean.setService("001009");
                codeBean.setMobile(mobile);
                codeBean.setSerKey(EncryptUtils.buildSerKey(mobile + "API_SECRET_PLACEHOLDER"));
                post(codeBean, "发送验证码...", new Action1<BaseResponse<JsonElement>>() {
                    @Override
                    public void call(BaseResponse<JsonElement> response) {
                        if (TextUtils.equals(response.getCode(), "u007")) {
                            startCountdown();
                        }
                        showMessage(response.getMsg());
                    }
                });
                break;
            case R.id.btn_forgetpsd_submit:
                String code = etCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                if (!InputFilterConstants.matches("1([\\d]{10})", mobile)) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                if (!InputFilterConstants.matches("^[0-9]{4,6}$", code)) {
                    showMessage("请输入正确的验证码");
                    return;
                }
                if (!InputFilterConstants.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$", password)) {
                    showMessage("请输入8-20位数字与字母组合的密码");
                    return;
                }
                LoginBean resetBean = new LoginBean();
                resetBean.setService("001019");
                resetBean.setMobile(mobile);
                resetBean.setCode(code);
                resetBean.setPassword(password);
                resetBean.setSerKey(EncryptUtils.buildSerKey(mobile + code + password + "API_SECRET_PLACEHOLDER"));
                post(resetBean, "提交中...", new Action1<BaseResponse<JsonElement>>() {
                    @Override
                    public void call(BaseResponse<JsonElement> response) {
                        if (TextUtils.equals(response.getCode(), "000")) {
                            showMessage("密码重置成功，请重新登录");
                            finish();
                        } else {
                            showMessage(response.getMsg());
                        }
                    }
                });
                break;
        }
    }

    /**
     * 发送请求，应答在主线程处理
     */
    private void post(LoginBean bean, String loadingText, final Action1<BaseResponse<JsonElement>> onReply) {
        showLoading(loadingText);
        subscription = getApp().getApiService().postJson(bean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(getApp().getScheduler())
                .subscribe(new Action1<BaseResponse<JsonElement>>() {
                    @Override
                    public void call(BaseResponse<JsonElement> response) {
                        hideLoading();
                        onReply.call(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        showMessage(getString(R.string.net_error_reuqest));
                    }
                });
    }

    /**
     * 60 秒内不能再次获取验证码
     */
    private void startCountdown() {
        countdownSeconds = 60;
        btnSendCode.setEnabled(false);
        btnSendCode.setText(countdownSeconds + "秒");
        btnSendCode.setTextColor(ContextCompat.getColor(getContext(), R.color.icash_login_input_placeholder));
        btnSendCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                countdownSeconds--;
                if (countdownSeconds == 0) {
                    btnSendCode.setEnabled(true);
                    btnSendCode.setTextColor(ContextCompat.getColor(getContext(), R.color.text_red));
                    btnSendCode.setText("重新获取");
                } else {
                    btnSendCode.setText(countdownSeconds + "秒");
                    btnSendCode.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) subscription.unsubscribe();
    }
}
