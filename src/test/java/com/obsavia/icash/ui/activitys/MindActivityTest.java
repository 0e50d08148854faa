/*
 * Tests the "me" page reached from the home screen, and the about and help pages. openMe waits for
 * the home screen's account load, because the rows of the "me" page, such as the bank card row,
 * lead to different screens depending on the loaded account. Each row is checked by tapping it and
 * reading the class of the screen it starts.
 */
package com.obsavia.icash.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.obsavia.icash.AppDriver;
import com.obsavia.icash.AppTestCase;
import com.obsavia.icash.R;
import com.obsavia.icash.service.UserInfoManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.obsavia.icash.AppDriver.settle;
import static com.obsavia.icash.AppDriver.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The "me" page (MindActivity) and the about and help pages it opens. */
public class MindActivityTest extends AppTestCase {

    /** Home -> "me", once the home screen has the account (001003). */
    private static Activity openMe() throws Exception {
        Activity home = AppDriver.launch(MainActivity.class);
        // Opening the page before the account load finishes would show a state that is not yet
        // settled.
        settleUntil(() -> !TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getIsCheckedIDCard()));
        home.findViewById(R.id.img_mine).performClick();
        Activity me = AppDriver.follow(home);
        assertEquals(MindActivity.class, me.getClass());
        return me;
    }

    /** Taps the row; the screen it starts. */
    private static Intent tap(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        settle();
        return AppDriver.nextStarted();
    }

    private static String screen(Intent intent) {
        // The row must start a screen; a null intent throws here.
        return intent.getComponent().getClassName();
    }

    @Test
    public void meShowsAccountAndOpensEachRow() throws Exception {
        String mobile = newMobile();
        signIn(mobile, true);
        Activity me = openMe();
        settle();
        // With no cards, the page must not show the server error toast.
        assertFalse(ShadowToast.showedToast(me.getString(R.string.server_error) + "!"));   // no cards: no cardList
        String shown = AppDriver.visibleText(me);
        // The number is masked: the first three digits, "****", then everything from index 7,
        // which is the last four digits of an 11-digit number.
        assertTrue(shown, shown.contains(mobile.substring(0, 3) + "****" + mobile.substring(7)) && shown.contains("已认证"));
        assertEquals(BackCardActivity.class.getName(), screen(tap(me, R.id.ll_bank_mind)));

        backend().addCard(mobile, "ICBC", "中国工商银行", "6222020200112233445");
        me = openMe();
        // Until the loaded card count is 1, the bank row would still open BackCardActivity.
        settleUntil(() -> UserInfoManager.getInstance().getUserInfo().getBackCardItem() == 1);
        Intent cards = tap(me, R.id.ll_bank_mind);
        assertEquals(BackCardItemActivity.class.getName(), screen(cards));
        // The cards screen gets backcard=true, and the coupons screen gets the request code it
        // should use.
        assertTrue(cards.getBooleanExtra("backcard", false));
        Intent coupons = tap(me, R.id.ll_coupon_mind);
        assertEquals(CouponActivity.class.getName(), screen(coupons));
        assertEquals("001017", coupons.getStringExtra("server_coupon"));
        assertEquals(BorrowingRecordsActivity.class.getName(), screen(tap(me, R.id.ll_recording_mind)));
        assertEquals(ShareActivity.class.getName(), screen(tap(me, R.id.ll_share_mind)));
        assertEquals(AboutAsActivity.class.getName(), screen(tap(me, R.id.ll_appraise_mind)));
        assertEquals(HelpActivity.class.getName(), screen(tap(me, R.id.ll_help_mind)));
        assertEquals(SettingActivity.class.getName(), screen(tap(me, R.id.iv_titlebar_otherphone)));
        me.findViewById(R.id.iv_titlebarleft).performClick();
        // The back arrow finishes the page.
        assertTrue(me.isFinishing());
    }

    @Test
    public void uncheckedUserGoesToRealNameFirst() throws Exception {
        signIn(newMobile(), false);
        Activity me = openMe();
        assertTrue(AppDriver.visibleText(me).contains("未认证"));
        // For a user who is not verified, the bank row leads to real-name verification instead of
        // the cards.
        assertEquals(RegistAuthenActivity.class.getName(), screen(tap(me, R.id.ll_bank_mind)));
    }

    @Test
    public void aboutShowsVersionAndDials() throws Exception {
        Activity about = AppDriver.launch(AboutAsActivity.class);
        assertEquals("ver1.0.0", ((TextView) about.findViewById(R.id.tv_aboutus_version)).getText().toString());
        Intent dial = tap(about, R.id.tv_aboutas_phone);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number dialled is the one shown, prefixed with "tel:".
        assertEquals("tel:" + ((TextView) about.findViewById(R.id.tv_aboutas_phone)).getText(), dial.getDataString());
    }

    @Test
    public void helpListsEntries() throws Exception {
        Activity help = AppDriver.launch(HelpActivity.class);
        ListView list = (ListView) help.findViewById(R.id.lv_help);
        String[] titles = help.getResources().getStringArray(R.array.help_titles);
        // There is one row for each title in the help_titles array.
        assertEquals(titles.length, list.getAdapter().getCount());
        assertTrue(AppDriver.visibleText(help).contains(titles[0]));
    }
}
