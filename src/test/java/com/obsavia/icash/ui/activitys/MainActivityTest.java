/*
 * Tests drive MainActivity under Robolectric, with backend() supplying users, loans and messages
 * and EncryptedPrefs holding session flags. Most tests sign in through AppTestCase, call openHome,
 * then change backend() or prefs and call comeBack so the resumed screen shows the change. Screens
 * the home page starts are read with AppDriver.nextStarted and reduced to a simple class name by
 * started. recordAliases swaps JpushManager's private callback for a recorder, so tests can see
 * each alias sent to JPush and can also feed JPush answers straight to the real callback.
 */
package com.obsavia.icash.ui.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obsavia.icash.AppDriver;
import com.obsavia.icash.AppTestCase;
import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.UserLevelBean;
import com.obsavia.icash.service.JpushManager;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.ui.widgets.ChooseCashSeekbar;
import com.obsavia.icash.util.AddressPrefs;
import com.obsavia.icash.util.EncryptedPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import static com.obsavia.icash.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The home screen's jobs, as a guest and logged in, against the backend stand-in. */
public class MainActivityTest extends AppTestCase {

    /**
     * Controller of the latest home screen; openHome sets it, and comeBack needs it, so openHome
     * must run first.
     */
    private ActivityController<MainActivity> home;
    /**
     * The JpushManager callback as it was before recordAliases wrapped it; null until
     * recordAliases runs.
     */
    private TagAliasCallback pushAnswer;

    private MainActivity openHome() throws Exception {
        // setup() runs create, start and resume; settle then lets the requests the screen queued
        // finish before any assertion.
        home = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return home.get();
    }

    /** The user comes back to the home screen from another screen. */
    private void comeBack() throws Exception {
        // The tests rely on this pause and resume to make the screen pick up what they changed in
        // backend() or prefs in between.
        home.pause().resume();
        settle();
    }

    private static String text(Object in, int id) {
        // Only a Dialog or an Activity may be passed, and the view must be a TextView, or the
        // casts throw.
        View v = in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((Activity) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static Intent tap(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        settle();
        return AppDriver.nextStarted();
    }

    private static String started(Intent i) {
        // The greedy pattern drops everything up to the last dot, so ".ui.activitys.HelpActivity"
        // gives "HelpActivity"; a null intent, which means nothing was started, gives null.
        return i == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static EncryptedPrefs prefs() {
        return EncryptedPrefs.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Puts a recorder between JpushManager and the push SDK's answer: every alias the SDK is asked to set. */
    private List<String> recordAliases() throws Exception {
        JpushManager manager = JpushManager.getInstance();
        // The field is private and is reached by name, so renaming it in JpushManager breaks this
        // at runtime.
        Field field = JpushManager.class.getDeclaredField("aliasCallback");
        field.setAccessible(true);
        TagAliasCallback real = (TagAliasCallback) field.get(manager);
        // Kept unwrapped so a test can feed JPush answers to the manager without them being
        // recorded as aliases.
        pushAnswer = real;
        List<String> aliases = new ArrayList<>();
        // The recorder forwards each result to the real callback, so the manager's own handling,
        // such as its retry, still runs.
        field.set(manager, (TagAliasCallback) (code, alias, tags) -> {
            aliases.add(alias);
            real.gotResult(code, alias, tags);
        });
        return aliases;
    }

    @Test
    public void guestChoosesAmountAndDaysSeesFeesAndIsSentToLogin() throws Exception {
        MainActivity main = openHome();
        assertEquals("未登录", text(main, R.id.loginStatus));

        ((SeekBar) main.findViewById(R.id.cntrl_cash)).setProgress(0);
        assertEquals("500", text(main, R.id.cash_));
        ((SeekBar) main.findViewById(R.id.cntrl_day)).setProgress(0);
        assertEquals("7", text(main, R.id.day_));
        // Fee is 500 × 0.003 × 7 = 10.50, so the amount paid out is 500 − 10.50 = 489.50.
        assertEquals("10.50元", text(main, R.id.tv_mPreCharge));
        assertEquals("489.50元", text(main, R.id.tv_mAmountPayable));

        main.findViewById(R.id.arrive_account_tip).performClick();
        // getLatestDialog returns the dialog the click just opened.
        Dialog fee = ShadowDialog.getLatestDialog();
        assertTrue(fee.getWindow().isFloating());
        assertEquals(main.getString(R.string.fee_content_1), text(fee, R.id.content));
        assertEquals(View.GONE, fee.findViewById(R.id.fee_help_txt).getVisibility());
        // The first dialog is closed so that the next getLatestDialog returns the service charge
        // dialog.
        fee.findViewById(R.id.button).performClick();
        main.findViewById(R.id.service_charge_tip).performClick();
        fee = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.fee_content_3), text(fee, R.id.content));
        // The help link both closes the dialog and starts HelpActivity.
        fee.findViewById(R.id.fee_help_txt).performClick();
        assertFalse(fee.isShowing());
        assertEquals("HelpActivity", started(AppDriver.nextStarted()));

        assertEquals("立即登录", text(main, R.id.statu));
        assertEquals("LoginActivity", started(tap(main, R.id.statu)));
    }

    @Test
    public void loggedInHomeLoadsUserLoanStatusAndLevel() throws Exception {
        String mobile = newMobile();
        String userId = signIn(mobile, true);
        MainActivity main = openHome();

        // Once signed in, each request the home screen sends carries the userId returned by
        // signIn.
        assertEquals(userId, backend().lastRequest("001003").get("userId").getAsString());
        assertEquals(userId, backend().lastRequest("002014").get("userId").getAsString());
        assertEquals("5501", backend().lastRequest("008001").get("productcd").getAsString());
        assertEquals("大众会员", text(main, R.id.tv_level_name));
        assertEquals("1000元", text(main, R.id.mAmountMin));
        assertEquals("立即借款", text(main, R.id.statu));
        main.findViewById(R.id.service_charge_tip).performClick();
        // This daily rate matches the guest fees above: 500 × 0.003 × 7 = 10.50.
        assertEquals("借款利息及服务费合计为3.0‰/天", text(ShadowDialog.getLatestDialog(), R.id.content));
        // the pickers of later screens: code tables and address dictionary
        assertTrue(prefs().getString("housetype_code").contains("H01"));
        // The address dictionary is kept in AddressPrefs, not in EncryptedPrefs.
        assertTrue(AddressPrefs.getInstance(main).getValue("address_code").contains("北京市"));
    }

    @Test
    public void codeTablesComeFromTheAssetWhenTheBackendFails() throws Exception {
        // Even when the home screen loads while backend() cannot be reached, the code tables still
        // end up in prefs.
        whileBackendUnreachable(this::openHome);
        assertTrue(prefs().getString("housetype_code").contains("H01"));
        assertTrue(prefs().getString("relationship_code").contains("R01"));
    }

    @Test
    public void pullToRefreshReloadsTheLoanStatus() throws Exception {
        String mobile = newMobile();
        signIn(mobile, true);
        // A card and a loan application are both set up before the screen opens, so the first load
        // already shows the loan as under review.
        backend().addCard(mobile, "ICBC", "工商银行", "6222000011112222");
        backend().applyLoan(mobile, 1000, 30);
        MainActivity main = openHome();
        assertEquals("审核中", text(main, R.id.statu));
        assertTrue(text(main, R.id.loanstatu).contains("正在审核中"));

        backend().disburse(mobile);
        android.support.v4.widget.SwipeRefreshLayout pull = main.findViewById(R.id.swipe_container);
        assertTrue(pull.isEnabled());
        // The indicator is set by hand because onRefresh is called directly rather than through a
        // swipe; the test then checks that finishing the refresh clears it.
        pull.setRefreshing(true);
        main.onRefresh();
        settle();
        assertEquals("查看账单", text(main, R.id.statu));
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void firstRegistrationAndLevelDialogsFollowTheirPrefs() throws Exception {
        String mobile = newMobile();
        signIn(mobile, false);
        backend().setIdentity(mobile, "张三", "110101199001011234");
        // The flag is set before the screen opens, so the dialog shows on the first load; tapping
        // tv_use clears it.
        prefs().putBoolean("first_regist_success", true);
        MainActivity main = openHome();
        Dialog dialog = main.registSuccessDialog;
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_use).performClick();
        settle();
        Intent next = AppDriver.nextStarted();
        assertEquals("AuthenticActivity", started(next));
        // The cash extra is the amount the screen shows, the level's lowest amount of 1000.
        assertEquals("1000", next.getStringExtra("cash"));
        assertFalse(prefs().getBoolean("first_regist_success", false));

        // the first-login level dialog: shown for version 1.3.0 until its icon is tapped
        String other = newMobile();
        signIn(other, true);
        // Together with a fresh sign-in, this version value makes the level dialog show.
        prefs().putString("version", "1.3.0");
        main = openHome();
        dialog = main.levelDialog;
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_icon).performClick();
        // The dialog may take more than one settle to close; the loop waits for at most ten.
        for (int i = 0; i < 10 && dialog.isShowing(); i++) {
            settle();
        }
        assertFalse(dialog.isShowing());
        assertFalse(prefs().getBoolean("first_main_level_icon", true));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity main = openHome();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed: it only shows the toast and does not finish.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        settle();
        assertEquals("再次点击退出iCash!", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        settle();
        settle();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);   // more than 2 s after the first
        // The window has passed, so this press counts as a new first press and only the next one
        // finishes the activity.
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        settle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void loginOlderThanFiveDaysLogsOutAndClearsPushAlias() throws Exception {
        String mobile = newMobile();
        signIn(mobile, true);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A login four days old is within five days, so the session holds and the button offers a
        // loan.
        prefs().putString("logintime", format.format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4))));
        MainActivity main = openHome();
        assertEquals("立即借款", text(main, R.id.statu));

        List<String> aliases = recordAliases();
        // Six days is past the limit; comeBack runs the check, which clears the userId and sets an
        // empty push alias.
        prefs().putString("logintime", format.format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(6))));
        comeBack();
        assertEquals("立即登录", text(main, R.id.statu));
        assertEquals("未登录", text(main, R.id.loginStatus));
        assertEquals("", UserInfoManager.getInstance().getUserInfo().getUserId());
        assertEquals("", aliases.get(aliases.size() - 1));

        // a login time in the future (the clock was set back) ends the session too
        signIn(newMobile(), true);
        prefs().putString("logintime", format.format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1))));
        comeBack();
        assertEquals("立即登录", text(main, R.id.statu));
    }

    @Test
    public void loginSetsPushAliasAndSendsHomeLocation() throws Exception {
        String mobile = newMobile();
        // addUser returns the userId that later becomes the push alias.
        String userId = backend().addUser(mobile, "abc12345");
        backend().setIdentity(mobile, "张三", "110101199001011234");
        android.location.Location fix = new android.location.Location("network");
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        // A last known network fix gives the screen a location to send once the user logs in.
        org.robolectric.Shadows.shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE)).setLastKnownLocation("network", fix);
        MainActivity main = openHome();
        ((SeekBar) main.findViewById(R.id.cntrl_day)).setProgress(0);
        List<String> aliases = recordAliases();
        Activity login = AppDriver.launch(tap(main, R.id.statu));
        ((TextView) login.findViewById(R.id.et_loginAccount)).setText(mobile);
        ((TextView) login.findViewById(R.id.et_loginPsd)).setText("abc12345");
        login.findViewById(R.id.btn_login_click).performClick();
        // follow returns the screen the login started, a new home screen.
        Activity loggedIn = AppDriver.follow(login);
        assertEquals(userId, aliases.get(aliases.size() - 1));
        // the new home screen prices with the 30 days it shows, not the guest screen's 7
        ((SeekBar) loggedIn.findViewById(R.id.cntrl_cash)).setProgress(0);
        // 500 × 0.003 × 30 = 45.00.
        assertEquals("45.00元", text(loggedIn, R.id.tv_mPreCharge));
        // The location is sent in the background; this waits at most twenty settles for it to
        // reach the user record.
        for (int i = 0; i < 20 && backend().userSnapshot(mobile).get("location").isJsonNull(); i++) {
            settle();
        }
        assertEquals("31.2", backend().userSnapshot(mobile).getAsJsonObject("location").get("latitude").getAsString());

        // JPush answers 6002 (timeout): the alias is asked for again a minute later
        int before = aliases.size();
        // Sent to the unwrapped callback, so this answer itself adds no alias to the list.
        pushAnswer.gotResult(6002, userId, null);
        settle();
        assertEquals(before, aliases.size());
        // Only after the minute has passed does the retry go through the wrapped callback and show
        // up in the list.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(userId, aliases.get(before));
    }

    @Test
    public void pushExtrasChooseTheMessageTab() throws Exception {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class);
        // The payload type picks the tab: "01" opens tab 1, while "02" or a push with no payload
        // opens tab 0.
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"01\"}");
        Activity messages = Robolectric.buildActivity(MessageActivity.class, push).setup().get();
        assertEquals(1, ((ViewPager) messages.findViewById(R.id.vp_message_viewpager)).getCurrentItem());
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"02\"}");
        messages = Robolectric.buildActivity(MessageActivity.class, push).setup().get();
        assertEquals(0, ((ViewPager) messages.findViewById(R.id.vp_message_viewpager)).getCurrentItem());
        push.removeExtra(JPushInterface.EXTRA_EXTRA);   // a push without a payload
        push.putExtra("cn.jpush.android.ALERT", "新消息");
        messages = Robolectric.buildActivity(MessageActivity.class, push).setup().get();
        assertEquals(0, ((ViewPager) messages.findViewById(R.id.vp_message_viewpager)).getCurrentItem());
    }

    // ---- the rules the main button rests on (the guest's is in the first test)

    @Test
    public void mainButtonFollowsVerification() throws Exception {
        String mobile = newMobile();
        signIn(mobile, false);
        MainActivity main = openHome();
        assertEquals("马上认证", text(main, R.id.statu));
        // An unverified user is sent to RegistAuthenActivity.
        assertEquals("RegistAuthenActivity", started(tap(main, R.id.statu)));

        backend().setIdentity(mobile, "张三", "110101199001011234");
        comeBack();
        // With identity set, the label stays the same but the tap now leads to AuthenticActivity,
        // carrying the 30 days shown.
        assertEquals("马上认证", text(main, R.id.statu));
        Intent next = tap(main, R.id.statu);
        assertEquals("AuthenticActivity", started(next));
        assertEquals("30", next.getStringExtra("day"));

        // This pref alone is enough to turn the button into 立即借款; it is removed so the next step
        // tests certification alone.
        prefs().putString("taobao", "1");
        comeBack();
        assertEquals("立即借款", text(main, R.id.statu));
        prefs().remove("taobao");
        backend().completeCertification(mobile);
        comeBack();
        assertEquals("立即借款", text(main, R.id.statu));
        // A first loan goes through PermissionActivity; once location_is_first is true, the same
        // tap opens LoanActivity directly.
        assertEquals("PermissionActivity", started(tap(main, R.id.statu)));
        prefs().putBoolean("location_is_first", true);
        assertEquals("LoanActivity", started(tap(main, R.id.statu)));
    }

    @Test
    public void mainButtonFollowsTheLoanStatus() throws Exception {
        String mobile = newMobile();
        signIn(mobile, true);
        backend().addCard(mobile, "ICBC", "工商银行", "6222000011112222");
        backend().applyLoan(mobile, 1000, 30);
        MainActivity main = openHome();
        for (String status : new String[]{"01", "02", "04", "05"}) {
            backend().setLoanStatus(mobile, status);
            comeBack();
            // The status is the assertion message, so a failure names the code that broke.
            assertEquals(status, "审核中", text(main, R.id.statu));
            assertFalse(main.findViewById(R.id.statu).isEnabled());
        }
        for (String status : new String[]{"06", "07", "08", "10"}) {
            backend().setLoanStatus(mobile, status);
            comeBack();
            assertEquals(status, "查看账单", text(main, R.id.statu));
        }
        // This text is what remains after the last status set in the loop, "10".
        assertEquals("请注意，您的借款已逾期1天!", text(main, R.id.loanstatu));
        assertEquals("RepaymentActivity", started(tap(main, R.id.statu)));
    }

    /** The amount bar runs from the level's lowest amount in its steps, and a level of one amount keeps it. */
    @Test
    public void cashBarStepsThroughTheLevelsRange() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SeekBar bar = new SeekBar(app);
        TextView cash = new TextView(app);
        // ResultBean is an inner class, so it needs an outer UserLevelBean instance.
        UserLevelBean.ResultBean level = new UserLevelBean().new ResultBean();
        level.setCashMin(1000);
        level.setCashMax(5000);
        level.setIntervalCash(500);
        level.setDaysMax(30);
        level.setRate(0.003);
        // The constructor binds to the bar; of the TextViews passed, the test reads only cash.
        new ChooseCashSeekbar(bar, cash, new TextView(app), new TextView(app), new TextView(app), new TextView(app), app, level);
        bar.setProgress(0);
        assertEquals("1000", cash.getText().toString());
        // With these settings, progress 0 shows 1000 and progress 500 shows 5000.
        bar.setProgress(500);
        assertEquals("5000", cash.getText().toString());

        // Lowest and highest amount are now the same, so any progress, such as 250, still shows
        // 1000.
        level.setCashMax(1000);
        new ChooseCashSeekbar(bar, cash, new TextView(app), new TextView(app), new TextView(app), new TextView(app), app, level);
        bar.setProgress(250);
        assertEquals("1000", cash.getText().toString());
    }

    @Test
    public void refusedLoanOffersARetryFromTheNextDay() throws Exception {
        String mobile = newMobile();
        signIn(mobile, true);
        backend().addCard(mobile, "ICBC", "工商银行", "6222000011112222");
        backend().applyLoan(mobile, 1000, 30);
        backend().setLoanStatus(mobile, "11");
        MainActivity main = openHome();
        // Status "11" shows 审核失败 with the button disabled.
        assertEquals("审核失败", text(main, R.id.statu));
        assertFalse(main.findViewById(R.id.statu).isEnabled());

        // A day later the button offers a retry.
        backend().advanceDays(1);
        comeBack();
        assertEquals("刷新重试", text(main, R.id.statu));
        // The retry starts no screen; it sends request 002019 for the user and puts the button
        // back to 立即借款.
        assertNull(tap(main, R.id.statu));
        assertEquals(backend().userId(mobile), backend().lastRequest("002019").get("userId").getAsString());
        assertEquals("立即借款", text(main, R.id.statu));
    }

    @Test
    public void repaidLoanRaisesTheLevelAndLetsTheUserBorrowAgain() throws Exception {
        String mobile = newMobile();
        signIn(mobile, true);
        backend().addCard(mobile, "ICBC", "工商银行", "6222000011112222");
        backend().applyLoan(mobile, 1000, 30);
        backend().setLoanStatus(mobile, "09");
        // The stored level is 1, so the level loaded after the repaid loan is higher, and the
        // screen shows the dialog and stores 2.
        prefs().putInt("first_main_level", 1);   // the level kept at the last login
        MainActivity main = openHome();
        assertEquals("白银会员", text(main, R.id.tv_level_name));
        assertEquals("升级为“白银会员”", text(main.levelDialog, R.id.tv_title));
        assertEquals(2, prefs().getInt("first_main_level"));

        assertEquals("再借一笔", text(main, R.id.statu));
        // 再借一笔 starts no screen; it resets the button and moves the lowest amount up to the new
        // level's 1500.
        assertNull(tap(main, R.id.statu));
        assertEquals("立即借款", text(main, R.id.statu));
        assertEquals("1500", text(main, R.id.cash_));
        assertEquals("1500元", text(main, R.id.mAmountMin));
        ((SeekBar) main.findViewById(R.id.cntrl_day)).setProgress(0);
        // 1500 × 0.003 × 7 = 31.50.
        assertEquals("31.50元", text(main, R.id.tv_mPreCharge));   // 1500 yuan for 7 days
        ((SeekBar) main.findViewById(R.id.cntrl_cash)).setProgress(0);
        assertEquals("500", text(main, R.id.cash_));
    }
}
