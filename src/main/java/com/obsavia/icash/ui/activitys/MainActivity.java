/*
 * Drives the home screen of a cash-loan app, swapping between an amount-and-days picker and a list
 * of loan records according to login, verification and loan state. onResume runs checkLoginExpired
 * and then reloadData, which asks MainPresenter for main data. showMainData stores the
 * verification fields and requests the newer data, whose callback showMainNewData builds the loan
 * list, caches the first entry's fields in EncryptedPrefs and calls refreshLoanState. Level data
 * arrives separately through showUserLevel, which themes the header, rebuilds both seekbar helpers
 * with the level result and may open a level dialog. The main button's text, set by
 * refreshLoanState, is also the state onActionButtonClick reads to choose a destination, so both
 * must use the same label strings.
 */
package com.obsavia.icash.ui.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.ServerToAppMainBean;
import com.obsavia.icash.mvp.mode.ServerToAppMainNewBean;
import com.obsavia.icash.mvp.mode.UserInfoBean;
import com.obsavia.icash.mvp.mode.UserLevelBean;
import com.obsavia.icash.mvp.presenter.ActivityHook;
import com.obsavia.icash.mvp.presenter.MainPresenter;
import com.obsavia.icash.mvp.view.MainView;
import com.obsavia.icash.service.LocationHelper;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.ui.activitys.base.BaseActivity;
import com.obsavia.icash.ui.adapter.LoanStatusAdapter;
import com.obsavia.icash.ui.widgets.ChooseCashSeekbar;
import com.obsavia.icash.ui.widgets.ChooseDaySeekbar;
import com.obsavia.icash.ui.widgets.MainSwipeRefreshLayout;
import com.obsavia.icash.util.AnimationUtil;
import com.obsavia.icash.util.DateUtil;
import com.obsavia.icash.util.EncryptedPrefs;
import com.obsavia.icash.util.LevelDialogUtil;
import com.obsavia.library.location.LocationClient;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 程序首页
 *
 */
public class MainActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, MainView {

    /**
     * Page name passed as the first label to every TCAgent event logged from this screen.
     */
    private String pageName = "首页";
    private LinearLayout userInfoLayout;
    /**
     * Loan entries whose status is not "00", rebuilt in showMainNewData and handed to a new
     * adapter by setupLoanList.
     */
    private ArrayList<ServerToAppMainNewBean.ListBean> visibleLoans;
    /**
     * Presenter for all home-screen requests; its results come back through the MainView callbacks
     * implemented below.
     */
    private MainPresenter loanPresenter;
    private ImageView messageIcon;
    private ImageView icon;// 头像
    private TextView loginStatus;// 登录状态
    /**
     * Encrypted key-value store shared by most methods here: it holds the cached first-loan fields
     * (STATUS, FLAG and others), one-time dialog flags, the login time and the last seen level.
     */
    EncryptedPrefs preferences;
    private SeekBar mCashRatio;
    private SeekBar mDayRatio;
    private TextView mAmountPayable;// 到账金额钱数
    private TextView mPreCharge;// 手续费
    private LocationHelper locationHelper;
    /**
     * Text of the main button at the moment onActionButtonClick last read it; onClick logs it as
     * the event label right after.
     */
    private String buttonLabel;
    /**
     * 未登录状态下显示
     */
    private TextView tv_guest;
    private TextView cash;// 借款
    private TextView day;// 天数
    private TextView mAmountLineMin;
    private TextView mAmountMin;
    /**
     * Main action button; its label is both what the user sees and the value onActionButtonClick
     * branches on.
     */
    private Button status;
    private LinearLayout linearLayout;
    /**
     * Container that holds either pickerLayout or loanLayout as its single child, swapped by
     * refreshLoanState.
     */
    private FrameLayout fl;
    private LoanStatusAdapter adapter;
    private View loanLayout;
    /**
     * Raw list from the last showMainNewData call, "00" entries included; null until that callback
     * runs, and its first entry decides the main button.
     */
    private List<ServerToAppMainNewBean.ListBean> loans;
    private View pickerLayout;
    public ActivityHook userPresenter;
    private ListView listView;
    private TextView loanstatu;
    private ImageView statusImage;
    /**
     * Level data from the last showUserLevel call; null until loaded and again after
     * clearLoginState, and while null showLevels will request it and the pickers are built without
     * it.
     */
    private UserLevelBean.ResultBean result;
    private TextView levelNameText;// 用户等级名字
    private ImageView levelIcon;
    private ImageView ivVIP;

    /**
     * Shown together with the picker; loanMode is shown with the loan list, and refreshLoanState
     * keeps exactly one of the two visible.
     */
    private FrameLayout guestMode;
    private FrameLayout loanMode;
    LocationClient locationClient;

    private String userId;


    //用户认证标志
    private String allCheckFlag;

    /**
     * Receives location results once initViews starts LocationHelper with it.
     */
    private Handler handler = new MainLocationHandler(this);
    AlertDialog registSuccessDialog, levelDialog, feeDialog;
    TextView tv_title, tv_content;
    ImageView iv_icon;
    /**
     * Time of the last back press that only showed the exit hint; onKeyDown compares against it
     * for the two-second double-press exit.
     */
    long lastBackPressTime;

    //借款额度滑动
    ChooseDaySeekbar mChooseDaySeekbar;
    ChooseCashSeekbar mChooseCashSeekbar;
    /**
     * Numeric form of the level last written to "first_main_level" by showUserLevel.
     */
    int currentLevel;


    /**
     * Requests the level only for a verified user (all-check "1", or "0" with the stored
     * preference flag "1") and only while result is null, so one successful load holds until
     * clearLoginState clears it.
     */
    private void showLevels(String isAllCheck) {

        String taobao = preferences.getString("taobao");
        //授权了并且等级信息为空
        if (TextUtils.equals(isAllCheck, "1") || (TextUtils.equals(isAllCheck, "0") && TextUtils.equals(taobao, "1"))) {
            if (result == null) {
                loanPresenter.loadUserLevel();
            }

        }
    }


    /**
     * Builds the welcome dialog shown after registration; its "use" view routes to the tv_use case
     * of onClick, while its button only dismisses.
     */
    private void showRegistSuccessDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_registsuccess, null);
        registSuccessDialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        view.findViewById(R.id.tv_use).setOnClickListener(this);
        registSuccessDialog.setView(view);
        view.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                registSuccessDialog.dismiss();
            }
        });
        registSuccessDialog.setCanceledOnTouchOutside(false);
        // Consumes the back key on key-down so the dialog can only be closed by its own views;
        // other keys fall through to default handling.
        registSuccessDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                } else {
                    return false; // 默认返回 false
                }
            }
        });
        registSuccessDialog.show();
        // Clearing the flag on any dismissal stops onResume from opening the dialog again.
        registSuccessDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                preferences.putBoolean("first_regist_success", false);
            }
        });
    }


    /**
     * Called once user info is fetched; redraws the screen from the now-current UserInfoManager
     * data.
     */
    @Override
    public void onUserInfoLoaded() {
        refreshLoanState();
    }


    /**
     * On a failed request the screen is still redrawn from cached data, so the button and layout
     * match the current login state.
     */
    @Override
    public void onMainNewDataFailed() {
        refreshLoanState();
    }


    @Override
    public void onMainDataFailed() {
        refreshLoanState();
    }


    /**
     * Routes a tap on the user area: no user id goes to login, an ID-card check that is empty or
     * "0" goes to registration verification, and anyone else to the verification flow with
     * "isshow" set to true.
     */
    public void onUserInfoClick() {
        UserInfoBean userInfo = UserInfoManager.getInstance().getUserInfo();
        String userId = userInfo.getUserId();
        if (TextUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
        } else {
            String isCheckIDCard = userInfo.getIsCheckedIDCard();
            if (TextUtils.isEmpty(isCheckIDCard) || TextUtils.equals(isCheckIDCard, "0")) {
                openActivity(RegistAuthenActivity.class); //注册认证
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isshow", true);
                openActivity(AuthenticActivity.class, bundle); //认证流程
            }
        }
    }


    /**
     * Writes the summary line above the loan list; the text is chosen by the cached first-loan
     * STATUS, and the bean only supplies amount, days, due days and interval.
     */
    public void showLoanStatus(ServerToAppMainNewBean.LoanBean bean) {
        String loanMoney = bean.getLoanMoney();
        String loanDays = bean.getLoanDays();
        String dueDays = bean.getDueDays();
        String interval = bean.getInterval();
        String STATUS = preferences.getString("STATUS");

        // STATUS comes from the first list entry cached by showMainNewData(), not from the
        // loan bean passed in.
        if (TextUtils.equals(STATUS, "01") || TextUtils.equals(STATUS, "02")) {
            // Example: loanMoney "1000" and loanDays "14" give "您有一笔额度1000元、期限14天的贷款正在审核中。";
            // indexOf then finds where "1000元" and "14天" start, so just those two runs are colored
            // yellow.
            String moneyText = loanMoney + "元";
            String daysText = loanDays + "天";
            String content = "您有一笔额度" + moneyText + "、期限" + daysText + "的贷款正在审核中。";
            String format = String.format(content, moneyText, daysText);

            int[] position = new int[3];
            position[0] = format.indexOf(moneyText);
            position[1] = format.indexOf(daysText);
            SpannableStringBuilder builder = new SpannableStringBuilder(format);

            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), position[0], position[0] + moneyText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), position[1], position[1] + daysText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            loanstatu.setText(builder);
        } else if (TextUtils.equals(STATUS, "03") || TextUtils.equals(STATUS, "11")) {
            // Statuses "03" and "11" share the rejection text; these plain-text branches also
            // switch the text color to gray.
            loanstatu.setText("很抱歉，您的借款申请审核失败！");
            loanstatu.setTextColor(getResources().getColor(R.color.product_gray));
        } else if (TextUtils.equals(STATUS, "04")) {
            loanstatu.setText("您的资料已通过审核，请耐心等待放款！");
            loanstatu.setTextColor(getResources().getColor(R.color.product_gray));
        } else if (TextUtils.equals(STATUS, "05")) {
            loanstatu.setText("很抱歉，您本次借款放款失败！");
            loanstatu.setTextColor(getResources().getColor(R.color.product_gray));
        } else if (TextUtils.equals(STATUS, "06") || TextUtils.equals(STATUS, "07")) {
            // Statuses "06" and "07" both show the remaining term; an interval of "5" gives
            // "您好，您的借款期限还有5天!" with "5天" colored yellow.
            String intervalText = interval + "天";
            String total_days = String.format("您好，您的借款期限还有" + intervalText + "!", intervalText);
            int[] position = new int[]{total_days.indexOf(intervalText)};
            SpannableStringBuilder builder = new SpannableStringBuilder(total_days);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), position[0], position[0] + intervalText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            loanstatu.setText(builder);
        } else if (TextUtils.equals(STATUS, "08")) {
            loanstatu.setText("您申请的借款已经到账，请注意查收！");
            loanstatu.setTextColor(getResources().getColor(R.color.product_gray));
        } else if (TextUtils.equals(STATUS, "09")) {
            loanstatu.setText("您好，本次借款还款已成功！");
            loanstatu.setTextColor(getResources().getColor(R.color.product_gray));
        } else if (TextUtils.equals(STATUS, "10")) {
            // Status "10" is overdue; dueDays "3" highlights "3天" in the overdue message. Any
            // status not listed in these branches leaves the previous text in place.
            String dueDaysText = dueDays + "天";
            String overDays = "请注意，您的借款已逾期";
            String overdueText = String.format(overDays + dueDaysText + "!", dueDaysText);
            int[] position = new int[]{overdueText.indexOf(dueDaysText)};

            SpannableStringBuilder builder = new SpannableStringBuilder(overdueText);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), position[0], position[0] + dueDaysText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            loanstatu.setText(builder);
        }
    }


    /**
     * 根据登录、认证和借款状态刷新首页
     */
    private void refreshLoanState() {
        // The user id is read fresh on every call because login can change between calls;
        // showLoanList starts true and every branch that should show the picker sets it false.
        userId = UserInfoManager.getInstance().getUserInfo().getUserId();
        boolean showLoanList = true;
        // An empty id means nobody is logged in: the header returns to the guest look, level
        // badges hide and the button offers login.
        if (TextUtils.isEmpty(userId) && userId.length() == 0) {
            // 未登录 引导注册，登录
            setHeadIcon(getResources().getDrawable(R.drawable.img_tou));
            linearLayout.setBackgroundResource(R.drawable.bg_titlelayout);
            icon.setImageResource(R.drawable.img_default);
            tv_guest.setVisibility(View.VISIBLE);
            loginStatus.setVisibility(View.VISIBLE);

            ivVIP.setVisibility(View.GONE);
            levelIcon.setVisibility(View.GONE);
            levelNameText.setVisibility(View.GONE);

            showLoanList = false;

            loginStatus.setText("未登录");
            status.setText("立即登录");
            status.setEnabled(true);
            status.setBackgroundResource(R.drawable.borrow_immediate);
        } else {

            // "first_main_message" defaults to true, so the badge icon stays until the message
            // entry is tapped in onClick, which sets it false.
            if (preferences.getBoolean("first_main_message", true)) {
                //未读消息显示角标
                messageIcon.setImageResource(R.drawable.buttom_icon_message_3);
            } else {
                messageIcon.setImageResource(R.drawable.buttom_icon_message_1);

            }

            allCheckFlag = UserInfoManager.getInstance().getUserInfo().getIsAllCheck();
            String taobao = preferences.getString("taobao");

            // Same verification test as showLevels; the two must change together or the level and
            // the loan layout disagree.
            if (TextUtils.equals(allCheckFlag, "1") || (TextUtils.equals(allCheckFlag, "0") && TextUtils.equals(taobao, "1"))) {
                // 已认证
                if (loans != null && loans.size() > 0 && loans.get(0).getStatus() != null) {
                    // Only the first entry is checked, the same entry whose fields showMainNewData
                    // cached.
                    String loanStatus = loans.get(0).getStatus();

                    // Status "00" keeps the picker so the user can start a new loan.
                    if (TextUtils.equals(loanStatus, "00")) {
                        showLoanList = false;
                        status.setText("立即借款");
                        status.setEnabled(true);
                        status.setBackgroundResource(R.drawable.borrow_immediate);

                    } else {

                        showLoanList = true;
                        // For a rejected loan, the server FLAG stored in showMainNewData()
                        // decides whether a retry is offered.
                        if (TextUtils.equals(loanStatus, "03") || TextUtils.equals(loanStatus, "11")) {
                            String FLAG = preferences.getString("FLAG");
                            if (TextUtils.equals(FLAG, "1")) {
                                status.setText("刷新重试");
                                status.setEnabled(true);
                                status.setBackgroundResource(R.drawable.borrow_immediate);

                            } else {
                                status.setText("审核失败");
                                status.setEnabled(false);
                                status.setBackgroundResource(R.drawable.borrow_no);
                            }
                        } else if (TextUtils.equals(loanStatus, "01") || TextUtils.equals(loanStatus, "02") || TextUtils.equals(loanStatus, "04") || TextUtils.equals(loanStatus, "05")) {
                            // In-review and payout statuses disable the button and use the gray
                            // background, so onActionButtonClick never sees these labels.
                            status.setText("审核中");
                            status.setEnabled(false);
                            status.setBackgroundResource(R.drawable.borrow_no);
                        } else if (TextUtils.equals(loanStatus, "06") || TextUtils.equals(loanStatus, "07") || TextUtils.equals(loanStatus, "08") || TextUtils.equals(loanStatus, "10")) {
                            // Active, paid-out and overdue loans get "查看账单", which
                            // onActionButtonClick sends to the repayment screen.
                            status.setText("查看账单");
                            status.setEnabled(true);
                            status.setBackgroundResource(R.drawable.borrow_immediate);
                        } else if (TextUtils.equals(loanStatus, "09")) {
                            // A repaid loan offers "再借一笔", which onActionButtonClick turns into
                            // closeFinishedLoan.
                            status.setText("再借一笔");
                            status.setEnabled(true);
                            status.setBackgroundResource(R.drawable.borrow_immediate);
                        }
                    }

                } else {
                    // No loan entries yet, or the first has no status: show the picker with an
                    // enabled borrow button.
                    showLoanList = false;
                    status.setText("立即借款");
                    status.setEnabled(true);
                    status.setBackgroundResource(R.drawable.borrow_immediate);
                }


            } else { // 未认证 引导去认证
                // Logged in but unverified: the label "马上认证" makes onActionButtonClick pass the
                // picker values on to the verification flow.
                icon.setImageResource(R.drawable.img_default);
                loginStatus.setText("未认证");
                status.setText("马上认证");
                showLoanList = false;
            }
        }
        // True only for a verified user whose first loan entry has a status other than "00"; then
        // the loan list replaces the amount picker.
        if (showLoanList) { // 有借款记录，显示借款列表
            // Pull-to-refresh is enabled only in list mode.
            refreshLayout.setEnabled(true);
            guestMode.setVisibility(View.INVISIBLE);
            loanMode.setVisibility(View.VISIBLE);

            // Both layouts were inflated once in initViews and are reattached here; removeAllViews
            // first keeps the container to a single child.
            fl.removeAllViews();
            fl.addView(loanLayout);
            // A new adapter is built each time so the list shows visibleLoans from the latest
            // showMainNewData.
            setupLoanList();

        } else { // 显示借款额度选择
            refreshLayout.setEnabled(false);
            guestMode.setVisibility(View.VISIBLE);
            loanMode.setVisibility(View.INVISIBLE);

            fl.removeAllViews();
            fl.addView(pickerLayout);
        }
    }


    private void setupLoanList() {
        // Zero divider height removes separators between loan entries.
        listView.setDividerHeight(0);
        adapter = new LoanStatusAdapter(this, visibleLoans);
        listView.setAdapter(adapter);
    }


    /**
     * Logs the user out locally when the stored login time is five or more days before now, or the
     * difference is negative. Example: daysBetween returning 5 triggers it, 4 does not; if either
     * time string is empty nothing happens.
     */
    private void checkLoginExpired() {
        String loginTime = preferences.getString("logintime");
        String currentTime = DateUtil.currentDateTime();
        if (!TextUtils.isEmpty(loginTime) && !TextUtils.isEmpty(currentTime)) {
            int i = DateUtil.daysBetween(loginTime, currentTime);

            if (i < 0 || i >= 5) {
                // The flag must be set before clearLoginState, which resets the screen only when
                // it finds it.
                preferences.putBoolean("mainexit", true);
                clearLoginState();
                UserInfoManager.getInstance().clearUserInfo();
            }
        }

    }


    /**
     * 清除登录状态,回到未登录状态
     */
    private void clearLoginState() {

        // The reset runs once per "mainexit" flag: removing the flag first makes a second call,
        // such as the one in reloadData, do nothing.
        if (preferences.getBoolean("mainexit", false)) {
            preferences.remove("mainexit");
            messageIcon.setImageResource(R.drawable.buttom_icon_message_1);
            // With lastTypeLevel back at "1" and result cleared, a later higher level counts as a
            // change in showUserLevel and rebuilds the pickers.
            lastTypeLevel = "1";
            // 未登录 引导注册，登录
            setHeadIcon(getResources().getDrawable(R.drawable.img_tou));
            linearLayout.setBackgroundResource(R.drawable.bg_titlelayout);
            icon.setImageResource(R.drawable.img_default);
            tv_guest.setVisibility(View.VISIBLE);
            loginStatus.setVisibility(View.VISIBLE);

            ivVIP.setVisibility(View.GONE);
            levelIcon.setVisibility(View.GONE);
            levelNameText.setVisibility(View.GONE);

            result = null;
            // Default picker display: a 1000 amount with a 90 fee gives 910 paid out, over 30
            // days, with the amount marks at 500 and 1000 and the day range 7 to 30.
            mAmountPayable.setText("910.00元");
            mPreCharge.setText("90.00元");
            cash.setText("1000");
            mAmountLineMin.setText("500元");
            mAmountMin.setText("1000元");
            day.setText("30");
            dayMinText.setText("7天");
            dayMaxText.setText("30天");
            // The static seekbar fields are reset before the helpers are rebuilt, so they start
            // from the same values the texts show.
            ChooseDaySeekbar.day = 30;
            ChooseCashSeekbar.cash = 1000;
            loginStatus.setText("未登录");
            status.setText("立即登录");
            status.setEnabled(true);
            status.setBackgroundResource(R.drawable.borrow_immediate);

            // Rebuilt with result now null, so the pickers no longer use level data.
            initDayPicker();
            initCashPicker();
        }



    }


    /**
     * First step of the data chain: stores verification flags, name, ID card number and mobile in
     * UserInfoManager, then asks for the newer data and, where allowed, the level.
     */
    @Override
    public void showMainData(ServerToAppMainBean bean) {
        UserInfoManager manager = UserInfoManager.getInstance();
        manager.saveAllCheck(bean.getIsAllCheck());
        manager.saveCheckedIdCard(bean.getIsCheckedIDCard());
        //将姓名写进用户信息
        String name = bean.getName();
        manager.saveName(name);
        //将身份证号写进用户信息
        String idCard = bean.getIDCard();
        manager.saveIdCard(idCard);
        //手机号
        String mobile = bean.getMobile();
        manager.saveMobile(mobile);

        // The request follows the saves, so showMainNewData and refreshLoanState read the updated
        // verification flags.
        loanPresenter.loadMainNewData();
        showLevels(bean.getIsAllCheck());
    }


    @Override
    public void showMainNewData(ServerToAppMainNewBean bean) {
        // FLAG is stored first; refreshLoanState reads it to choose between retry and failure for
        // a rejected loan.
        preferences.putString("FLAG", bean.getFlag());

        // The loan bean supplies the amount, days, fee and return date used in the messages of
        // every list entry, not only the first.
        ServerToAppMainNewBean.LoanBean loan = bean.getLoan();
        String loanMoney = loan.getLoanMoney();
        String loanDays = loan.getLoanDays();
        String feeMoney = loan.getFeeMoney();
        String returnDate = loan.getReturnDate();

        //借款订单
        String contractNo = loan.getContractNo();
        UserInfoManager.getInstance().saveContractNo(contractNo);

        loans = bean.getList();


        // Each entry gets a status-specific message; a status outside "01" to "10" keeps whatever
        // message it came with, and "00" entries are left out of visibleLoans.
        visibleLoans = new ArrayList<>();
        for (int i = 0; i < loans.size(); i++) {

            switch (loans.get(i).getStatus()) {
                case "01":
                    loans.get(i).setMessage("您申请借款" + loanMoney + "元,期限" + loanDays + "天,手续费用" + feeMoney + "元。系统已收到您的申请，正在发送至审核中心。");
                    break;
                case "02":
                    loans.get(i).setMessage("您的申请正在审核中，客服人员可能会联系您，请保持手机通话畅通！");
                    break;
                case "03":
                    loans.get(i).setMessage("很抱歉，您的信用评分未通过审核，请明日再试！");
                    break;
                case "04":
                    loans.get(i).setMessage("您的资料已通过审核，请耐心等待放款！");
                    break;
                case "05":
                    loans.get(i).setMessage("本次借款放款失败，请检查您预留的银行卡状态，如有问题请拨打010-00000000。");
                    break;
                case "06":
                    loans.get(i).setMessage("您申请的借款已经到账，请注意查收！");
                    break;
                case "07":
                    loans.get(i).setMessage("您本次借款的还款日期为" + returnDate + "，保持良好的还款记录会提高您在美借审核通过率以及信用额度。");
                    break;
                case "08":
                    loans.get(i).setMessage("您申请的借款已经到账，请注意查收！");
                    break;
                case "09":
                    loans.get(i).setMessage("还款成功，感谢您的配合，祝你生活愉快！");
                    break;
                case "10":
                    loans.get(i).setMessage("您本次借款已经逾期，已产生罚息及滞纳金，请及时还款，恶意逾期将进入央行黑名单。");
                    break;
            }

            if (!TextUtils.equals(loans.get(i).getStatus(), "00")) {
                visibleLoans.add(loans.get(i));
            }
        }
        // The first entry's fields are cached under fixed keys; showLoanStatus reads STATUS, so
        // these writes must come before that call.
        if (loans != null && loans.size() > 0) {
            preferences.putString("STATUSNAME", loans.get(0).getStatusName());
            preferences.putString("APPNO", loans.get(0).getAppNo());
            preferences.putString("STATUS", loans.get(0).getStatus());
            preferences.putString("UPDATETIME", loans.get(0).getUpdateTime());
        }

        // Summary text first, then refreshLoanState picks the layout and attaches the new adapter.
        showLoanStatus(loan);

        refreshLoanState();
    }


    /**
     * Level last applied to the pickers; it starts at "1", so a first load of level "1" skips the
     * picker rebuild and the level bookkeeping below.
     */
    private String lastTypeLevel = "1";


    /**
     * Applies the header theme for levels "1" to "5" and shows the level badges; when the level
     * differs from lastTypeLevel it rebuilds both pickers with the new result and compares with
     * the stored level to offer an upgrade dialog. An unmatched level skips theming but still
     * shows the badges.
     */
    @Override
    public void showUserLevel(UserLevelBean bean) {
        if (bean != null) {
            result = bean.getResult();
            String typeLevel = result.getTypeLevel();
            switch (typeLevel) {
                case "1"://大众会员
                    setHeadIcon(getResources().getDrawable(R.drawable.img_tou));
                    linearLayout.setBackgroundResource(R.drawable.bg_titlelayout);
                    icon.setImageResource(R.drawable.vip_icon_dazhong);
                    levelIcon.setImageResource(R.drawable.level_icon_pth);
                    levelNameText.setVisibility(View.VISIBLE);
                    levelNameText.setText("大众会员");

                    showFirstLoginDialog(R.drawable.vip_icon_dazhong_0);
                    break;
                case "2"://白银会员
                    setHeadIcon(getResources().getDrawable(R.drawable.img_tou_baiyin));
                    linearLayout.setBackgroundResource(R.drawable.bg_titlelayout_baiyin);
                    icon.setImageResource(R.drawable.vip_icon_baiyin);
                    levelIcon.setImageResource(R.drawable.level_icon_bth);
                    levelNameText.setVisibility(View.VISIBLE);
                    levelNameText.setText("白银会员");


                    showFirstLoginDialog(R.drawable.vip_icon_baiyin_0);
                    break;
                case "3"://黄金会员
                    setHeadIcon(getResources().getDrawable(R.drawable.img_tou_huangjin));
                    linearLayout.setBackgroundResource(R.drawable.bg_titlelayout_huangjin);
                    icon.setImageResource(R.drawable.vip_icon_huangjin);
                    levelIcon.setImageResource(R.drawable.level_icon_hth);
                    levelNameText.setVisibility(View.VISIBLE);
                    levelNameText.setText("黄金会员");
                    showFirstLoginDialog(R.drawable.vip_icon_huangjin_0);
                    break;
                case "4"://钛金会员
                    setHeadIcon(getResources().getDrawable(R.drawable.img_tou_taiji));
                    linearLayout.setBackgroundResource(R.drawable.bg_titlelayout_taiji);
                    icon.setImageResource(R.drawable.vip_icon_taiji);
                    levelIcon.setImageResource(R.drawable.level_icon_tth);
                    levelNameText.setVisibility(View.VISIBLE);
                    levelNameText.setText("钛金会员");
                    showFirstLoginDialog(R.drawable.vip_icon_taiji_0);
                    break;
                case "5"://钻石会员
                    setHeadIcon(getResources().getDrawable(R.drawable.img_tou_zuanshi));
                    linearLayout.setBackgroundResource(R.drawable.bg_titlelayout_zuanshi);
                    icon.setImageResource(R.drawable.vip_icon_zuanshi);
                    levelIcon.setImageResource(R.drawable.level_icon_zth);
                    levelNameText.setVisibility(View.VISIBLE);
                    levelNameText.setText("钻石会员");
                    
                    showFirstLoginDialog(R.drawable.vip_icon_zuanshi_0);
                    break;
            }

            // Badges show and guest hints hide for any loaded level.
            ivVIP.setVisibility(View.VISIBLE);
            levelIcon.setVisibility(View.VISIBLE);
            tv_guest.setVisibility(View.GONE);
            loginStatus.setVisibility(View.GONE);

            // Runs only on a level change, so repeated refreshes at the same level neither rebuild
            // the pickers nor reopen dialogs.
            if (!TextUtils.equals(lastTypeLevel, result.getTypeLevel())) {
                initDayPicker();
                initCashPicker();
                //取上次等级
                int oldLevel = preferences.getInt("first_main_level");
                //当前等级
                currentLevel = Integer.parseInt(result.getTypeLevel());
                // The stored level is overwritten right after being read, so the next change is
                // compared with this one.
                preferences.putInt("first_main_level", currentLevel);


                // 当前等级大于上次等级， oldLevel=-1的时候 首次登录 不弹升级
                if (currentLevel > oldLevel && oldLevel != -1) {
                    // Example: stored 2 and current 3 map to index 1, the gold dialog; a stored
                    // value of -1 counts as a first login and shows nothing.
                    String level = "";

                    // index stays -1 for level "1" or any unmatched value, and then no case below
                    // opens a dialog.
                    int index = -1;
                    String typeLevel_ = result.getTypeLevel();
                    switch (typeLevel_) {
                        case "2"://白银会员
                            index = 0;
                            level = "白银会员";

                            break;
                        case "3"://黄金会员
                            index = 1;
                            level = "黄金会员";

                            break;
                        case "4"://钛金会员
                            index = 2;
                            level = "钛金会员";

                            break;
                        case "5"://钻石会员
                            index = 3;
                            level = "钻石会员";
                            break;
                    }
                    String title = "";
                    switch (index) {

                        case 0:
                            title = "升级为“" + level + "”";
                            // A new dialog is skipped while another is showing, since levelDialog
                            // holds only one at a time.
                            if (levelDialog == null || !levelDialog.isShowing()) {
                                showLevelDialog(title, R.drawable.vip_icon_baiyin_0, "levelUp");
                            }
                            break;
                        case 1:
                            title = "升级为“" + level + "”";
                            if (levelDialog == null || !levelDialog.isShowing()) {
                                showLevelDialog(title, R.drawable.vip_icon_huangjin_0, "levelUp");
                            }
                            break;
                        case 2:
                            title = "升级为“" + level + "”";
                            if (levelDialog == null || !levelDialog.isShowing()) {
                                showLevelDialog(title, R.drawable.vip_icon_taiji_0, "levelUp");
                            }
                            break;
                        case 3:
                            title = "升级为“" + level + "”";

                            if (levelDialog == null || !levelDialog.isShowing()) {
                                showLevelDialog(title, R.drawable.vip_icon_zuanshi_0, "levelUp");
                            }

                            break;

                    }
                }
            }
            // Recorded after the comparison so the next call sees this level as the previous one.
            lastTypeLevel = result.getTypeLevel();

        }
    }


    /**
     * Shows the level icon dialog at most once: only when a stored version string exists and
     * equals the literal checked below, and "first_main_level_icon" is still true; dismissing the
     * dialog clears that flag.
     */
    private void showFirstLoginDialog(int iconId) {
        String version = preferences.getString("version");


        if (TextUtils.isEmpty(version)) {
            return;
        }
        if (!preferences.getBoolean("first_main_level_icon", true)) {
            return;
        }

        if (TextUtils.equals(version, "1.3.0")) {
            if (levelDialog == null || !levelDialog.isShowing()) {
                showLevelDialog("", iconId, "login");
            }
        }


    }


    /**
     * Builds and shows a level dialog: "levelUp" shows the title and congratulation text and
     * closes on an outside touch; "login" shows only the icon, routes icon taps to the iv_icon
     * case of onClick, and blocks both back and outside touches.
     */
    private void showLevelDialog(String title, int iconId, String flag) {
        View view = View.inflate(this, R.layout.layout_level_dialog, null);
        levelDialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        iv_icon = (ImageView) view.findViewById(R.id.iv_icon);

        // LevelDialogUtil prepares the three views before the flag-specific settings below are
        // applied.
        LevelDialogUtil.setup(this, tv_title, tv_content, iv_icon);

        iv_icon.setImageResource(iconId);

        levelDialog.setView(view);
        switch (flag) {
            case "levelUp":
                tv_title.setText(title);
                tv_content.setText("恭喜您");
                tv_content.setVisibility(View.VISIBLE);
                tv_title.setVisibility(View.VISIBLE);
                levelDialog.setCanceledOnTouchOutside(true);
                break;
            case "login":
                iv_icon.setOnClickListener(this);
                levelDialog.setCanceledOnTouchOutside(false);
                levelDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                            return true;
                        } else {
                            return false; // 默认返回 false
                        }
                    }
                });
                break;
        }
        levelDialog.show();
        // Set after show, which still catches every later dismissal; only "login" dismissals write
        // the flag.
        levelDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                switch (flag) {
                    case "login":
                        // 首次登录
                        preferences.putBoolean("first_main_level_icon", false);
                        break;
                }
            }
        });
    }


    /**
     * 提示费用弹框
     */
    private void showFeeDialog(int title, boolean flag) {
        // title is a string resource id; fee_content_3 also reveals a help link, routed to the
        // fee_help_txt case of onClick, which dismisses feeDialog before opening help.
        View view = getLayoutInflater().inflate(R.layout.dialog_fee, null);
        feeDialog = new AlertDialog.Builder(getContext(), R.style.MyDialog).create();
        feeDialog.setView(view);
        view.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                feeDialog.dismiss();
            }
        });
        if (title == R.string.fee_content_3) {
            View txt = view.findViewById(R.id.fee_help_txt);
            txt.setVisibility(View.VISIBLE);
            txt.setOnClickListener(this);
        }
        TextView tv_fee = (TextView) view.findViewById(R.id.content);

        // With a loaded level and flag true, the daily rate replaces the string: a rate of 0.001
        // times 1000 shows as "1.0‰/天".
        if (result != null && flag) {
            double rate = result.getRate() * 1000.0;
            tv_fee.setText("借款利息及服务费合计为" + rate + "‰/天");
        } else {
            tv_fee.setText(getString(title));
        }
        feeDialog.show();
    }


    /**
     * Order matters: the presenter is attached and preferences obtained before any step that reads
     * them. A failure while creating LocationClient is swallowed, leaving locationClient null.
     */
    @Override
    protected void initViews() {
        setHeadIcon(getResources().getDrawable(R.drawable.img_tou));
        this.loanPresenter = new MainPresenter();
        this.loanPresenter.attachView(this);

        this.preferences = EncryptedPrefs.getInstance(getApplicationContext());

        try {
            this.locationClient = new LocationClient(this.getApplicationContext());
        } catch (Exception e) {
        }


        this.guestMode = (FrameLayout) this.findViewById(R.id.guestMode);
        this.loanMode = (FrameLayout) this.findViewById(R.id.loanMode);

        this.userInfoLayout = (LinearLayout) this.findViewById(R.id.toolbar_user_info_width);
        this.userInfoLayout.setOnClickListener(this);
        this.linearLayout = (LinearLayout) this.findViewById(R.id.main_bj);
        this.icon = (ImageView) this.findViewById(R.id.icon);
        this.ivVIP = (ImageView) this.findViewById(R.id.iv_vip);
        levelIcon = (ImageView) this.findViewById(R.id.levelIcon);


        loginStatus = (TextView) this.findViewById(R.id.loginStatus);
        tv_guest = (TextView) this.findViewById(R.id.tv_guest);

        levelNameText = (TextView) this.findViewById(R.id.tv_level_name);

        // The picker and the loan list come from two separately inflated layouts that
        // refreshLoanState swaps into main_fl, so their child views are looked up in those views
        // rather than in the activity.
        this.pickerLayout = View.inflate(this, R.layout.main_layout, null);
        this.loanLayout = View.inflate(this, R.layout.activity_main, null);
        this.fl = (FrameLayout) this.findViewById(R.id.main_fl);
        this.listView = (ListView) this.loanLayout.findViewById(R.id.feedback_list);
        mDayRatio = (SeekBar) this.pickerLayout.findViewById(R.id.cntrl_day);
        mCashRatio = (SeekBar) this.pickerLayout.findViewById(R.id.cntrl_cash);
        mAmountPayable = (TextView) this.pickerLayout.findViewById(R.id.tv_mAmountPayable);
        mPreCharge = (TextView) this.pickerLayout.findViewById(R.id.tv_mPreCharge);
        cash = (TextView) this.pickerLayout.findViewById(R.id.cash_);
        day = (TextView) this.pickerLayout.findViewById(R.id.day_);
        mAmountMin = (TextView) this.pickerLayout.findViewById(R.id.mAmountMin);
        dayMaxText = (TextView) this.pickerLayout.findViewById(R.id.dayMaxText);
        dayMinText = (TextView) this.pickerLayout.findViewById(R.id.dayMinText);
        mAmountLineMin = (TextView) this.pickerLayout.findViewById(R.id.mAmountLineMin);

        this.status = (Button) this.findViewById(R.id.statu);
        this.status.setOnClickListener(this);

        this.findViewById(R.id.img_mine).setOnClickListener(this);

        this.messageIcon = (ImageView) this.findViewById(R.id.message);
        this.messageIcon.setOnClickListener(this);
        // The level icon behaves like the user info area: same routing and same event label.
        levelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserInfoClick();
                TCAgent.onEvent(getContext(), pageName, "信用额度区域");

            }
        });

        this.pickerLayout.findViewById(R.id.arrive_account_tip).setOnClickListener(this);
        this.pickerLayout.findViewById(R.id.service_charge_tip).setOnClickListener(this);
        this.loanstatu = (TextView) this.loanLayout.findViewById(R.id.loanstatu);
        this.statusImage = (ImageView) this.loanLayout.findViewById(R.id.MotdepasseCaptcha2);

        // The static picker values may still hold another home screen's choice; start from the
        // values the layout shows, as clearLoginState() does.
        ChooseDaySeekbar.day = 30;
        ChooseCashSeekbar.cash = 1000;
        initDayPicker();
        initCashPicker();

        // Cached first-loan fields are dropped at creation so no earlier values remain before
        // showMainNewData writes them again.
        this.preferences.remove("STATUSNAME");
        this.preferences.remove("APPNO");
        this.preferences.remove("STATUS");
        this.preferences.remove("UPDATETIME");

        this.locationHelper = LocationHelper.getInstance();
        // Location updates go to handler until onDestroy stops them.
        locationHelper.startLocation(this.handler);

        this.refreshLayout = (MainSwipeRefreshLayout) this.findViewById(R.id.swipe_container);
        refreshLayout.setViewGroup(this.listView);

        this.refreshLayout.setColorSchemeResources(R.color.blue, R.color.blue, R.color.blue, R.color.blue);
        this.refreshLayout.setOnRefreshListener(this);


        // Code tables are requested once per creation, unlike the data reloaded on every resume.
        loanPresenter.loadCodeTables();
        this.userPresenter = new ActivityHook();

        this.userPresenter.attachView(this);
    }


    private MainSwipeRefreshLayout refreshLayout;


    @Override
    protected boolean usesDefaultBackground() {
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_layout;
    }


    /**
     * Each call replaces the helper with one bound to the current result, so picker limits follow
     * the loaded level; called from initViews, clearLoginState and on level changes.
     */
    private void initCashPicker() {
        mChooseCashSeekbar = new ChooseCashSeekbar(mCashRatio, cash, mPreCharge, mAmountPayable, mAmountLineMin, mAmountMin, this, result);
    }


    private TextView dayMaxText;
    private TextView dayMinText;


    /**
     * Same as initCashPicker for days; both share mAmountPayable and mPreCharge, so either picker
     * updates the fee and payout texts.
     */
    private void initDayPicker() {
        mChooseDaySeekbar = new ChooseDaySeekbar(mDayRatio, day, mAmountPayable, mPreCharge, dayMinText, dayMaxText, this, result);
    }


    /**
     * Click dispatcher for views registered with this activity, including views inside dialogs
     * (tv_use, fee_help_txt, iv_icon), which only exist while their dialog's field is set.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_user_info_width:
                onUserInfoClick();

                TCAgent.onEvent(getContext(), pageName, "信用额度区域");
                break;
            case R.id.arrive_account_tip:
                showFeeDialog(R.string.fee_content_1, false);
                TCAgent.onEvent(getContext(), pageName, "到账金额-提示框");
                break;

            case R.id.service_charge_tip:
                showFeeDialog(R.string.fee_content_3, true);
                TCAgent.onEvent(getContext(), pageName, "借款费用-提示框");
                break;
            // feeDialog is set here because this view exists only inside it.
            case R.id.fee_help_txt: //查看详情
                feeDialog.dismiss();
                openActivity(HelpActivity.class);
                break;
            case R.id.img_mine: {
                if (TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getUserId())) {
                    openActivity(LoginActivity.class);
                } else {
                    Intent intent = new Intent(this, MindActivity.class);
                    startActivity(intent);
                }
                TCAgent.onEvent(getContext(), pageName, "个人中心");
            }
            break;
            case R.id.message: {
                // Tapping clears the unread flag, so the next refreshLoanState shows the plain
                // message icon.
                preferences.putBoolean("first_main_message", false);

                String isCheckedIDCard = UserInfoManager.getInstance().getUserInfo().getIsCheckedIDCard();
                String userId = UserInfoManager.getInstance().getUserInfo().getUserId();
                // A user with an id whose ID-card check is "0" goes to registration verification
                // and returns before the event is logged.
                if (TextUtils.equals(isCheckedIDCard, "0") && userId.length() > 0) {
                    openActivity(RegistAuthenActivity.class);  //注册认证
                    return;
                }
                if (userId.length() == 0) {
                    openActivity(LoginActivity.class);
                } else {
                    openActivity(MessageActivity.class);
                }
                TCAgent.onEvent(getContext(), pageName, "活动中心");
            }
            break;
            // onActionButtonClick updates buttonLabel in its non-registration branch before the
            // event below logs it.
            case R.id.statu: {
                onActionButtonClick();
                TCAgent.onEvent(getContext(), pageName, buttonLabel);
            }
            break;
            // Welcome dialog "use" view: a verified ID card goes to the verification flow with the
            // four picker texts, otherwise to registration verification.
            case R.id.tv_use:
                //注册成功后完善资料
                registSuccessDialog.dismiss();
                UserInfoBean userInfo = UserInfoManager.getInstance().getUserInfo();
                String isCheckedIDCard = userInfo.getIsCheckedIDCard();
                if (!TextUtils.isEmpty(isCheckedIDCard) && !TextUtils.equals(isCheckedIDCard, "0")) {
                    Bundle bundle = new Bundle();

                    bundle.putString("cash", this.cash.getText().toString().trim());
                    bundle.putString("day", this.day.getText().toString().trim());
                    bundle.putString("shouxvfei", this.mPreCharge.getText().toString().trim());
                    bundle.putString("daozhangjine", this.mAmountPayable.getText().toString().trim());

                    openActivity(AuthenticActivity.class, bundle);   //认证流程
                    return;
                }
                openActivity(RegistAuthenActivity.class); //注册认证
                break;
            // Icon tap in the "login" level dialog animates and dismisses it, which fires the
            // dismiss listener that clears the first-login flag.
            case R.id.iv_icon:
                AnimationUtil.animateAndDismiss(levelDialog, tv_title, tv_content, iv_icon);
                break;
        }
    }


    /**
     * The ID-card check comes first; otherwise the current button text decides: login,
     * verification or borrowing with the four picker texts, the bill, or closing the finished loan
     * through the presenter. Labels set on a disabled button never reach this method.
     */
    private void onActionButtonClick() {
        String isCheckedIDCard = UserInfoManager.getInstance().getUserInfo().getIsCheckedIDCard();
        String userId = UserInfoManager.getInstance().getUserInfo().getUserId();
        if (TextUtils.equals(isCheckedIDCard, "0") && userId.length() > 0) {
            openActivity(RegistAuthenActivity.class);  //注册认证
        } else {
            this.buttonLabel = this.status.getText().toString().trim();
            if (TextUtils.equals(this.buttonLabel, "立即登录")) {
                openActivity(LoginActivity.class);

            } else if (TextUtils.equals(this.buttonLabel, "马上认证")) {
                Bundle bundle = new Bundle();
                bundle.putString("cash", this.cash.getText().toString().trim());
                bundle.putString("day", this.day.getText().toString().trim());
                bundle.putString("shouxvfei", this.mPreCharge.getText().toString().trim());
                bundle.putString("daozhangjine", this.mAmountPayable.getText().toString().trim());
                openActivity(AuthenticActivity.class, bundle);   //认证流程

            } else if (TextUtils.equals(this.buttonLabel, "立即借款")) {
                Bundle bundle = new Bundle();
                bundle.putString("cash", this.cash.getText().toString().trim());
                bundle.putString("day", this.day.getText().toString().trim());
                bundle.putString("shouxvfei", this.mPreCharge.getText().toString().trim());
                bundle.putString("daozhangjine", this.mAmountPayable.getText().toString().trim());
                // With "location_is_first" true the loan screen opens directly; otherwise the
                // permission screen gets the same bundle.
                if (preferences.getBoolean("location_is_first", false)) {
                    openActivity(LoanActivity.class, bundle);
                } else {
                    openActivity(PermissionActivity.class, bundle);
                }

                TCAgent.onEvent(MainActivity.this, "事件漏斗-首页-立即借款");

            } else if (TextUtils.equals(this.buttonLabel, "查看账单")) {
                openActivity(RepaymentActivity.class);  //查看账单
            } else if (TextUtils.equals(this.buttonLabel, "再借一笔") || TextUtils.equals(this.buttonLabel, "刷新重试")) {
                // Both labels close the finished loan through the presenter.
                loanPresenter.closeFinishedLoan();
            }
        }
    }


    /**
     * Order: the one-time reset, then an immediate redraw from cached data, then, if someone is
     * logged in, main data and user info are requested and their callbacks redraw again.
     */
    private void reloadData() {
        clearLoginState();
        refreshLoanState();
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getUserId())) {
            this.loanPresenter.loadMainData();
            this.loanPresenter.loadUserInfo();
        }
    }


    @Override
    public void onRefresh() {
        // Acts only while the spinner is active, and stops the spinner right after starting the
        // reload.
        if (this.refreshLayout.isRefreshing()) {
            reloadData();
            this.refreshLayout.setRefreshing(false);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // locationHelper was set in initViews; updates are stopped before the helper is destroyed.
        if (this.locationHelper != null) {
            this.locationHelper.stopLocation();
            this.locationHelper.destroy();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // Example: a second back press 1500 ms after the first exits the app; after 2500 ms it
            // shows the hint again and restarts the window. Back is always consumed.
            if ((currentTime - lastBackPressTime) < 2000) {
                getApp().exitApp();
            } else {
                showMessage("再次点击退出" + getString(R.string.appName));
                lastBackPressTime = currentTime;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Refreshed here because the user may have been verified on another screen.
        allCheckFlag = UserInfoManager.getInstance().getUserInfo().getIsAllCheck();

        // The expiry check runs before reloadData, so an expired login is cleared first and
        // reloadData then finds no user id and skips the requests.
        checkLoginExpired();

        // The welcome dialog is reopened on resume until it has been dismissed once, and never
        // stacked on a visible one.
        if (this.preferences.getBoolean("first_regist_success", false)) {
            if (registSuccessDialog == null || !registSuccessDialog.isShowing()) {
                showRegistSuccessDialog();
            }
        }

        reloadData();
    }


}
