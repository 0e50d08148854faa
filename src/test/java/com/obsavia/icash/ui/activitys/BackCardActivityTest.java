package com.obsavia.icash.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.obsavia.icash.AppDriver;
import com.obsavia.icash.AppTestCase;
import com.obsavia.icash.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.obsavia.icash.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BackCardActivityTest extends AppTestCase {

    private String mobile;

    @Before
    public void certifiedUser() throws Exception {
        mobile = newMobile();
        signIn(mobile, true);
    }

    /**
     * Appends one character at a time, so the field's text watchers see each keystroke. That is
     * what clears a mobile typed with a leading "2" and groups a card number in fours.
     * CertificationTestCase.type uses setText instead.
     */
    private static void type(Activity screen, int id, String text) {
        EditText field = (EditText) screen.findViewById(id);
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    /** Picks the bank shown first in the bank picker and types the card number and the reserved mobile. */
    private void fillForm(BackCardActivity add, String cardNo) {
        add.findViewById(R.id.layout_backcard_bank).performClick();
        // dialog_tv_right confirms the bank wheel with its first choice shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_right).performClick();
        type(add, R.id.et_backcard_number, cardNo);
        type(add, R.id.et_backcard_mobile, mobile);
    }

    private void sendCodeAndAdd(BackCardActivity add) throws Exception {
        add.findViewById(R.id.btn_backcard_sendcode).performClick();
        settle();
        type(add, R.id.et_backcard_code, backend().lastSmsCode(mobile, "card"));
        add.findViewById(R.id.btn_backcard_add).performClick();
        settle();
    }

    @Test
    public void addCardFromLoanScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanActivity.class);
        intent.putExtra("cash", "1000");
        intent.putExtra("day", "14");
        LoanActivity loan = (LoanActivity) AppDriver.launch(intent);
        loan.findViewById(R.id.layout_loan_card).performClick();
        Intent request = AppDriver.nextStarted();
        // The screen is built directly rather than through AppDriver.launch, so the test keeps the
        // request intent to pass the result back to the loan screen.
        BackCardActivity add = Robolectric.buildActivity(BackCardActivity.class, request).setup().get();

        // With nothing filled in, the bank is the first field checked.
        add.findViewById(R.id.btn_backcard_add).performClick();
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_backcard_mobile, "2");   // a mobile starts with 1: the field clears
        assertEquals("", ((EditText) add.findViewById(R.id.et_backcard_mobile)).getText().toString());
        // An empty card number: the bank and mobile are set, so the number becomes the next field
        // checked.
        fillForm(add, "");
        add.findViewById(R.id.btn_backcard_add).performClick();
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_backcard_number, "6222020200112233445");
        // 19 digits are shown in groups of four, leaving 3 in the last group.
        assertEquals("6222 0202 0011 2233 445", ((EditText) add.findViewById(R.id.et_backcard_number)).getText().toString());

        add.findViewById(R.id.btn_backcard_sendcode).performClick();
        settle();
        Button send = (Button) add.findViewById(R.id.btn_backcard_sendcode);
        // After a send, the button counts down in seconds and stays disabled.
        assertTrue(send.getText().toString().endsWith("秒") && !send.isEnabled());
        String code = backend().lastSmsCode(mobile, "card");
        // Picks a code sure to differ from the real one: "111111" when the real code is "000000",
        // else "000000".
        type(add, R.id.et_backcard_code, code.equals("000000") ? "111111" : "000000");
        add.findViewById(R.id.btn_backcard_add).performClick();
        settle();
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        // A rejected code keeps the form open for another try.
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.et_backcard_code)).setText(code);
        add.findViewById(R.id.btn_backcard_add).performClick();
        settle();
        // Result code 3 is what the test passes to the loan screen's receiveResult.
        assertEquals(3, shadowOf(add).getResultCode());
        shadowOf(loan).receiveResult(request, 3, shadowOf(add).getResultIntent());
        settle();
        // The card row shows the picker's first bank and the last four digits, 3445.
        assertEquals("中国工商银行 储蓄卡 3445", loan.bankCardText.getText().toString());
        JsonArray cards = backend().userSnapshot(mobile).getAsJsonArray("cards");
        assertEquals("6222020200112233445", cards.get(0).getAsJsonObject().get("bankAccount").getAsString());
        assertEquals(mobile, cards.get(0).getAsJsonObject().get("resMobile").getAsString());
    }

    /** The card list can't be had: loading closes and the user is told. */
    @Test
    public void cardListFailureClosesLoading() throws Exception {
        // Every request fails because the backend address points at a closed loopback port.
        whileBackendUnreachable(() -> {
            Robolectric.buildActivity(BackCardItemActivity.class).setup();
            settle();
        });
        // The loading dialog is shut even though the request failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("网络请求异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void manageCardsFromMePage() throws Exception {
        backend().addCard(mobile, "CCB", "中国建设银行", "6217000010001234567");
        Activity me = AppDriver.launch(MindActivity.class);
        me.findViewById(R.id.ll_bank_mind).performClick();
        // The controller is kept so pause().resume() can make the list reload later.
        ActivityController<BackCardItemActivity> controller =
                Robolectric.buildActivity(BackCardItemActivity.class, AppDriver.nextStarted()).setup();
        BackCardItemActivity list = controller.get();
        settle();
        assertTrue(AppDriver.visibleText(list).contains("中国建设银行\n储蓄卡  **** **** **** 4567"));
        // Opened from the "me" page, the list hides its confirm button.
        assertFalse(list.findViewById(R.id.btn_backcard_item_confirm).isShown());

        list.findViewById(R.id.btn_titlebar_photos).performClick();
        BackCardActivity add = Robolectric.buildActivity(BackCardActivity.class, AppDriver.nextStarted()).setup().get();
        fillForm(add, "6222020200112233445");
        sendCodeAndAdd(add);
        assertTrue(add.isFinishing());
        // From the "me" page, adding a card finishes without setting a result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(add).getResultCode());

        // Coming back reloads the list: the seeded card plus the added one make 2.
        controller.pause().resume();
        settle();
        assertEquals(2, ((ListView) list.findViewById(R.id.lv_backcard_item)).getAdapter().getCount());
    }
}
