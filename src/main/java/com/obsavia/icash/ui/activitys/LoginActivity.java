/*
 * Runs the phone login and registration screen. initViews styles the title bar, attaches a
 * LoginPresenter, draws the first picture captcha and fills the account box from stored user info.
 * A submit click checks the phone number and the picture captcha; for registration it also checks
 * the password and SMS code. It then calls presenter.login or presenter.register, depending on
 * isLoginMode. The presenter answers through the LoginView callbacks, which switch the form mode,
 * reveal the captcha row, start the SMS countdown or leave the screen after login, while the
 * captcha answer and the last typed captcha text stay in fields shared across these steps.
 */
package com.obsavia.icash.ui.activitys;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.view.LoginView;
import com.obsavia.icash.mvp.mode.UserInfoBean;
import com.obsavia.icash.mvp.presenter.LoginPresenter;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.ui.activitys.base.BaseActivity;
import com.obsavia.icash.ui.widgets.ClearEditText;
import com.obsavia.icash.util.CaptchaGenerator;
import com.obsavia.icash.util.EncryptedPrefs;
import com.obsavia.library.base.BaseWebActivity;
import com.obsavia.library.util.InputFilterConstants;
import com.tendcloud.tenddata.TCAgent;

/**
 * Login and registration share this one form. showAuthDialog switches between them, and isLoginMode
 * decides which request a submit sends.
 */
public class LoginActivity extends BaseActivity implements LoginView {
    /**
     * Every bound field is used here, so the views must already be bound when this runs; the
     * presenter is attached first so later steps can reach it.
     */
    @Override
    protected void initViews() {
        tvTitlebarTitle.setVisibility(View.GONE);
        presenter = new LoginPresenter();
        presenter.attachView(this);
        preferenceManager = EncryptedPrefs.getInstance(getApplicationContext());
        rlTitleBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        btnTitlebarMenu.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_back));
        btnTitlebarPhotos.setVisibility(View.GONE);
        tvTitlebarSubmit.setVisibility(View.VISIBLE);
        tvTitlebarSubmit.setText("忘记密码");
        tvTitlebarSubmit.setTextColor(ContextCompat.getColor(getContext(), R.color.icash_login_contact));
        tvTitlebarSubmit.setCompoundDrawables(null, null, null, null);
        etLoginPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // The send-code button is left out of @OnClick and the binder, so this is the only place
        // it gets a listener.
        btnLoginSendcode.setOnClickListener(new LoginSendCodeButtonListener(this));

        // The code is read right after the image is drawn, the same order the refresh click uses,
        // so captchaCode goes with the picture on screen.
        ivLoginShowCode.setImageBitmap(CaptchaGenerator.getInstance().createCaptchaImage());
        captchaCode = CaptchaGenerator.getInstance().getCode();

        etLoginAccount.setOnFocusChangeListener(new LoginAccountFocusListener(this));
        etLoginPsd.setOnFocusChangeListener(new LoginPasswordFocusListener(this));
        // One watcher instance listens to the account, password and SMS code boxes, so it reacts
        // to edits in any of the three.
        etLoginAccount.addTextChangedListener(loginTextWatcher);
        etLoginPsd.addTextChangedListener(loginTextWatcher);
        etLoginSendcode.addTextChangedListener(loginTextWatcher);

        // setFilters replaces the box's whole filter list, so both filters go in one array; the
        // 20-character cap equals the upper bound of the registration password rule.
        InputFilter[] filterArray = new InputFilter[2];
        filterArray[0] = InputFilterConstants.noNewlineFilter;
        filterArray[1] = new InputFilter.LengthFilter(20);
        etLoginPsd.setFilters(filterArray);

        // TextUtils.isEmpty treats null and "" alike, so with no stored mobile the account box
        // keeps whatever the layout gives it.
        String mobile = UserInfoManager.getInstance().getUserInfo().getMobile();

        if (!TextUtils.isEmpty(mobile)) {
            etLoginAccount.setText(mobile);
        }
    }

    @Override
    protected boolean usesDefaultBackground() {
        return true;
    }


    @Bind(R.id.rl_titleBar)
    RelativeLayout rlTitleBar;
    @Bind(R.id.et_loginAccount)
    ClearEditText etLoginAccount;
    @Bind(R.id.et_loginPsd)
    ClearEditText etLoginPsd;
    @Bind(R.id.login_cb_eye)
    CheckBox loginCbEye;
    @Bind(R.id.et_login_phoneCodes)
    EditText etLoginPhoneCodes;
    @Bind(R.id.iv_login_showCode)
    ImageView ivLoginShowCode;
    @Bind(R.id.et_login_sendcode)
    ClearEditText etLoginSendcode;
    @Bind(R.id.btn_login_sendcode)
    Button btnLoginSendcode;
    @Bind(R.id.rl_login_code)
    RelativeLayout rlLoginCode;
    @Bind(R.id.rl_login_sendcode)
    RelativeLayout rlLoginSendcode;
    @Bind(R.id.btn_login_click)
    Button btnLoginClick;
    @Bind(R.id.rl_login_thirdparty)
    RelativeLayout rlLoginThirdparty;
    @Bind(R.id.btn_titlebar_menu)
    ImageButton btnTitlebarMenu;
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.btn_titlebar_photos)
    ImageButton btnTitlebarPhotos;
    @Bind(R.id.tv_titlebar_submit)
    TextView tvTitlebarSubmit;

    /**
     * Seconds left on the SMS resend countdown. onSmsCodeSent sets it to 60.
     */
    int countdownSeconds;
    /**
     * Holds the runnable posted by onSmsCodeSent; a new one is created for each successful send.
     */
    Runnable countdownRunnable;

    LoginPresenter presenter;
    private EncryptedPrefs preferenceManager;
    /**
     * Expected picture captcha answer, compared with the user's input after that input is
     * lowercased, and replaced each time a new image is drawn.
     */
    private String captchaCode;


    /**
     * Event id passed to TCAgent.onEvent for the forget-password and submit events.
     */
    String pageName = "登录注册页面";

    /**
     * Last captcha text the user typed, lowercased. It starts empty and is set only when a captcha
     * check runs, so a login with the captcha row hidden sends "" the first time, or whatever the
     * last check stored.
     */
    private String verifyCode = "";

    /**
     * Starts in login mode; showAuthDialog changes it, and the submit branch of onClick reads it.
     */
    boolean isLoginMode = true;

    /**
     * 当前密码是否可见
     */
    private boolean isPasswordVisible = false;

    /**
     * Created as a field initializer, so it already exists when initViews adds it to the three
     * boxes.
     */
    TextWatcher loginTextWatcher = new LoginFormTextWatcher(this);


    /**
     * 启动60 秒倒计时
     */
    @Override
    public void onSmsCodeSent() {
        if (btnLoginSendcode != null) {
            countdownSeconds = 60;

            // Both clickable and enabled are turned off so the button takes no taps while
            // counting; its text becomes for example "60秒".
            btnLoginSendcode.setClickable(false);
            btnLoginSendcode.setEnabled(false);
            btnLoginSendcode.setText(countdownSeconds + "秒");
            btnLoginSendcode.setTextColor(ContextCompat.getColor(getContext(), R.color.icash_login_input_placeholder));
            countdownRunnable = new LoginCountdownRunnable(this);
            // The first tick runs one second later through the button's own message queue; what
            // each tick does is up to LoginCountdownRunnable.
            btnLoginSendcode.postDelayed(countdownRunnable, 1000);
        }
    }


    /**
     * 页面跳转
     *
     * @param userInfo
     */
    @Override
    public void onLoginSuccess(UserInfoBean userInfo) {
        // 统计，传入用户userId
        TCAgent.onEvent(this, "_td_account", userInfo.getUserId());

        // Only the value "0" routes to RegistAuthenActivity; any other value, null included, opens
        // MainActivity.
        if (userInfo != null && TextUtils.equals(userInfo.getIsCheckedIDCard(), "0")) {
            openActivityAndFinish(RegistAuthenActivity.class);
        } else {
            openActivityAndFinish(MainActivity.class);
        }
    }

    /**
     * 设置登录模式，是登录还是注册
     *
     * @param isLoginMode
     */
    @Override
    public void showAuthDialog(boolean isLoginMode) {
        // Stored so that the next submit click chooses between login and register.
        this.isLoginMode = isLoginMode;

        // Login mode hides the captcha, SMS and third-party rows, and registration shows all
        // three. onCaptchaRequired can still reveal the captcha row in login mode.
        if (isLoginMode) {
            rlLoginCode.setVisibility(View.GONE);
            rlLoginSendcode.setVisibility(View.GONE);
            btnLoginClick.setText("登录");
            rlLoginThirdparty.setVisibility(View.GONE);
        } else {
            rlLoginCode.setVisibility(View.VISIBLE);
            rlLoginSendcode.setVisibility(View.VISIBLE);
            btnLoginClick.setText("注册");
            rlLoginThirdparty.setVisibility(View.VISIBLE);
        }
    }

    /***
     * 显示图形验证码
     */
    @Override
    public void onCaptchaRequired() {
        // Nothing here hides the row again except showAuthDialog(true), and while it is visible
        // every submit checks the picture captcha.
        rlLoginCode.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Requests an SMS code only when the phone is "1" plus ten digits (13800000000 passes, the
     * ten-digit 1380000000 does not) and the typed picture captcha, lowercased, equals
     * captchaCode; otherwise it shows a message and sends nothing.
     */
    public void sendSmsCode(View view) {
        String phone = etLoginAccount.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && InputFilterConstants.matches("1([\\d]{10})", phone)) {

            // 图形验证码校验
            verifyCode = etLoginPhoneCodes.getText().toString();
            if (!TextUtils.isEmpty(verifyCode)) {
                // Lowercasing makes the input side ignore case: typing "AbC7" is compared as
                // "abc7".
                verifyCode = verifyCode.toLowerCase();
            }

            if (!TextUtils.equals(captchaCode, verifyCode)) {
                showMessage("图形验证码错误");
                return;
            }

            // 请求验证码
            presenter.requestSmsCode(phone);

        } else {
            showMessage("请输入正确的手机号");
        }
    }

    /**
     * These six ids match the six views that LoginActivity$$ViewBinder.bind gives a listener.
     */
    @OnClick({R.id.btn_titlebar_menu, R.id.tv_titlebar_submit, R.id.login_cb_eye, R.id.btn_login_click, R.id.iv_login_showCode, R.id.to_registration_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_titlebar_menu:
                finish();
                break;
            case R.id.tv_titlebar_submit:
                openActivity(ForgetPsdActivity.class);
                TCAgent.onEvent(this, pageName, "忘记密码");
                break;
            case R.id.login_cb_eye:
                //密码可视按钮
                if (isPasswordVisible) {
                    etLoginPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isPasswordVisible = false;
                } else {
                    etLoginPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isPasswordVisible = true;
                }
                // Swapping the transformation method can move the cursor, so the selection is put
                // back at the end of the text when the Editable is Spannable.
                Editable editable = etLoginPsd.getText();
                if (editable instanceof Spannable) {
                    Spannable spanText = (Spannable) editable;
                    Selection.setSelection(spanText, editable.length());
                }
                break;

            case R.id.iv_login_showCode:
                // 切换验证码图片
                ivLoginShowCode.setImageBitmap(CaptchaGenerator.getInstance().createCaptchaImage());
                // The previous answer stops matching once a new image is drawn, so the user must
                // type the code from the new picture.
                captchaCode = CaptchaGenerator.getInstance().getCode();
                break;

            case R.id.btn_login_click:

                // All three values are trimmed, so spaces around a password are dropped before the
                // length and pattern checks.
                String phone = etLoginAccount.getText().toString().trim();
                String psd = etLoginPsd.getText().toString().trim();
                String checkCode = etLoginSendcode.getText().toString().trim();

                // The phone check runs before the mode branch, so both login and registration
                // reject a bad number first.
                if (!InputFilterConstants.matches("1([\\d]{10})", phone)) {
                    showMessage("请输入正确的手机号码");
                    return;
                }


                if (isLoginMode) {
                    if (rlLoginCode.getVisibility() == View.VISIBLE) {
                        // 图形验证码校验
                        verifyCode = etLoginPhoneCodes.getText().toString();
                        if (!TextUtils.isEmpty(verifyCode)) {
                            verifyCode = verifyCode.toLowerCase();
                        }

                        if (!TextUtils.equals(captchaCode, verifyCode)) {
                            showMessage("图形验证码错误");
                            return;
                        }
                    }

                    presenter.login(phone, psd, verifyCode);
                } else {
                    // Registration passwords must be 8 to 20 letters and digits, not all digits
                    // and not all letters: "abc12345" passes, "12345678" and "abcdefgh" fail, and
                    // "abc1234" is one character short.
                    if (!InputFilterConstants.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$", psd)) {
                        showMessage("请输入8-20位数字与字母组合的密码");
                        return;
                    }

                    // In registration mode showAuthDialog(false) makes this row visible, so the
                    // captcha is normally checked here too.
                    if (rlLoginCode.getVisibility() == View.VISIBLE) {
                        // 图形验证码校验
                        verifyCode = etLoginPhoneCodes.getText().toString();
                        if (!TextUtils.isEmpty(verifyCode)) {
                            verifyCode = verifyCode.toLowerCase();
                        }

                        if (!TextUtils.equals(captchaCode, verifyCode)) {
                            showMessage("图形验证码错误");
                            return;
                        }
                    }


                    // Only digits are accepted, and because the pattern uses * an empty code also
                    // passes this check.
                    if (!InputFilterConstants.matches("^[0-9]*$", checkCode)) {
                        showMessage("请输入正确的验证码");
                        return;
                    }

                    presenter.register(phone, psd, checkCode);
                }

                // Reached only when every check passed, since each failure returns earlier, so the
                // event counts sent requests rather than taps.
                TCAgent.onEvent(this, pageName, "提交按钮");
                break;
            case R.id.to_registration_agreement:
                // BaseWebActivity receives a title and a local asset page through these two bundle
                // keys.
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_TITLE", "用户注册协议");
                bundle.putString("BUNDLE_KEY_URL", "file:///android_asset/registrationAgreement.html");

                openActivity(BaseWebActivity.class, bundle);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after super.onDestroy, once the base class has run its own
        // teardown.
        presenter.release();
    }
}
