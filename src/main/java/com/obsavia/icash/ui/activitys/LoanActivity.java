/*
 * Shows a loan's principal, term, interest and arrival amount, first from the launch arguments and
 * then from the presenter's answer in onLoanInfo. Coupons are fetched on a background thread, and
 * the count shown is updated through runOnUiThread. Coupons and bank cards are picked in child
 * activities, and onActivityResult stores what they return under result codes 1, 2 and 3. A coupon
 * pick asks the presenter to recompute with the coupon value. Each resume refreshes the bank card
 * count, which decides whether the card row opens the card list or the add-card page.
 */
package com.obsavia.icash.ui.activitys;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.fraudmetrix.sdk.FMAgent;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.LoanBean;
import com.obsavia.icash.mvp.mode.ServerToAppCouponBean;
import com.obsavia.icash.mvp.presenter.LoanPresenter;
import com.obsavia.icash.mvp.view.LoanView;
import com.obsavia.icash.ui.activitys.base.BaseSwipeBackActivity;
import com.obsavia.icash.ui.widgets.CustomLoanDialog;
import com.obsavia.icash.util.EncryptedPrefs;
import com.obsavia.icash.util.JsonUtil;
import com.obsavia.library.base.BaseWebActivity;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

public class LoanActivity extends BaseSwipeBackActivity implements LoanView, View.OnClickListener {

    private TextView principalText;
    private TextView termText;
    private TextView interestText;
    private TextView discountText;
    private TextView arrivalText;

    private Button submitButton;

    LoanPresenter presenter;
    CustomLoanDialog captchaDialog;
    LoanBean loanInfo;
    TextView couponCountText;
    /**
     * handleCouponResponse replaces this with the enabled coupons from the server.
     */
    ArrayList<ServerToAppCouponBean.ListEnable> couponList = new ArrayList<>();

    private EncryptedPrefs encryptedPrefs;
    TextView bankCardText;

    /**
     * Bank card details, filled by result code 2 or 3 in onActivityResult.
     */
    String resMobile;
    String bankAccount;
    String bankCode;
    String bankName;
    String couponValue;
    String couponId;
    /**
     * Stays empty until a coupon result sets it.
     */
    String couponType = "";
    String pageTitle = "首页-我要借款页面";

    /**
     * Launch arguments read in readArguments. They are sent again with each loan request.
     */
    String cash;
    String day;
    String serviceFee;
    String arrivalAmount;

    /**
     * Fills four of the five amount views. The discount view is set only by onLoanInfo.
     */
    private void setLoanInfo(String cashBase, String loanLimitations, String loanFees, String settleMoney) {
        principalText.setText(cashBase);
        termText.setText(loanLimitations);
        interestText.setText(loanFees);
        arrivalText.setText(settleMoney);
    }

    /**
     * Zero until onBankCardCount answers. A click on the card row reads it.
     */
    private int bankCardCount = 0;

    @Override
    public void onBankCardCount(int bankCardCount) {
        this.bankCardCount = bankCardCount;
    }

    @Override
    protected void readArguments(Bundle args) {
        // A missing key leaves the field null, which setLoanInfo shows as empty text.
        cash = args.getString("cash");
        day = args.getString("day");
        serviceFee = args.getString("shouxvfei");
        arrivalAmount = args.getString("daozhangjine");

    }

    @Override
    public void onLoanInfo(LoanBean loanBean) {
        this.loanInfo = loanBean;
        String moneyType = "0元";
        // The term gets the day suffix, so 14 becomes 14天, and each amount gets the moneyType
        // suffix.
        setLoanInfo(loanBean.getLOAN_INIT_PRIN() + moneyType, loanBean.getLOAN_TERM() + "天", loanBean.getLOAN_INT_SUM() + moneyType, loanBean.getARRIVAL_AMOUNT() + moneyType);
        // The discount line changes only when the bean carries a non-empty discount, and then the
        // coupon flag is cleared.
        if (loanBean != null && !TextUtils.isEmpty(loanBean.getDISCOUNT_AMOUNT())) {
            isCouponSelected = false;
            discountText.setText(loanBean.getDISCOUNT_AMOUNT() + moneyType);
        }
    }

    void handleCouponResponse(final String response) {
        // Parses the coupon JSON and keeps its enabled list. The view update is posted through
        // runOnUiThread, so it runs on the UI thread even when this method does not.
        ServerToAppCouponBean result = JsonUtil.fromJson(response, ServerToAppCouponBean.class);
        couponList = (ArrayList<ServerToAppCouponBean.ListEnable>) result.data.enable.list;
        runOnUiThread(new CouponCountUpdater(this));
    }

    private void loadCoupons() {
        // The fetch runs on a new thread so the UI thread is not blocked.
        new Thread(new LoanCouponFetchTask(this)).start();
    }

    ////////////////////////////  BaseActivity  ////////////////////////////////

    @Override
    protected void initData() {
        presenter = new LoanPresenter();
        // The view is attached before any request below can call back.
        presenter.attachView(this);
        encryptedPrefs = EncryptedPrefs.getInstance(this.getApplicationContext());
        principalText = (TextView) findViewById(R.id.tv_loan_amount);
        termText = (TextView) findViewById(R.id.tv_loan_days);
        interestText = (TextView) findViewById(R.id.tv_loan_interest_str);
        discountText = (TextView) findViewById(R.id.tv_loan_coupon_discount);
        arrivalText = (TextView) findViewById(R.id.tv_loan_arrival);

        initTitleBar();
        // initViews must run before initListeners, which attaches a listener to the submit button
        // that initViews finds.
        initViews();
        initListeners();

        loadCoupons();

        // The passed-in figures are shown at once. onLoanInfo replaces them when the presenter
        // answers.
        setLoanInfo(cash, day, serviceFee, arrivalAmount);
        // A null coupon value requests the figures without a coupon. onActivityResult repeats the
        // request with the chosen coupon.
        presenter.requestLoan(cash, day, serviceFee, arrivalAmount, null);

        // blackbox value from the FMAgent SDK
        blackBox = FMAgent.onEvent(this);
    }

    @Override
    protected boolean usesDefaultBackground() {
        return true;
    }

    /**
     * Holds the value that initData takes from FMAgent.onEvent.
     */
    String blackBox;

    /**
     * 初始化UI
     */
    public void initViews() {
        // 提交
        submitButton = (Button) findViewById(R.id.btn_loan_submit);
        couponCountText = (TextView) findViewById(R.id.tv_loan_coupons);
        bankCardText = (TextView) findViewById(R.id.tv_loan_bankcard);
        // The card, coupon and agreement rows all send their clicks to onClick.
        findViewById(R.id.layout_loan_card).setOnClickListener(this);
        //选择优惠券
        findViewById(R.id.layout_loan_coupons).setOnClickListener(this);
        findViewById(R.id.tv_loan_agree_loan_protocol).setOnClickListener(this);

    }

    /**
     * 初始化控件监听器
     */
    public void initListeners() {
        // 监听申请提交
        submitButton.setOnClickListener(new LoanSubmitClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loan;
    }

    /**
     * Set when a coupon result arrives, and cleared by onLoanInfo when a discount is present.
     */
    boolean isCouponSelected = false;

    /**
     * 接受返回的信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 优惠券
        if (resultCode == 1) {
            // Result code 1 carries a coupon. These branches test resultCode, not requestCode.
            couponValue = data.getStringExtra("coupon");
            couponType = data.getStringExtra("type");
            couponId = data.getStringExtra("id");
            couponCountText.setText(couponValue + "元现金券");
            isCouponSelected = true;
            // Recomputes the figures with the chosen coupon value.
            presenter.requestLoan(cash, day, serviceFee, arrivalAmount, couponValue);
        }
        // 选择银行卡
        if (resultCode == 2) {
            // Codes 2 and 3 differ only in the extra that holds the card text to show.
            String value = data.getStringExtra("backcarditem");
            bankAccount = data.getStringExtra("bankaccount");
            bankCode = data.getStringExtra("bankcode");
            bankName = data.getStringExtra("bankname");
            resMobile = data.getStringExtra("resmobile");
            bankCardText.setText(value);
            // The card text switches to the primary color once a card is set.
            bankCardText.setTextColor(getResources().getColor(R.color.color_text_primary));
        }
        // 添加的银行卡
        if (resultCode == 3) {
            String value = data.getStringExtra("backcard");
            bankAccount = data.getStringExtra("bankaccount");
            bankCode = data.getStringExtra("bankcode");
            bankName = data.getStringExtra("bankname");
            resMobile = data.getStringExtra("resmobile");
            bankCardText.setText(value);
            bankCardText.setTextColor(getResources().getColor(R.color.color_text_primary));
        }
        // super is called after the result codes have been handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(View v) {
        switch (v.getId()) {
            //选择银行卡
            case R.id.layout_loan_card:
                // With at least one card, the card list opens under request 400. Otherwise a prefs
                // flag is set and the add-card page opens under request 500.
                if (bankCardCount > 0) {
                    startActivityForResult(new Intent(this, BackCardItemActivity.class), 400);
                } else {
                    EncryptedPrefs.getInstance(this.getApplicationContext()).putBoolean(
                            "isloanactivitybackcard", true);
                    startActivityForResult(new Intent(this, BackCardActivity.class), 500);
                    TCAgent.onEvent(getContext(), "事件漏斗-首页-我要借款页面-添加银行卡");
                }
                TCAgent.onEvent(getContext(), pageTitle, "银行卡入口");
                break;
            //选择优惠券
            case R.id.layout_loan_coupons: {
                EncryptedPrefs.getInstance(this.getApplicationContext()).putBoolean(
                        "isloanactivitycoupon", true);
                // The coupon page receives the amount and term and is started with request code
                // 300.
                Bundle bundle = new Bundle();
                bundle.putString("cash", cash);
                bundle.putString("day", day);
                startPage(CouponActivity.class, 300, bundle);
                TCAgent.onEvent(getContext(), pageTitle, "优惠券入口");
                TCAgent.onEvent(this, "事件漏斗-个人中心-优惠券页面-优惠券");
                break;
            }
            case R.id.tv_loan_agree_loan_protocol: {
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_TITLE", "三方借款协议");
                // The agreement is a local HTML asset shown in BaseWebActivity.
                bundle.putString("BUNDLE_KEY_URL", "file:///android_asset/borrowAgreement.html");
                startPage(BaseWebActivity.class, bundle);
                TCAgent.onEvent(getContext(), pageTitle, "借款协议");
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    boolean isSubmitting = false;
    boolean codeSent = false;

    @Override
    protected void onResume() {
        // The bank card count is requested on every resume, so after coming back from the add-card
        // page the next tap sees the new count.
        super.onResume();
        // 重新获取银行卡数量并进行相应处理
        presenter.requestBankCardCount();
    }

    /**
     * 弹出验证码框
     */
    final void showCaptchaDialog() {
        // Each call builds a new dialog into captchaDialog. The positive button goes to
        // LoanSendCodeListener and the negative button to LoanVerifyCodeListener.
        captchaDialog = new CustomLoanDialog(this, R.style.LoanActivityDialog);
        captchaDialog.setOnPositiveListener(new LoanSendCodeListener(this));
        captchaDialog.setOnNegativeListener(new LoanVerifyCodeListener(this));
        captchaDialog.show();
        TCAgent.onEvent(getContext(), "事件漏斗-首页-我要借款页面-弹出验证码框");
    }

    @Override
    public void onLoanConfirmed() {
        // 跳转到首页
        startPage(MainActivity.class);
    }

    private void initTitleBar() {
        // Uses the same title bar ids as JobActivity and hides the type-manager button.
        TextView title = (TextView) findViewById(R.id.tv_jobinfo_title);
        title.setText("我要借款");
        findViewById(R.id.ibtn_main_type_manager).setVisibility(View.GONE);

        // Clicks on the close icon are handled by LoanCloseClickListener.
        findViewById(R.id.iv_down_right).setOnClickListener(new LoanCloseClickListener(this));
    }

}
