/*
 * Robolectric tests for the repayment screen, each starting from billedUser: a fresh account with
 * one bank card and one 1000-yuan, 14-day loan already paid out by the backend. The first test
 * reads the bill and opens and closes the info dialog. It then pays through the card list and
 * checks the payment request and the home screen. The second test moves the backend through
 * frozen, unfrozen, due and overdue states, reloading the same activity after each change and
 * checking its texts and which buttons are enabled.
 */
package com.obsavia.icash.ui.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obsavia.icash.AppDriver;
import com.obsavia.icash.AppTestCase;
import com.obsavia.icash.R;
import com.obsavia.icash.util.EncryptedPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RepaymentActivityTest extends AppTestCase {

    /**
     * The card number bound to the account; the payment request must carry it back.
     */
    static final String CARD = "6222020200112233445";

    /** A signed-in user whose 1000-yuan 14-day loan is paid out, with the contract number the home screen keeps. */
    static String billedUser() throws Exception {
        String mobile = newMobile();
        signIn(mobile, true);
        backend().addCard(mobile, "ICBC", "中国工商银行", CARD);
        backend().applyLoan(mobile, 1000, 14);
        backend().disburse(mobile);
        // The contract number is copied from the backend's loan into EncryptedPrefs under
        // contractNo.
        EncryptedPrefs.getInstance(RuntimeEnvironment.getApplication()).putString("contractNo", loan(mobile).get("contractNo").getAsString());
        return mobile;
    }

    static JsonObject loan(String mobile) throws Exception {
        // The first entry of the user's loans array; billedUser creates exactly one loan.
        return backend().userSnapshot(mobile).getAsJsonArray("loans").get(0).getAsJsonObject();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The bill shows; the info icon explains it; "确认还款" pays it with the chosen card, and home then offers 再借一笔. */
    @Test
    public void repayPaysTheBillAndHomeOffersAnotherLoan() throws Exception {
        String mobile = billedUser();
        // The screen shows the due date without dashes, so they are stripped before comparing.
        String due = loan(mobile).get("returnDate").getAsString().replace("-", "");
        Activity bill = AppDriver.launch(RepaymentActivity.class);
        assertEquals("1000.0元", text(bill, R.id.tv_repayment_gpyimoney_right));
        assertEquals(due, text(bill, R.id.tv_repayment_repaymentdata_right));
        assertEquals("您的借款期限还有14天到期!", text(bill, R.id.tv_repayment_expired));

        bill.findViewById(R.id.ib_title_next).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        // The info dialog must float rather than fill the window; ib_top closes it.
        assertTrue(info.getWindow().isFloating());
        assertEquals("关于还款", ((TextView) info.findViewById(R.id.tv_pople_title)).getText().toString());
        assertEquals("关于延期", ((TextView) info.findViewById(R.id.tv_pople_title_two)).getText().toString());
        info.findViewById(R.id.ib_top).performClick();
        assertFalse(info.isShowing());

        bill.findViewById(R.id.btn_repayment_confirm).performClick();
        // Confirm opens the card list, and its confirm button pays and lands on the home screen.
        Activity cards = AppDriver.follow(bill);
        assertEquals("选择还款银行卡", text(cards, R.id.tv_titlebar_title));
        cards.findViewById(R.id.btn_backcard_item_confirm).performClick();
        Activity home = AppDriver.follow(cards);

        assertEquals("还款成功", ShadowToast.getTextOfLatestToast());
        JsonObject pay = backend().lastRequest("MobilePayOnlineEndPoint");
        // The request carries the whole 1000.0 principal, the card and the contract number.
        assertEquals("1000.0", pay.get("amount").getAsString());
        assertEquals(CARD, pay.get("bankCardNo").getAsString());
        assertEquals(loan(mobile).get("contractNo").getAsString(), pay.get("contrNbr").getAsString());
        assertEquals("09", loan(mobile).get("auditStatus").getAsString());
        assertEquals(MainActivity.class, home.getClass());
        assertEquals("再借一笔", ((Button) home.findViewById(R.id.statu)).getText().toString());
    }

    /** Each bill state (bill_status U/D/O, FREEZE) gives the screen's texts and the two actions it allows. */
    @Test
    public void statusFollowsEachBillState() throws Exception {
        String mobile = billedUser();
        ActivityController<RepaymentActivity> screen = Robolectric.buildActivity(RepaymentActivity.class).setup();
        AppDriver.settle();
        // setup() runs the full lifecycle, and keeping the controller lets reload resume the same
        // activity.
        assertState(screen.get(), "进行中", "可提前还款", true, true);                         // U: 0, 6

        backend().setBillFrozen(mobile, true);
        assertState(reload(screen), "进行中", "可提前还款", false, false);                     // U frozen: 0, 7

        backend().setBillFrozen(mobile, false);
        // After 14 days the loan reaches its due date.
        backend().advanceDays(14);
        assertState(reload(screen), "冻结中", "正在进行自动扣款", false, false);               // D: 2, 5
        assertEquals("还款日已到！请保证绑定卡中有足够的资金，以免造成逾期！", text(screen.get(), R.id.tv_repayment_expired));

        backend().advanceDays(2);
        // Two more days make the loan overdue: the test expects a 20.00 fee for the 2 days, so the
        // total shown is 1000 + 20 = 1020.0.
        assertState(reload(screen), "进行中", "逾期扣款失败，请主动还款或等系统批扣", true, false); // O: 4, 5
        assertEquals("您的借款已逾期！请您确定绑定银行卡中是否有足够金额！", text(screen.get(), R.id.tv_repayment_expired));
        assertEquals("2天", text(screen.get(), R.id.tv_repayment_overdueday_right));
        assertEquals("20.00元", text(screen.get(), R.id.tv_repayment_latefee_right));
        assertEquals("1020.0元", text(screen.get(), R.id.tv_repayment_gpyimoney_right));

        backend().setBillFrozen(mobile, true);
        assertState(reload(screen), "冻结中", "已逾期，正在进行自动扣款", false, false);         // O frozen: 3, 7
    }

    /** The screen loads the bill again on resume, as on a return from another page. */
    static RepaymentActivity reload(ActivityController<RepaymentActivity> screen) throws Exception {
        // Pausing and then resuming makes the screen load the bill again, and the settle lets that
        // load finish.
        screen.pause().resume();
        AppDriver.settle();
        return screen.get();
    }

    static void assertState(Activity bill, String state, String now, boolean repay, boolean defer) {
        assertEquals(state, text(bill, R.id.tv_repayment_applystate));
        assertEquals(now, text(bill, R.id.tv_repayment_now));
        // repay is the confirm button's enabled state and defer is the extension button's.
        assertEquals(repay, bill.findViewById(R.id.btn_repayment_confirm).isEnabled());
        assertEquals(defer, bill.findViewById(R.id.tv_repayment_extension).isEnabled());
    }
}
