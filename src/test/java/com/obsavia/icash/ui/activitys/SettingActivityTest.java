/*
 * Robolectric tests for logging out from SettingActivity and for the password change in
 * AlertPsdActivity, each starting from a newly signed-in account. Logout is checked through
 * UserInfoManager's stored user id, which must become empty, and through the home screen that
 * follows. The password tests fill the three fields with the type helper. They tell screen checks
 * apart from backend refusals by whether a new request was recorded, and finally log in with the
 * changed password.
 */
package com.obsavia.icash.ui.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obsavia.icash.AppDriver;
import com.obsavia.icash.AppTestCase;
import com.obsavia.icash.R;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.ui.widgets.CustomDialogAsApple;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.obsavia.icash.AppDriver.settle;
import static com.obsavia.icash.AppDriver.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: logging out, and changing the password (AlertPsdActivity, 001016). */
public class SettingActivityTest extends AppTestCase {

    /**
     * Reads the current user id; the tests expect an empty string after logout.
     */
    private static String userId() {
        return UserInfoManager.getInstance().getUserInfo().getUserId();
    }

    private static void tap(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        // Each tap settles so that any dialog, toast or started activity is there to check.
        settle();
    }

    /**
     * Fills the old password, the new password and its repeat in that order; the repeat goes into
     * et_alertpsd_oldpsdagain.
     */
    private static void type(Activity activity, String old, String psd, String again) {
        ((TextView) activity.findViewById(R.id.et_alertpsd_oldpsd)).setText(old);
        ((TextView) activity.findViewById(R.id.et_alertpsd_newpsd)).setText(psd);
        ((TextView) activity.findViewById(R.id.et_alertpsd_oldpsdagain)).setText(again);
    }

    /** Cancel only closes the dialog; the confirm button logs out and the home screen shows the guest state. */
    @Test
    public void logOutAfterConfirming() throws Exception {
        String id = signIn(newMobile(), true);
        Activity setting = AppDriver.launch(SettingActivity.class);

        tap(setting, R.id.tv_exit_login);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录吗？", ((TextView) dialog.findViewById(R.id.dialog_tv_content)).getText().toString());
        // dialog_btn_right cancels: the user stays signed in and no activity starts.
        dialog.findViewById(R.id.dialog_btn_right).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertEquals(id, userId());
        assertNull(AppDriver.nextStarted());

        tap(setting, R.id.tv_exit_login);
        dialog = ShadowDialog.getLatestDialog();
        // dialog_btn_left confirms, clearing the user and returning to MainActivity in its guest
        // state.
        dialog.findViewById(R.id.dialog_btn_left).performClick();
        Activity home = AppDriver.follow(setting);
        assertFalse(dialog.isShowing());
        assertEquals("", userId());
        assertEquals(MainActivity.class, home.getClass());
        assertTrue(AppDriver.visibleText(home).contains("立即登录"));
    }

    @Test
    public void logOutOfflineShowsMessage() throws Exception {
        signIn(newMobile(), true);
        Activity setting = AppDriver.launch(SettingActivity.class);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection, and the screen toasts instead of showing the
        // dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(setting, R.id.tv_exit_login);
        assertEquals("网络异常,请检测网络!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Settings -> change password; the success dialog's confirm logs out, and the new password then logs in. */
    @Test
    public void changePasswordThenLogInWithIt() throws Exception {
        String mobile = newMobile();
        signIn(mobile, true);
        Activity setting = AppDriver.launch(SettingActivity.class);
        tap(setting, R.id.tv_alert_password);
        Activity psd = AppDriver.follow(setting);
        assertEquals(AlertPsdActivity.class, psd.getClass());

        // abc12345 is taken as the current password here; passwordChecksAndRefusals shows the
        // backend refusing wrong123 in the same place.
        type(psd, "abc12345", "new12345", "new12345");
        tap(psd, R.id.confirmalert);
        // Success is shown by a CustomDialogAsApple, so the test waits until that dialog is the
        // latest one.
        settleUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomDialogAsApple);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("密码修改成功，请重新登录", ((TextView) dialog.findViewById(R.id.dialog_tv_content)).getText().toString());
        // Its left button logs out and returns home.
        dialog.findViewById(R.id.dialog_btn_left).performClick();
        Activity home = AppDriver.follow(psd);
        assertFalse(dialog.isShowing());
        assertEquals("", userId());
        assertEquals(MainActivity.class, home.getClass());

        Activity login = AppDriver.launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_loginAccount)).setText(mobile);
        ((TextView) login.findViewById(R.id.et_loginPsd)).setText("new12345");
        tap(login, R.id.btn_login_click);
        // Login finishes its activity on success; the new password is accepted and the stored id
        // matches the backend's.
        settleUntil(login::isFinishing);
        assertEquals(MainActivity.class, AppDriver.follow(login).getClass());
        assertEquals(backend().userId(mobile), userId());
    }

    /** The screen's own checks send nothing; the backend refuses a wrong old password and a repeated one. */
    @Test
    public void passwordChecksAndRefusals() throws Exception {
        String id = signIn(newMobile(), true);
        Activity psd = AppDriver.launch(AlertPsdActivity.class);
        // The last 001016 request recorded before any tap; finding the same object later proves
        // the screen sent nothing.
        JsonObject sent = backend().lastRequest("001016");
        String[][] cases = {
                {"abc12345", "", "new12345", "密码不能为空"},
                {"abc12345", "new12345", "new54321", "两次新密码输入不一致"},
                {"abc12345", "abcdefgh", "abcdefgh", "密码为8-20位数字和字母的组合"},
                {"wrong123", "new12345", "new12345", "原密码错误!"},
                {"abc12345", "abc12345", "abc12345", "新密码不能与原密码相同!"},
        };
        for (int i = 0; i < cases.length; i++) {
            type(psd, cases[i][0], cases[i][1], cases[i][2]);
            tap(psd, R.id.confirmalert);
            String expected = cases[i][3];
            settleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(expected, ShadowToast.getTextOfLatestToast());
            // Only the first three cases are checked on the screen; the last two reach the
            // backend, which refuses a wrong old password and a new one equal to the old.
            if (i < 3) {
                assertSame(sent, backend().lastRequest("001016"));
            }
        }
        // The refused requests still carried the signed-in user's id.
        assertEquals(id, backend().lastRequest("001016").get("userId").getAsString());
        // No success dialog appeared, and the user stays signed in.
        assertFalse(ShadowDialog.getLatestDialog() instanceof CustomDialogAsApple);
        assertEquals(id, userId());
    }
}
