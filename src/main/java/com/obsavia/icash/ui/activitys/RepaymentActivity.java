/*
 * Shows the details of one loan bill and lets the user go on either to repay it or to apply for an
 * extension. initViews creates and attaches a RepaymentPresenter, opens EncryptedPrefs, and wires
 * the title bar and the two action controls. showRepayment, the RepaymentView callback, fills the
 * fields according to a status code, stores the contract balance for the confirm click and writes
 * three bill values into the prefs. Clicks on the info icon, the confirm button and the extension
 * text all arrive in onClick, which opens a dialog or starts the next activity and records a
 * TCAgent event.
 */
package com.obsavia.icash.ui.activitys;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.RepaymentBean;
import com.obsavia.icash.mvp.presenter.RepaymentPresenter;
import com.obsavia.icash.mvp.view.RepaymentView;
import com.obsavia.icash.ui.activitys.base.BaseSwipeBackActivity;
import com.obsavia.icash.util.EncryptedPrefs;
import com.tendcloud.tenddata.TCAgent;

/**
 * 文件描述：还款页面
 */

public class RepaymentActivity extends BaseSwipeBackActivity implements View.OnClickListener, RepaymentView {

    @Bind(R.id.tv_repayment_expired)
    TextView tvRepaymentExpired;


    @Bind(R.id.tv_repayment_money)
    TextView tvRepaymentMoney; // 还款金额抬头


    @Bind(R.id.tv_repayment_applydate)
    TextView tvRepaymentApplydate;

    @Bind(R.id.tv_repayment_applystate)
    TextView tvRepaymentApplystate;


    @Bind(R.id.tv_repayment_now)
    TextView tvRepaymentNow;


    @Bind(R.id.tv_repayment_gpyimoney_right)
    TextView tvRepaymentGpyimoneyRight;

    @Bind(R.id.tv_repayment_loanamount_right)
    TextView tvRepaymentLoanamountRight;

    @Bind(R.id.tv_repayment_loandata_right)
    TextView tvRepaymentLoandataRight;

    @Bind(R.id.tv_repayment_repaymentdata_right)
    TextView tvRepaymentRepaymentdataRight;

    @Bind(R.id.tv_repayment_overdueday_right)
    TextView tvRepaymentOverduedayRight;

    @Bind(R.id.tv_repayment_overduecash_right)
    TextView tvRepaymentOverduecashRight;

    @Bind(R.id.tv_repayment_latefee_right)
    TextView tvRepaymentLatefeeRight;

    @Bind(R.id.btn_repayment_confirm)
    Button btnRepaymentConfirm;//确认还款Button

    @Bind(R.id.tv_repayment_extension)
    TextView tvRepaymentExtension;//延期按钮


    /**
     * Created in initViews and released in onDestroy; onResume also forwards to it.
     */
    private RepaymentPresenter presenter;//Presenter
    private EncryptedPrefs prefs;//数据缓存工具类

    /**
     * Page label passed as the second argument of both TCAgent.onEvent calls here, so all events
     * from this screen share one name.
     */
    private String pageName = "首页-还款确认页面";

    /**
     * Contract balance from the last showRepayment call. It is null until that call has run, and
     * the confirm click passes whatever it holds as the "cash" extra.
     */
    private String contractBalance;

    /**
     * 标题栏点击返回键监听
     */
    private void initTitleBar() {

        ((TextView) findViewById(R.id.tv_title_name)).setText("账单详情");

        // This info button opens the explanation dialog (see showInfoDialog) through
        // onClick.
        ImageButton ibTitleNext = (ImageButton) findViewById(R.id.ib_title_next);
        ibTitleNext.setOnClickListener(this);
        ibTitleNext.setImageResource(R.mipmap.ic_particulars);
        ibTitleNext.setVisibility(View.VISIBLE);

        ImageButton ibTitleReturn = (ImageButton) findViewById(R.id.ib_title_return);
        ibTitleReturn.setOnClickListener(new RepaymentActivityClickListener(this));

    }

    /**
     * i按钮点击事件
     */
    private void showInfoDialog() {


        // Inflated with a null parent because the AlertDialog, not this activity's layout, hosts
        // the view through setView.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_pople, null);
        final AlertDialog confirmDialog = new AlertDialog.Builder(
                getContext(), R.style.MyDialog).create();
        confirmDialog.setView(dialogView);

        dialogView.findViewById(R.id.ib_top).setOnClickListener(new RepaymentDialogDismissListener(RepaymentActivity.this, confirmDialog));

        //第一个弹窗显示
        dialogView.findViewById(R.id.ll_boutique_one).setVisibility(View.VISIBLE);

        // Only ll_boutique_one is made visible above. The two title and content pairs below are
        // filled in code, with the repayment text first and the extension text second.
        TextView tvPopleTitle = (TextView) dialogView.findViewById(R.id.tv_pople_title);
        TextView tvPopleContent = (TextView) dialogView.findViewById(R.id.tv_pople_content);
        TextView tvPopleTitleTwo = (TextView) dialogView.findViewById(R.id.tv_pople_title_two);
        TextView tvPopleContentTwo = (TextView) dialogView.findViewById(R.id.tv_pople_content_two);

        tvPopleTitle.setText("关于还款");
        tvPopleContent.setText(getString(R.string.hint_hkye));

        tvPopleTitleTwo.setText("关于延期");
        tvPopleContentTwo.setText(getString(R.string.hint_d));

        confirmDialog.show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_repayment;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. The three cases match the listeners set in initTitleBar and
        // initViews, and a click from any other view matches no case and does nothing.
        switch (v.getId()) {
            case R.id.ib_title_next:
                showInfoDialog();
                break;

            case R.id.btn_repayment_confirm:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isConfimCash",true);

                bundle.putString("cash",contractBalance);
                startActivity(BackCardItemActivity.class, bundle);
                TCAgent.onEvent(getContext(), pageName, "确认还款");
                break;

            case R.id.tv_repayment_extension:
                startActivity(DeferredConfirmActivity.class);
                TCAgent.onEvent(getContext(), pageName, "延期按钮");
                break;
        }
    }

    /**
     * @param data 还款页面需要显示的信息
     */
    @Override
    public void showRepayment(RepaymentBean.DataBean data, int statusCode) {
        // The balance is saved before the switch, so every status code, including ones the switch
        // does not list, refreshes what the confirm click sends.
        contractBalance = data.getCONTRA_BAL();
        // Codes 0, 2, 3 and 4 rewrite the banner, state label, action hint and overdue figures.
        // Codes 5, 6 and 7 only toggle the buttons and keep whatever text an earlier call set. Any
        // other code, such as 1, changes none of these, and only the common fields after the
        // switch are updated.
        switch (statusCode){
            // Code 0 means the loan is still running. For example, to_due_days 5 gives
            // "您的借款期限还有5天到期!", and both the extension text and the confirm button are enabled.
            case 0:
                tvRepaymentExpired.setText("您的借款期限还有"+data.getTo_due_days()+"天到期!");

                tvRepaymentApplystate.setText("进行中");
                tvRepaymentApplystate.setTextColor(getResources().getColor(R.color.textgreen_color));


                tvRepaymentNow.setText("可提前还款");

                // Overdue days keep only the part before the first dot, so "12.00" becomes "12"
                // and is shown as "12天"; a null value shows "0天". The same parsing repeats in
                // cases 2, 3 and 4.
                if(data.getOverdue_days() == null) {//逾期天数
                    tvRepaymentOverduedayRight.setText("0天");
                }else{

                    String receive = data.getOverdue_days();
                    int index = receive.indexOf(".");
                    String substring = receive.substring(0, index);

                    tvRepaymentOverduedayRight.setText(substring+ "天");
                }

                // A null amount and the literal ".00" both show "0.00元". Any other string, such as
                // "35.50", is shown unchanged as "35.50元". The late fee below follows the same
                // rule.
                if(data.getOverdue_count() == null || TextUtils.equals(data.getOverdue_count(),".00")){//逾期金额
                    tvRepaymentOverduecashRight.setText("0.00"+"元");
                }else{
                    tvRepaymentOverduecashRight.setText(data.getOverdue_count()+"元");
                }

                if(data.getAR_LATE_FEE() == null || TextUtils.equals(data.getAR_LATE_FEE(),".00")){//逾期罚金
                    tvRepaymentLatefeeRight.setText("0.00"+"元");
                }else{
                    tvRepaymentLatefeeRight.setText(data.getAR_LATE_FEE()+"元");
                }


                tvRepaymentExtension.setEnabled(true);//设置中的两个按钮的状态
                tvRepaymentExtension.setTextColor(getResources().getColor(R.color.hoy));
                btnRepaymentConfirm.setEnabled(true);
                btnRepaymentConfirm.setBackgroundResource(R.drawable.bt_login_selector);

                break;
            // Code 2 means the due date has been reached. The state shows 冻结中 in red, and both
            // actions are disabled and greyed.
            case 2:
                tvRepaymentExpired.setText("还款日已到！请保证绑定卡中有足够的资金，以免造成逾期！");

                tvRepaymentApplystate.setText("冻结中");
                tvRepaymentApplystate.setTextColor(getResources().getColor(R.color.textred_color));


                tvRepaymentNow.setText("正在进行自动扣款");

                if(data.getOverdue_days() == null) {//逾期天数
                    tvRepaymentOverduedayRight.setText("0天");
                }else{

                    String receive = data.getOverdue_days();
                    int index = receive.indexOf(".");
                    String substring = receive.substring(0, index);

                    tvRepaymentOverduedayRight.setText(substring + "天");
                }

                if(data.getOverdue_count() == null || TextUtils.equals(data.getOverdue_count(),".00")){//逾期金额
                    tvRepaymentOverduecashRight.setText("0.00"+"元");
                }else{
                    tvRepaymentOverduecashRight.setText(data.getOverdue_count()+"元");
                }

                if(data.getAR_LATE_FEE() == null || TextUtils.equals(data.getAR_LATE_FEE(),".00")){//逾期罚金
                    tvRepaymentLatefeeRight.setText("0.00"+"元");
                }else{
                    tvRepaymentLatefeeRight.setText(data.getAR_LATE_FEE()+"元");
                }

                btnRepaymentConfirm.setEnabled(false);
                tvRepaymentExtension.setEnabled(false);
                tvRepaymentExtension.setTextColor(getResources().getColor(R.color.txt_login_hit_left));
                btnRepaymentConfirm.setBackgroundResource(R.drawable.bt_bg_disabled_left);
                break;
            // Code 3 differs from code 2 only in the banner and the action hint; the buttons are
            // disabled the same way.
            case 3:
                tvRepaymentExpired.setText("您的借款已逾期！请您确定绑定银行卡中是否有足够金额！");

                tvRepaymentApplystate.setText("冻结中");
                tvRepaymentApplystate.setTextColor(getResources().getColor(R.color.textred_color));


                tvRepaymentNow.setText("已逾期，正在进行自动扣款");

                if(data.getOverdue_days() == null) {//逾期天数
                    tvRepaymentOverduedayRight.setText("0天");
                }else{

                    String receive = data.getOverdue_days();
                    int index = receive.indexOf(".");
                    String substring = receive.substring(0, index);

                    tvRepaymentOverduedayRight.setText(substring + "天");
                }



                if(data.getOverdue_count() == null || TextUtils.equals(data.getOverdue_count(),".00")){//逾期金额
                    tvRepaymentOverduecashRight.setText("0.00"+"元");
                }else{
                    tvRepaymentOverduecashRight.setText(data.getOverdue_count()+"元");
                }

                if(data.getAR_LATE_FEE() == null || TextUtils.equals(data.getAR_LATE_FEE(),".00")){//逾期罚金
                    tvRepaymentLatefeeRight.setText("0.00"+"元");
                }else{
                    tvRepaymentLatefeeRight.setText(data.getAR_LATE_FEE()+"元");
                }

                btnRepaymentConfirm.setEnabled(false);
                tvRepaymentExtension.setEnabled(false);
                tvRepaymentExtension.setTextColor(getResources().getColor(R.color.txt_login_hit_left));
                btnRepaymentConfirm.setBackgroundResource(R.drawable.bt_bg_disabled_left);
                break;

            // Code 4 is overdue but shows the state 进行中 in green. The confirm button is enabled so
            // the user can repay directly, while the extension stays disabled.
            case 4:
                tvRepaymentExpired.setText("您的借款已逾期！请您确定绑定银行卡中是否有足够金额！");

                tvRepaymentApplystate.setText("进行中");
                tvRepaymentApplystate.setTextColor(getResources().getColor(R.color.textgreen_color));

                tvRepaymentNow.setText("逾期扣款失败，请主动还款或等系统批扣");

                if(data.getOverdue_days() == null) {//逾期天数
                    tvRepaymentOverduedayRight.setText("0天");
                }else{

                    String receive = data.getOverdue_days();
                    int index = receive.indexOf(".");
                    String substring = receive.substring(0, index);

                    tvRepaymentOverduedayRight.setText(substring + "天");
                }

                if(data.getOverdue_count() == null || TextUtils.equals(data.getOverdue_count(),".00")){//逾期金额
                    tvRepaymentOverduecashRight.setText("0.00"+"元");
                }else{
                    tvRepaymentOverduecashRight.setText(data.getOverdue_count()+"元");
                }

                if(data.getAR_LATE_FEE() == null || TextUtils.equals(data.getAR_LATE_FEE(),".00")){//逾期罚金
                    tvRepaymentLatefeeRight.setText("0.00"+"元");
                }else{
                    tvRepaymentLatefeeRight.setText(data.getAR_LATE_FEE()+"元");
                }

                tvRepaymentExtension.setEnabled(false);
                tvRepaymentExtension.setTextColor(getResources().getColor(R.color.txt_login_hit_left));
                btnRepaymentConfirm.setEnabled(true);
                btnRepaymentConfirm.setBackgroundResource(R.drawable.bt_login_selector);
                break;

            // Codes 5 and 6 touch only the extension text, disabling or enabling it, and leave the
            // confirm button as a previous call set it.
            case 5:

                tvRepaymentExtension.setEnabled(false);
                tvRepaymentExtension.setTextColor(getResources().getColor(R.color.txt_login_hit_left));

                break;
            case 6:
                tvRepaymentExtension.setEnabled(true);
                tvRepaymentExtension.setTextColor(getResources().getColor(R.color.hoy));

                break;
            // Code 7 disables both actions like codes 2 and 3 but leaves the status texts
            // unchanged.
            case 7:
                btnRepaymentConfirm.setEnabled(false);
                tvRepaymentExtension.setEnabled(false);
                tvRepaymentExtension.setTextColor(getResources().getColor(R.color.txt_login_hit_left));
                btnRepaymentConfirm.setBackgroundResource(R.drawable.bt_bg_disabled_left);

                break;

        }

        // These fields are set for every status code. Amounts in the right-hand column get a "元"
        // suffix, while the header amount and the dates are shown as received.
        tvRepaymentMoney.setText(data.getLOAN_INIT_PRIN());//贷款金额
        tvRepaymentApplydate.setText(data.getLOAN_ACTIVE_DATE());//申请日期

        tvRepaymentGpyimoneyRight.setText(data.getCONTRA_BAL()+"元");//当前余额
        tvRepaymentLoanamountRight.setText(data.getLOAN_INIT_PRIN()+"元");//贷款金额
        tvRepaymentLoandataRight.setText(data.getLOAN_ACTIVE_DATE());//申请日期
        tvRepaymentRepaymentdataRight.setText(data.getLOAN_PMT_DUE_DATE());//还款期限
        // The due date, the loan days and the balance are written to EncryptedPrefs under fixed
        // keys on every call, overwriting the values from any earlier call.
        prefs.putString("tvrepaymentrepaymentdata",data.getLOAN_PMT_DUE_DATE());

        prefs.putString("huankuanpaymentrepaymentdata",data.getLOAN_DAYS());

        prefs.putString("tvrepaymentmoney",data.getCONTRA_BAL());
    }


    @Override
    protected void initViews() {
        presenter = new RepaymentPresenter();
        presenter.attachView(this);
        // prefs must be set here before any showRepayment call, because that method writes to it
        // unconditionally.
        prefs = EncryptedPrefs.getInstance(getApplicationContext());

        initTitleBar();

        //延期按钮
        findViewById(R.id.tv_repayment_extension).setOnClickListener(this);

        //设置确认按钮事件
        btnRepaymentConfirm.setOnClickListener(this);

    }

    @Override
    protected boolean usesDefaultBackground() {
        return true;
    }


    @Override
    protected void onDestroy() {
        // super.onDestroy runs before the presenter is released, the reverse of onResume, where
        // the presenter is notified before super.onResume.
        super.onDestroy();
        presenter.onDestroy();
    }


    @Override
    protected void onResume() {
        presenter.onResume();
        super.onResume();
    }
}
