/*
 * Exercises the loan confirmation screen, opened with fixed amount extras. It covers picking a
 * card and a coupon through child screens started for a result, the agreement link, and the
 * SMS-code dialog that submits the application. Each child screen is built from the intent the
 * loan screen started, and its result is handed back with deliver, so open and deliver go in pairs
 * around the child's confirm. Every test starts from a freshly signed-in user created before it.
 */
package com.obsavia.icash.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.obsavia.icash.AppDriver;
import com.obsavia.icash.AppTestCase;
import com.obsavia.icash.MeiJieApplication;
import com.obsavia.icash.R;
import com.obsavia.library.base.BaseWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.fraudmetrix.sdk.FMAgent;

import static com.obsavia.icash.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoanActivityTest extends AppTestCase {

    private String mobile;

    @Before
    public void certifiedUser() throws Exception {
        // A new mobile for each test keeps users apart in the shared backend.
        mobile = newMobile();
        signIn(mobile, true);
    }

    private LoanActivity openLoan() throws Exception {
        // Extras are strings: 1000 yuan over 14 days with a fee of 42, so 1000 - 42 = 958 arrives;
        // the screen shows 1000.00元 and 42.00元.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanActivity.class);
        intent.putExtra("cash", "1000");
        intent.putExtra("day", "14");
        intent.putExtra("shouxvfei", "42");
        intent.putExtra("daozhangjine", "958");
        return (LoanActivity) AppDriver.launch(intent);
    }

    /** Starts the activity the screen asked for (for a result), without following further. */
    private static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        // buildActivity would build the given type whatever the intent names, so this check is
        // what catches a wrong navigation.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Hands the finished child's result to the screen that started it. */
    private static void deliver(Activity parent, Intent request, Activity child) throws Exception {
        assertTrue(child.isFinishing());
        // Stands in for the system's result delivery: the parent gets the child's result code and
        // data through onActivityResult, matched to the original request.
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** Types the code into the dialog and taps its confirm button. */
    private static void verify(LoanActivity loan, String code) throws Exception {
        ((EditText) loan.captchaDialog.findViewById(R.id.password)).setText(code);
        // The dialog's confirm is the view with id btn_login_cancel.
        loan.captchaDialog.findViewById(R.id.btn_login_cancel).performClick();
        settle();
    }

    @Test
    public void applyForLoanWithCardAndCoupon() throws Exception {
        backend().addCard(mobile, "ICBC", "中国工商银行", "6222020200112233445");
        backend().addCard(mobile, "CCB", "中国建设银行", "6217000010001234567");
        backend().addCoupon(mobile, 30, 2000, 21, 10);   // not for 1000 yuan over 14 days: 001018 leaves it out
        LoanActivity loan = openLoan();
        String shown = AppDriver.visibleText(loan);
        assertTrue(shown, shown.contains("1000.00元") && shown.contains("42.00元") && shown.contains("1张可用优惠券"));

        loan.findViewById(R.id.layout_loan_card).performClick();
        Intent request = AppDriver.nextStarted();
        BackCardItemActivity cards = open(BackCardItemActivity.class, request);
        // Row 1 is the second card added, the CCB one, so the screen then shows its bank name and
        // the last four digits 4567.
        shadowOf((ListView) cards.findViewById(R.id.lv_backcard_item)).performItemClick(1);
        cards.findViewById(R.id.btn_backcard_item_confirm).performClick();
        deliver(loan, request, cards);
        assertEquals("中国建设银行 储蓄卡 4567", loan.bankCardText.getText().toString());

        loan.findViewById(R.id.layout_loan_coupons).performClick();
        request = AppDriver.nextStarted();
        CouponActivity coupons = open(CouponActivity.class, request);
        ListView list = (ListView) coupons.findViewById(R.id.lv_coupon);
        // Tapping a row, with the list opened for a result, sets a result carrying the coupon id
        // and finishes the list.
        shadowOf(list).performItemClick(0);
        String couponId = shadowOf(coupons).getResultIntent().getStringExtra("id");
        deliver(loan, request, coupons);
        // The chosen coupon's 10 yuan goes to the backend as a deduction and is added to the
        // received sum: 958 + 10 = 968.00元.
        assertEquals("10", backend().lastRequest("005001").get("COUPON_DEDUCTION_AMT").getAsString());
        shown = AppDriver.visibleText(loan);
        assertTrue(shown, shown.contains("10元现金券") && shown.contains("968.00元"));

        loan.findViewById(R.id.tv_loan_agree_loan_protocol).performClick();
        // Only the started intent is checked; the web screen is not launched.
        Intent agreement = AppDriver.nextStarted();
        assertEquals(BaseWebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("file:///android_asset/borrowAgreement.html", agreement.getStringExtra("BUNDLE_KEY_URL"));

        loan.findViewById(R.id.btn_loan_submit).performClick();
        Button send = (Button) loan.captchaDialog.findViewById(R.id.btn_login_sendcode);
        send.performClick();
        settle();
        // Sending starts a countdown: the button text ends in 秒 and the button is disabled.
        assertTrue(send.getText().toString().endsWith("秒") && !send.isEnabled());
        verify(loan, backend().lastSmsCode(mobile, "loan"));

        // The request carries the chosen card's bank code and the coupon id. The stored loan has
        // audit status 01 and the chosen card number, and the location action recorded at submit
        // is 3.
        JsonObject sent = backend().lastRequest("002012");
        JsonObject stored = backend().userSnapshot(mobile);
        JsonObject held = stored.getAsJsonArray("loans").get(0).getAsJsonObject();
        assertEquals("01", held.get("auditStatus").getAsString());
        assertEquals("6217000010001234567", held.get("bankCardNo").getAsString());
        assertEquals("CCB", sent.get("bankCode").getAsString());
        assertEquals(couponId, sent.get("discountId").getAsString());
        assertEquals(couponId, held.get("couponId").getAsString());
        // The tongdun field holds whatever FMAgent.onEvent returns for this screen.
        assertEquals(FMAgent.onEvent(loan), held.get("tongdun").getAsString());
        assertEquals("3", stored.getAsJsonObject("location").get("action").getAsString());
        // After a successful submit the loan screen starts the main screen, which shows the loan
        // as under review.
        Activity main = AppDriver.follow(loan);
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(AppDriver.visibleText(main).contains("审核中"));
    }

    /** The coupons (001018, posted as a form) can't be had: the user is told. */
    @Test
    public void couponFailureIsShown() throws Exception {
        ((MeiJieApplication) RuntimeEnvironment.getApplication()).getApiService();   // the API client keeps the backend's address
        // Runs openLoan with the backend down, so the coupon lookup fails and the screen toasts a
        // network error.
        whileBackendUnreachable(this::openLoan);
        assertEquals("网络请求异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitChecksCardAndCode() throws Exception {
        backend().addCard(mobile, "ICBC", "中国工商银行", "6222020200112233445");
        LoanActivity loan = openLoan();
        // With no card chosen, submit only toasts and never builds the dialog.
        loan.findViewById(R.id.btn_loan_submit).performClick();
        settle();
        assertEquals("请选择银行卡!", ShadowToast.getTextOfLatestToast());
        assertNull(loan.captchaDialog);

        loan.findViewById(R.id.layout_loan_card).performClick();
        Intent request = AppDriver.nextStarted();
        BackCardItemActivity cards = open(BackCardItemActivity.class, request);
        // The card list is confirmed without tapping a row; after this, submit gets past the card
        // check.
        cards.findViewById(R.id.btn_backcard_item_confirm).performClick();
        deliver(loan, request, cards);

        // Each check leaves the dialog open; the user closes it and taps submit again.
        String[][] tries = {{null, "", "请先发送验证码"}, {"send", "123", "请正确输入验证码"}, {null, "", "请输入验证码"}};
        // Trace: with no send and an empty code the toast is 请先发送验证码; after a send, 123 gives
        // 请正确输入验证码; once a code has been sent, an empty entry gives 请输入验证码.
        for (String[] attempt : tries) {
            loan.findViewById(R.id.btn_loan_submit).performClick();
            if (attempt[0] != null) {
                loan.captchaDialog.findViewById(R.id.btn_login_sendcode).performClick();
                settle();
            }
            verify(loan, attempt[1]);
            assertEquals(attempt[2], ShadowToast.getTextOfLatestToast());
            assertTrue(loan.captchaDialog.isShowing());
            loan.captchaDialog.findViewById(R.id.loginac_login_close).performClick();
        }

        loan.findViewById(R.id.btn_loan_submit).performClick();
        // Picks a well-formed code that differs from the one sent, so only the backend can refuse
        // it.
        verify(loan, "0000".equals(backend().lastSmsCode(mobile, "loan")) ? "1111" : "0000");
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        // The refused code leaves no loan stored and starts no screen.
        assertEquals(0, backend().userSnapshot(mobile).getAsJsonArray("loans").size());
        assertNull(AppDriver.nextStarted());
    }
}
