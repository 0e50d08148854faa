/*
 * Shows a deferral confirmation screen that sets the previous repayment date, days and amount,
 * read from EncryptedPrefs, beside the new date, a fixed 30-day term and the amount returned by
 * the server. initViews attaches a DeferredConfirmPresenter and sets up the toolbar and seek bar,
 * and each onResume sends the presenter a type "T" request. The presenter reports back through
 * showConfirmInfo, which stores the statement date and total amount. Tapping the submit view sends
 * a type "M" request with those stored values, onDeferSuccess shows a message and closes the
 * screen, and onDestroy detaches the presenter.
 */
package com.obsavia.icash.ui.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.view.DeferredConfirmView;
import com.obsavia.icash.mvp.mode.ServerToAppDeferredConfirmBean;
import com.obsavia.icash.mvp.presenter.DeferredConfirmPresenter;
import com.obsavia.icash.ui.activitys.base.BaseSwipeBackActivity;
import com.obsavia.icash.ui.widgets.ChooseDeferredConfirmSeekbar;
import com.obsavia.icash.util.EncryptedPrefs;
import com.obsavia.library.base.BaseWebActivity;
import com.tendcloud.tenddata.TCAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DeferredConfirmActivity extends BaseSwipeBackActivity implements DeferredConfirmView {

    @Bind(R.id.tv_deferredconfirm_datelast)
    TextView tvDeferredconfirmDatelast;
    @Bind(R.id.tv_deferredconfirm_daylast)
    TextView tvDeferredconfirmDaylast;
    @Bind(R.id.tv_deferredconfirm_cashlast)
    TextView tvDeferredconfirmCashlast;
    @Bind(R.id.tv_deferredconfirm_datenow)
    TextView tvDeferredconfirmDatenow;
    @Bind(R.id.tv_deferredconfirm_daynow)
    TextView tvDeferredconfirmDaynow;
    @Bind(R.id.tv_deferredconfirm_cashnow)
    TextView tvDeferredconfirmCashnow;
    @Bind(R.id.tv_deferredconfirm_thirdparty)
    TextView tvDeferredconfirmThirdparty;
    @Bind(R.id.iv_deferredconfirm_iconnow)
    ImageView ivDeferredconfirmIconnow;
    /**
     * Obtained in initViews and read by showConfirmInfo for the previous schedule, so initViews
     * must run before that callback.
     */
    private EncryptedPrefs configManager;
    private SeekBar seekBar;
    private DeferredConfirmPresenter presenter;
    /**
     * Both are set only in showConfirmInfo; before the first response they are null, and the
     * submit request in onClick sends whatever is stored here.
     */
    private String totalAmount;
    private String statementDate;
    /**
     * Passed as the page name with each TCAgent event this screen logs.
     */
    private String pageTitle = "首页-延期-延期确认页面";
    // 初始化标题栏
    private void initTitleBar() {
        TextView tv = (TextView) findViewById(R.id.toolbar_title);
        tv.setText("延期确认");

        View iv = findViewById(R.id.toolbar_btn_left);
        iv.setOnClickListener(new DeferredConfirmFinishClickListener(this));
        // The toolbar's right button is hidden on this screen.
        ImageButton ib = (ImageButton) findViewById(R.id.toolbar_rightbtn);
        ib.setVisibility(View.GONE);

    }

    @Override
    public void onDeferSuccess() {
        showMessage("延期成功");
        this.finish();
    }

    @Override
    public void showConfirmInfo(ServerToAppDeferredConfirmBean bean) {
        tvDeferredconfirmDatelast.setText(configManager.getString("tvrepaymentrepaymentdata"));
        tvDeferredconfirmDaylast.setText(configManager.getString("huankuanpaymentrepaymentdata")+"天");
        tvDeferredconfirmCashlast.setText(configManager.getString("tvrepaymentmoney")+"元");//还款金额
        // STMT_DATE arrives as compact yyyyMMdd text; the two formatters below parse it and show
        // it as yyyy-MM-dd.
        statementDate = bean.getResult().getSTMT_DATE();
        totalAmount = bean.getResult().getTOTAL_AMT();
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date inputData = null;
        try {
            inputData = inputFormat.parse(statementDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvDeferredconfirmDatenow.setText(outputFormat.format(inputData));
        tvDeferredconfirmDaynow.setText("30天");//延期天数
        tvDeferredconfirmCashnow.setText(totalAmount+"0元");

    }

    @Override
    protected void initViews() {
        presenter = new DeferredConfirmPresenter();
        // Attaching this activity as the DeferredConfirmView lets the presenter call
        // showConfirmInfo and onDeferSuccess on it.
        presenter.attachView(this);
        configManager = EncryptedPrefs.getInstance(getApplicationContext());
        initTitleBar();
        seekBar = (SeekBar) findViewById(R.id.seekbar_deferredconfirm);
        new ChooseDeferredConfirmSeekbar(seekBar, this, getResources());

    }

    @Override
    protected boolean usesDefaultBackground() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deferredconfirm;
    }

    @OnClick({R.id.tv_deferredconfirm_thirdparty, R.id.sb_deferredconfirm_dateday})
    public void onClick(View view) {
        // Both ids are wired to this method by the generated binder, so dispatch is by view id.
        switch (view.getId()) {
            case R.id.tv_deferredconfirm_thirdparty://显示“延期还款协议”
                // The agreement page is a bundled asset, passed with its title under
                // BUNDLE_KEY_TITLE and BUNDLE_KEY_URL to the shared web activity.
                Bundle bundles = new Bundle();
                bundles.putString("BUNDLE_KEY_TITLE", "延期还款协议");
                bundles.putString("BUNDLE_KEY_URL", "file:///android_asset/deferred.html");
                openActivity(BaseWebActivity.class, bundles);
                TCAgent.onEvent(getContext(), pageTitle, "延期补充会议");
                break;


            // Type "M" sends the date and amount kept from the most recent showConfirmInfo call.
            case R.id.sb_deferredconfirm_dateday:
                //确认延期请求


                presenter.requestDeferredConfirm("M", statementDate, totalAmount);
                TCAgent.onEvent(getContext(), pageTitle, "确认延期");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call made in initViews.
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the request is sent again each time the screen returns; type
        // "T" with an empty date and amount "0" differs from the "M" request that onClick sends
        // with stored values.
        presenter.requestDeferredConfirm("T", "", "0");
        super.onResume();
    }
}
