/*
 * Robolectric tests for the ID-card registration screen, opened for a newly signed-in account with
 * the camera granted. The scan helper taps a card side, checks that the ID-card scanner was
 * started for that side, and feeds back a result Intent with the side and image bytes; commit taps
 * the submit button. The tests cover a full registration leading to RegistSuccessActivity and
 * MainActivity, the front-then-back order, and an unreadable front. They also cover bad typed
 * values, an upload the backend refuses, leaving, and a denied camera.
 */
package com.obsavia.icash.ui.activitys;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.megvii.idcardlib.IDCardScanActivity;
import com.obsavia.icash.AppDriver;
import com.obsavia.icash.AppTestCase;
import com.obsavia.icash.R;
import com.obsavia.icash.ui.widgets.LoadingDialog;
import com.obsavia.icash.util.EncryptedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.FaceIdStandIn;

import static com.obsavia.icash.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegistAuthenActivityTest extends AppTestCase {

    /**
     * Static, so the counter keeps rising across the tests of one run and each newIdNumber
     * differs; its three digits complete the 17-digit body.
     */
    private static int serial = 100;
    private String mobile;
    private RegistAuthenActivity screen;

    @Before
    public void openScreen() throws Exception {
        // Each test gets its own account, signed in before the screen is launched.
        mobile = newMobile();
        signIn(mobile, false);
        // The camera is granted up front so card taps start the scanner; the denial test revokes
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen = (RegistAuthenActivity) AppDriver.launch(RegistAuthenActivity.class);
    }

    /** A valid ID number (check digit included) that no other test uses. */
    private static String newIdNumber() {
        // The first call in a run gives the body 11010119851120101.
        String body = "11010119851120" + (++serial);
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        // Each of the 17 digits is multiplied by its weight and summed; for that first body the
        // sum is 145.
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * weights[i];
        }
        // The sum modulo 11 indexes the check-character string: 145 % 11 = 2 gives X, so the first
        // number is 11010119851120101X.
        return body + "10X98765432".charAt(sum % 11);
    }

    /** Taps a card side; the licensed scanner would answer with the side and the image bytes. */
    private void scan(int view, int side, byte[] image) throws Exception {
        screen.findViewById(view).performClick();
        settle();
        Intent request = AppDriver.nextStarted();
        assertEquals(IDCardScanActivity.class.getName(), request.getComponent().getClassName());
        // The side extra must be 0 for the front and 1 for the back, as scanBoth passes them.
        assertEquals(side, request.getIntExtra("side", -1));
        Intent data = new Intent().putExtra("side", side).putExtra("idcardImg", image);
        // receiveResult delivers the data for the exact Intent the screen started, so its
        // onActivityResult sees the scanner's answer.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, data);
        settleCalls();
    }

    private void scanBoth(String name, String id) throws Exception {
        scan(R.id.iv_regist_sfzzm, 0, FaceIdStandIn.idCardImage(name, id));
        scan(R.id.iv_register_sfzfm, 1, FaceIdStandIn.idCardBackImage("北京市公安局", "2010.01.01-2030.01.01"));
    }

    /** Lets the backend and Face++ calls finish: settles until the screen's loading dialog is gone (slow machines). */
    private static void settleCalls() throws Exception {
        settle();
        // After the first settle, up to five more run while a LoadingDialog is the latest dialog
        // and still showing; after that the caller's assertions run whatever the state.
        for (int i = 0; i < 5 && ShadowDialog.getLatestDialog() instanceof LoadingDialog
                && ShadowDialog.getLatestDialog().isShowing(); i++) {
            settle();
        }
    }

    private String text(int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    private void commit() throws Exception {
        screen.findViewById(R.id.btn_regist_authen_commit).performClick();
        settleCalls();
    }

    @Test
    public void scannedCardRegistersTheUserAndLeadsHome() throws Exception {
        // The screen raises this toast on launch, before any scan.
        assertEquals("抱歉，安卓注册认证校验失败 请核对身份证信息", ShadowToast.getTextOfLatestToast());
        String id = newIdNumber();
        scanBoth("张三", id);
        // The recognised name and ID number fill the two edit fields.
        assertEquals("张三", text(R.id.et_regist_authen_name));
        assertEquals(id, text(R.id.et_regist_authen_cardid));

        commit();
        assertEquals("注册信息提交成功!", ShadowToast.getTextOfLatestToast());
        JsonObject user = backend().userSnapshot(mobile);
        // The backend holds the name, the ID number and the checked flag 1 for the account.
        assertEquals(user.toString(), "张三|" + id + "|1", user.get("name").getAsString() + "|"
                + user.get("IDCard").getAsString() + "|" + user.get("isCheckedIDCard").getAsString());
        // The checked flag is also stored in EncryptedPrefs.
        assertEquals("1", EncryptedPrefs.getInstance(screen).getString("isCheckedIDCard"));
        Activity success = AppDriver.follow(screen);
        assertTrue(success instanceof RegistSuccessActivity);

        success.findViewById(R.id.btn_regist_success_back).performClick();
        assertTrue(AppDriver.follow(success) instanceof MainActivity);
        // After leaving the success screen, the ID number is in EncryptedPrefs too.
        assertEquals(id, EncryptedPrefs.getInstance(screen).getString("IDCard"));
    }

    /** The form as resetState leaves it: recognised info hidden, both scans to be done again. */
    private void assertReset() throws Exception {
        // The reminder shows and the recognised-info block is hidden; commit then asks for the
        // front again, the first check it makes.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_regist_authen_remind).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_regist_infoswitch).getVisibility());
        commit();
        assertEquals("请扫描身份证正面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commitAndBackSideWaitForTheScansInOrder() throws Exception {
        // Commit with no scans asks for the front, and the back side refuses to start a scanner
        // until the front exists.
        commit();
        assertEquals("请扫描身份证正面", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.iv_register_sfzfm).performClick();
        settle();
        assertEquals("请您先上传正面身份证照", ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.nextStarted());
        scan(R.id.iv_regist_sfzzm, 0, FaceIdStandIn.idCardImage("张三", newIdNumber()));
        // With only the front scanned, commit moves on to asking for the back.
        commit();
        assertEquals("请扫描身份证反面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreadableCardShowsFaceIdMessageAndKeepsCommitWaiting() throws Exception {
        // A blank 16x10 JPEG carries no card, so recognition fails and the info block stays
        // hidden.
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(16, 10, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        scan(R.id.iv_regist_sfzzm, 0, jpeg.toByteArray());
        assertEquals("请重新扫描身份证!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_regist_infoswitch).getVisibility());
        scan(R.id.iv_register_sfzfm, 1, FaceIdStandIn.idCardBackImage("北京市公安局", "2010.01.01-2030.01.01"));
        // Commit refuses while the front still counts as being verified, even though the back was
        // scanned.
        commit();
        assertEquals("上传的身份证照正在校验请稍等", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void malformedNameAndIdAreFlaggedAndRefusedByTheBackend() throws Exception {
        scanBoth("张三", newIdNumber());
        EditText name = (EditText) screen.findViewById(R.id.et_regist_authen_name);
        EditText id = (EditText) screen.findViewById(R.id.et_regist_authen_cardid);
        name.setText("Zhang");
        // setText does not move focus, so the focus-loss listener is called by hand to run the
        // field checks.
        name.getOnFocusChangeListener().onFocusChange(name, false);
        assertEquals("请填写正确的姓名", ShadowToast.getTextOfLatestToast());
        id.setText("12345");
        id.getOnFocusChangeListener().onFocusChange(id, false);
        assertEquals("请填写正确的身份证号码", ShadowToast.getTextOfLatestToast());

        // The edited values are still submitted; the backend refuses the name, leaves IDCard empty
        // and the flag 0, and the form resets.
        commit();
        assertEquals("请输入正确的姓名!", ShadowToast.getTextOfLatestToast());
        JsonObject user = backend().userSnapshot(mobile);
        assertEquals(user.toString(), "|0", user.get("IDCard").getAsString() + "|" + user.get("isCheckedIDCard").getAsString());
        assertReset();
    }

    @Test
    public void refusedUploadResetsTheForm() throws Exception {
        scanBoth("张三", newIdNumber());
        // A second valid number, different from the scanned one, is typed over the card's.
        String typed = newIdNumber();
        ((EditText) screen.findViewById(R.id.et_regist_authen_cardid)).setText(typed);
        commit();
        assertEquals("身份证信息与实名信息不一致!", ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.nextStarted());
        JsonObject user = backend().userSnapshot(mobile);
        // The backend keeps the typed number with flag 0 and no images, and no next screen starts.
        assertEquals(user.toString(), typed + "|0|[]", user.get("IDCard").getAsString() + "|"
                + user.get("isCheckedIDCard").getAsString() + "|" + user.get("images"));
        assertReset();
    }

    @Test
    public void leavingAsksForConfirmation() throws Exception {
        screen.findViewById(R.id.btn_titlebar_menu).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的资料尚未提交，确认现在离开？", ((TextView) dialog.findViewById(R.id.dialog_tv_content)).getText().toString());
        // dialog_btn_right dismisses the dialog and keeps the screen.
        dialog.findViewById(R.id.dialog_btn_right).performClick();
        assertFalse(dialog.isShowing() || screen.isFinishing());

        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // On the back-key dialog, dialog_btn_left finishes the screen.
        dialog.findViewById(R.id.dialog_btn_left).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deniedCameraShowsTheRationaleAndScansNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        screen.findViewById(R.id.iv_regist_sfzzm).performClick();
        settle();
        // The revoked camera makes the tap request it, and consuming that start keeps the later
        // null check about scanner starts only.
        AppDriver.nextStarted(); // the system's permission prompt
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        settle();
        // No scanner starts, and the rationale dialog shows the library's permission-denied text.
        assertNull(AppDriver.nextStarted());
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        assertEquals(screen.getString(R.string.library_permission_denied),
                ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        screen.findViewById(R.id.iv_register_sfzfm).performClick();
        // The front was never scanned, so the back still refuses.
        assertEquals("请您先上传正面身份证照", ShadowToast.getTextOfLatestToast());
    }
}
