package com.obsavia.icash.ui.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.obsavia.icash.AppDriver;
import com.obsavia.icash.R;
import com.obsavia.icash.util.EncryptedPrefs;
import com.obsavia.library.base.BaseWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuthenticActivityTest extends CertificationTestCase {

    /** Each row opens only when the rows before it are done, else names the first step missing. */
    @Test
    public void rowsOpenInOrderOnly() throws Exception {
        openHub(0);
        assertEquals("未认证 未认证 未认证 未认证 未认证", states());
        assertFalse(hub.findViewById(R.id.btn_Next).isEnabled());
        // gates[done] is the toast for the first step still missing once `done` steps are
        // complete. With done = 0, each of rows 1 to 4 names the personal identity step.
        String[] gates = {"请先填写个人身份信息", "请先填写职业身份信息", "请先填写紧急联系人信息", "请先填写手机运营商信息"};
        for (int done = 0; done < 4; done++) {
            backend().completeCertification(mobile, done);
            backToHub();
            for (int row = done + 1; row < 5; row++) {
                // A blocked row starts no activity, so nextStarted() is null and
                // AppDriver.launch(null) returns null without looping.
                assertNull(tapRow(row));
                assertEquals(gates[done], toast());
            }
        }
        // Row 0 has no earlier step, so it opens its form.
        assertTrue(tapRow(0) instanceof PersonInfoActivity);

        hub.findViewById(R.id.btn_titlebar_photos).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.close).performClick();
        assertFalse(help.isShowing());
    }

    /** The operator page, Wecash's report, "Next" with the amounts, then Taobao through Wecash. */
    @Test
    public void operatorStepThenNextAndTaobao() throws Exception {
        // With three steps done, row 3 (the operator step) is the first row still to do.
        openHub(3);
        Activity page = tapRow(3);
        assertTrue(page instanceof BaseWebActivity);
        String url = shadowOf((WebView) page.findViewById(R.id.wv_base_web)).getLastLoadedUrl();
        assertEquals("https://open.wecash.net/auth/genui/index.html#login/operator/YOUR_APP_ID/" + mobile, url);
        assertTrue(AppDriver.visibleText(page).contains("手机运营商"));
        // Wecash's page reports the authorisation to the lending backend for the mobile the URL names.
        backend().setOperatorAuthorized(url.substring(url.lastIndexOf('/') + 1), true);
        page.findViewById(R.id.btn_titlebar_menu).performClick();
        backToHub();
        // Four rows are done and only the fifth (Taobao) is not, which enables "Next".
        assertEquals("已认证 已认证 已认证 已认证 未认证", states());
        assertTrue(hub.findViewById(R.id.btn_Next).isEnabled());

        hub.findViewById(R.id.btn_Next).performClick();
        Intent next = AppDriver.nextStarted();
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1000", next.getStringExtra("cash"));
        assertEquals("30", next.getStringExtra("day"));
        assertEquals("90.00元", next.getStringExtra("shouxvfei"));
        assertEquals("910.00元", next.getStringExtra("daozhangjine"));
        // With this flag set, the same tap opens LoanActivity instead of PermissionActivity.
        EncryptedPrefs.getInstance(hub).putBoolean("location_is_first", true);
        hub.findViewById(R.id.btn_Next).performClick();
        next = AppDriver.nextStarted();
        assertEquals(LoanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1000", next.getStringExtra("cash"));

        tapRow(4);
        // The row starts Wecash for a result, so the test reads that request from the hub's shadow
        // to hand the result back.
        ShadowActivity.IntentForResult taobao = shadowOf(hub).getNextStartedActivityForResult();
        Activity wecash = AppDriver.launch(taobao.intent);
        // receiveResult passes the Wecash screen's result code and intent to the hub's
        // onActivityResult.
        shadowOf(hub).receiveResult(taobao.intent, shadowOf(wecash).getResultCode(), shadowOf(wecash).getResultIntent());
        assertEquals("1", EncryptedPrefs.getInstance(hub).getString("taobao"));
        assertTrue(AuthenticActivity.taobaoAuthSuccess);
    }

    /** Opened from the home screen's header, the hub only shows the steps. */
    @Test
    public void headerOpensHubWithoutNext() throws Exception {
        // Four steps are done, so the hub opened from the header shows certified rows.
        home(4).findViewById(R.id.toolbar_user_info_width).performClick();
        Activity shown = AppDriver.launch(AppDriver.nextStarted());
        assertTrue(shown instanceof AuthenticActivity);
        assertEquals(View.GONE, shown.findViewById(R.id.btn_Next).getVisibility());
        assertTrue(AppDriver.visibleText(shown).contains("已认证"));
    }
}
