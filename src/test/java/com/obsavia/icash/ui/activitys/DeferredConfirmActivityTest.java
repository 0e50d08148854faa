/*
 * Opens the deferral screen from the bill screen's deferral button and checks the quote it fetches
 * and the confirm it sends. The first test checks the quoted dates and fees, the seek bar's help
 * dialog, the agreement link, and a confirmed deferral that moves the due date. The second freezes
 * the bill before and after quoting and checks that the due date stays put. showBill fills the
 * bill field that tapDefer reads, so it must run first.
 */
package com.obsavia.icash.ui.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obsavia.icash.AppDriver;
import com.obsavia.icash.AppTestCase;
import com.obsavia.icash.R;
import com.obsavia.library.base.BaseWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.obsavia.icash.ui.activitys.RepaymentActivityTest.billedUser;
import static com.obsavia.icash.ui.activitys.RepaymentActivityTest.loan;
import static com.obsavia.icash.ui.activitys.RepaymentActivityTest.reload;
import static com.obsavia.icash.ui.activitys.RepaymentActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeferredConfirmActivityTest extends AppTestCase {

    /** The bill screen, from whose "申请延期" the deferral screen opens. */
    private ActivityController<RepaymentActivity> bill;

    /**
     * setup() runs create, start and resume; settle then lets the bill's backend call land so the
     * deferral button's state is final.
     */
    private void showBill() throws Exception {
        bill = Robolectric.buildActivity(RepaymentActivity.class).setup();
        AppDriver.settle();
    }

    /**
     * Fails early if the bill made deferral unavailable; pausing the bill mirrors what Android
     * does when the next screen opens, before follow starts the requested activity.
     */
    private Activity tapDefer() throws Exception {
        assertTrue(bill.get().findViewById(R.id.tv_repayment_extension).isEnabled());
        bill.get().findViewById(R.id.tv_repayment_extension).performClick();
        bill.pause();
        return AppDriver.follow(bill.get());
    }

    /** The quote ("T") shows; the agreement and the seek bar's help open; confirming ("M") defers the bill by 30 days. */
    @Test
    public void confirmDefersTheBill() throws Exception {
        String mobile = billedUser();
        String due = loan(mobile).get("returnDate").getAsString();
        // Today plus 44 days, which matches the 14 days and then the 30 days the screen shows
        // below.
        String newDue = backend().today().plusDays(44).toString();
        showBill();
        Activity deferral = tapDefer();
        // The old date is shown with its dashes removed, while the new date keeps the ISO form.
        assertEquals(due.replace("-", ""), text(deferral, R.id.tv_deferredconfirm_datelast));
        assertEquals("14天", text(deferral, R.id.tv_deferredconfirm_daylast));
        assertEquals("1000.0元", text(deferral, R.id.tv_deferredconfirm_cashlast));
        assertEquals(newDue, text(deferral, R.id.tv_deferredconfirm_datenow));
        assertEquals("30天", text(deferral, R.id.tv_deferredconfirm_daynow));
        assertEquals("90.00元", text(deferral, R.id.tv_deferredconfirm_cashnow));

        SeekBar bar = (SeekBar) deferral.findViewById(R.id.seekbar_deferredconfirm);
        // Setting the progress fires no touch callback, so onStopTrackingTouch is called by hand
        // to open the help dialog.
        bar.setProgress(10);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals("延期说明", ((TextView) help.findViewById(R.id.tv_dialog_title)).getText().toString());
        help.findViewById(R.id.tv_btn_close).performClick();
        AppDriver.settle();
        assertFalse(help.isShowing());
        // After the dialog closes the bar sits at 23, not the 10 set above, so the screen puts its
        // own position back.
        assertEquals(23, bar.getProgress());

        deferral.findViewById(R.id.tv_deferredconfirm_thirdparty).performClick();
        Activity agreement = AppDriver.follow(deferral);
        assertEquals(BaseWebActivity.class, agreement.getClass());
        assertEquals("file:///android_asset/deferred.html", agreement.getIntent().getStringExtra("BUNDLE_KEY_URL"));

        // The confirm sends the new date without dashes and the quoted 90 as a whole number, then
        // toasts and finishes the screen.
        deferral.findViewById(R.id.sb_deferredconfirm_dateday).performClick();
        AppDriver.settle();
        JsonObject confirm = backend().lastRequest("002016");
        assertEquals("M", confirm.get("type").getAsString());
        assertEquals(newDue.replace("-", ""), confirm.get("STMT_DATE").getAsString());
        assertEquals(90, confirm.get("TOTAL_AMT").getAsInt());
        assertEquals("延期成功", ShadowToast.getTextOfLatestToast());
        assertTrue(deferral.isFinishing());
        assertEquals(newDue, loan(mobile).get("returnDate").getAsString());

        // Once deferred, the reloaded bill shows the new date and no longer allows another
        // deferral.
        RepaymentActivity back = reload(bill);
        assertEquals(newDue.replace("-", ""), text(back, R.id.tv_repayment_repaymentdata_right));
        assertFalse(back.findViewById(R.id.tv_repayment_extension).isEnabled());
    }

    /** A refused quote shows the server's message and a confirm then is refused too; a bill frozen after the quote stays as it was. */
    @Test
    public void refusedDeferralKeepsTheBill() throws Exception {
        String mobile = billedUser();
        String due = loan(mobile).get("returnDate").getAsString();
        showBill();
        // Freezing after the bill is shown but before the deferral screen opens makes the quote
        // itself fail, so the new-date field stays empty.
        backend().setBillFrozen(mobile, true);
        Activity deferral = tapDefer();
        assertEquals("账户冻结中，暂不能延期!", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(deferral, R.id.tv_deferredconfirm_datenow));
        // Cleared so that the next assertion can only see a toast raised by the confirm, not the
        // one from the quote.
        ShadowToast.reset();
        deferral.findViewById(R.id.sb_deferredconfirm_dateday).performClick();
        AppDriver.settle();
        // The confirm is still sent without a quote; the server's refusal keeps the screen open.
        assertEquals("M", backend().lastRequest("002016").get("type").getAsString());
        assertEquals("账户冻结中，暂不能延期!", ShadowToast.getTextOfLatestToast());
        assertFalse(deferral.isFinishing());

        backend().setBillFrozen(mobile, false);
        showBill();
        Activity quoted = tapDefer();
        assertEquals(backend().today().plusDays(44).toString(), text(quoted, R.id.tv_deferredconfirm_datenow));
        // Here the quote succeeded first, so only the confirm meets the freeze, and the loan's due
        // date stays unchanged.
        backend().setBillFrozen(mobile, true);
        ShadowToast.reset();
        quoted.findViewById(R.id.sb_deferredconfirm_dateday).performClick();
        AppDriver.settle();
        assertEquals("账户冻结中，暂不能延期!", ShadowToast.getTextOfLatestToast());
        assertFalse(quoted.isFinishing());
        assertEquals(due, loan(mobile).get("returnDate").getAsString());
    }
}
