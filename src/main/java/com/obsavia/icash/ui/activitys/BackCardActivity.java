/*
 * Builds the add-card form and sends it in two steps, each on its own background thread. Both
 * steps go through readForm, which checks the bank, card number and mobile, fills the shared
 * cardBean and returns the request map. The code step then adds smsCode. readForm looks up the
 * bank by the text in bankNameView and uses that index in the parallel name and code arrays.
 */
package com.obsavia.icash.ui.activitys;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BackCardBean;
import com.obsavia.icash.mvp.mode.UserInfoBean;
import com.obsavia.icash.network.ApiFactory;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.ui.activitys.base.BaseSwipeBackActivity;
import com.obsavia.icash.ui.widgets.CustomWheelAsApple;
import com.obsavia.icash.util.CardNumberFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * 添加银行卡: bank, card number, reserved mobile and SMS code. "获取验证码" posts the card without a
 * code (001010) and counts down; "添加" posts it with the code (001011). BackCardSubmitTask then
 * returns the card to the loan page (result 3) when that page opened this one, and closes.
 */
public class BackCardActivity extends BaseSwipeBackActivity implements View.OnClickListener {

    CustomWheelAsApple bankWheel;
    TextView bankNameView;
    EditText cardNoInput;
    EditText mobileInput;
    EditText codeInput;
    Button sendCodeButton;
    /**
     * Seconds left on the send-code button; it is set to 60 when a code is requested.
     */
    int countdownSeconds;
    /**
     * Overwritten by every readForm call and given the SMS code by submitBindCard, so it always
     * reflects the latest attempt.
     */
    BackCardBean cardBean = new BackCardBean();

    /**
     * bankNames and bankCodes are parallel: the name at index i pairs with the code at index i, so
     * both resources must list the banks in the same order and length.
     */
    private ArrayList<String> bankNames;
    private String[] bankCodes;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_card;
    }

    @Override
    protected boolean usesDefaultBackground() {
        return true;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_titlebar_title)).setText("添加银行卡");
        findViewById(R.id.btn_titlebar_menu).setOnClickListener(new BackCardCloseClickListener(this));

        // Copied into an ArrayList so that indexOf and get work on it and the same list can be
        // handed to the wheel.
        bankNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.bank_names)));
        bankCodes = getResources().getStringArray(R.array.bank_codes);

        ((TextView) findViewById(R.id.tv_backcard_name)).setText(UserInfoManager.getInstance().getUserInfo().getName());
        bankNameView = (TextView) findViewById(R.id.tv_backcard_bank);
        findViewById(R.id.layout_backcard_bank).setOnClickListener(this);

        cardNoInput = (EditText) findViewById(R.id.et_backcard_number);
        cardNoInput.setOnFocusChangeListener(new BackCardNumberFocusListener(this));
        // The formatter may insert spaces; readForm strips them before sending.
        CardNumberFormatter.addFormatter(cardNoInput);

        mobileInput = (EditText) findViewById(R.id.et_backcard_mobile);
        mobileInput.setOnFocusChangeListener(new BackCardPhoneFocusListener(this));
        mobileInput.addTextChangedListener(new BackCardTextWatcher(this));

        codeInput = (EditText) findViewById(R.id.et_backcard_code);
        codeInput.setOnFocusChangeListener(new BackCardCodeFocusListener(this));

        sendCodeButton = (Button) findViewById(R.id.btn_backcard_sendcode);
        sendCodeButton.setOnClickListener(new BackCardSendCodeClickListener(this));
        findViewById(R.id.btn_backcard_add).setOnClickListener(new BackCardAddClickListener(this));
    }

    /**
     * 选择银行
     */
    @Override
    public void onClick(View v) {
        // A fresh wheel with the full bank list is built on every tap.
        bankWheel = new CustomWheelAsApple(this, new BackCardBankPickListener(this, bankNames));
        bankWheel.setTitle("选择银行");
        bankWheel.setRight("确定");
        bankWheel.setData(bankNames);
        bankWheel.show();
    }

    /**
     * 发送验证码
     */
    void requestSmsCode() {
        HashMap<String, String> params = readForm("001010");
        if (params == null) {
            return;
        }
        // The request runs on its own thread, so the countdown starts at once rather than after
        // the reply, even if the request later fails.
        new Thread(new BackCardSubmitTask(this, ApiFactory.postUrl(), params)).start();

        countdownSeconds = 60;
        // The button is made both unclickable and disabled so no second request starts during the
        // countdown. The first tick is posted one second later.
        sendCodeButton.setClickable(false);
        sendCodeButton.setEnabled(false);
        sendCodeButton.setTextColor(ContextCompat.getColor(this, R.color.textGreyColor));
        sendCodeButton.setText(countdownSeconds + "秒");
        sendCodeButton.postDelayed(new BackCardCountdownTask(this), 1000);
    }

    /**
     * 绑定银行卡
     */
    void submitBindCard() {
        HashMap<String, String> params = readForm("001011");
        if (params == null) {
            return;
        }
        // The code is checked after readForm, so card errors are reported first, and cardBean has
        // already been refreshed even when the code is missing.
        String code = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showMessage("请输入验证码");
            return;
        }
        cardBean.smsCode = code;
        // The map was built before the code was read, so the code is added here as well as to
        // cardBean.
        params.put("smsCode", code);
        new Thread(new BackCardSubmitTask(this, ApiFactory.postUrl(), params)).start();
    }

    /**
     * Checks the form and copies it into cardBean; returns the request fields, or null with a
     * message when something is missing.
     */
    private HashMap<String, String> readForm(String service) {
        // indexOf returns -1 when no bank has been picked or the text matches no name, which leads
        // to 请选择银行.
        int bank = bankNames.indexOf(bankNameView.getText().toString().trim());
        // Every space is removed, so "1234 5678" becomes "12345678" and no trim is needed.
        String cardNo = cardNoInput.getText().toString().replace(" ", "");
        String mobile = mobileInput.getText().toString().trim();
        if (bank < 0) {
            showMessage("请选择银行");
            return null;
        }
        if (TextUtils.isEmpty(cardNo)) {
            showMessage("请输入银行卡号");
            return null;
        }
        if (TextUtils.isEmpty(mobile)) {
            showMessage("请输入预留手机号");
            return null;
        }
        // The user info must be present, since its id, ID-card number and name are read without a
        // check.
        UserInfoBean user = UserInfoManager.getInstance().getUserInfo();
        cardBean.service = service;
        cardBean.userId = user.getUserId();
        cardBean.idNo = user.getIDCard();
        cardBean.cardName = user.getName();
        cardBean.idType = "0";
        cardBean.mobile = mobile;
        cardBean.cardNo = cardNo;
        // This relies on the parallel arrays: bank index 2 sends bankCodes[2] together with
        // bankNames.get(2).
        cardBean.bankCode = bankCodes[bank];
        cardBean.bankName = bankNames.get(bank);

        // Every field is copied from cardBean, so the map and the bean carry the same values.
        HashMap<String, String> params = new HashMap<>();
        params.put("service", cardBean.service);
        params.put("userId", cardBean.userId);
        params.put("idNo", cardBean.idNo);
        params.put("cardName", cardBean.cardName);
        params.put("idType", cardBean.idType);
        params.put("mobile", cardBean.mobile);
        params.put("cardNo", cardBean.cardNo);
        params.put("bankCode", cardBean.bankCode);
        params.put("bankName", cardBean.bankName);
        return params;
    }
}
