/*
 * Drives the login screen, reached through the splash screen. It covers password login,
 * registration by SMS code, the checks on each field, the forgotten-password screen and the
 * registration agreement. The graphic captcha is read from CaptchaGenerator's singleton and SMS
 * codes from the backend, so each test types what a user would have been shown. Ordinary taps go
 * through click, which settles afterwards. The SMS send instead goes through answer, which spins
 * the main looper for about a second of real time without moving its clock, so the countdown can
 * be checked from its first value.
 */
package com.obsavia.icash.ui.activitys;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obsavia.icash.AppDriver;
import com.obsavia.icash.AppTestCase;
import com.obsavia.icash.R;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.util.CaptchaGenerator;
import com.obsavia.icash.util.EncryptedPrefs;
import com.obsavia.library.base.BaseWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.obsavia.icash.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen's jobs, reached as the app reaches it: Splash -> Login (the signing check refuses). */
public class LoginActivityTest extends AppTestCase {

    private static LoginActivity openLogin() throws Exception {
        // The cast fails unless the splash screen goes straight on to LoginActivity.
        return (LoginActivity) AppDriver.launch(SplashActivity.class);
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) throws Exception {
        // Settling after each tap lets the screen's backend call and its toast finish before the
        // assertions run.
        a.findViewById(id).performClick();
        settle();
    }

    /** Types the account and moves on to the password field, as a user does. */
    private static void enterAccount(LoginActivity login, String mobile) throws Exception {
        // Focus enters and then leaves the account field, so the screen's check on the mobile runs
        // when the field is left.
        login.findViewById(R.id.et_loginAccount).requestFocus();
        type(login, R.id.et_loginAccount, mobile);
        login.findViewById(R.id.et_loginPsd).requestFocus();
        settle();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Runs the main looper without moving its clock while the backend answers (the countdown stays put). */
    private static void answer() throws Exception {
        // 40 rounds of 25 ms give the backend about one second of real time, while idle() runs
        // only the tasks already due.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Switches an unregistered mobile to the register form and gets its SMS code. */
    private static LoginActivity registerForm(String mobile) throws Exception {
        LoginActivity login = openLogin();
        enterAccount(login, mobile);
        // The current graphic captcha is typed so that the send request passes its check.
        type(login, R.id.et_login_phoneCodes, CaptchaGenerator.getInstance().getCode());
        login.findViewById(R.id.btn_login_sendcode).performClick();
        answer();
        return login;
    }

    @Test
    public void loginWithPasswordSavesUserAndOpensRealNameRegistration() throws Exception {
        String mobile = newMobile();
        backend().addUser(mobile, "abc12345");
        LoginActivity login = openLogin();
        type(login, R.id.et_loginAccount, mobile);
        type(login, R.id.et_loginPsd, "abc12345");
        click(login, R.id.btn_login_click);

        // This user has no identity set, so a successful login moves on to real-name registration
        // and finishes the login screen.
        assertEquals("登录成功!", toast());
        Activity next = AppDriver.follow(login);
        assertEquals(RegistAuthenActivity.class, next.getClass());
        assertTrue(login.isFinishing());
        // Login stores the user id in UserInfoManager and a login time in the encrypted
        // preferences, and it reports location action 1.
        assertEquals(backend().userId(mobile), UserInfoManager.getInstance().getUserInfo().getUserId());
        assertNotNull(EncryptedPrefs.getInstance(login).getString("logintime"));
        JsonObject location = backend().userSnapshot(mobile).getAsJsonObject("location");
        assertEquals("1", location.get("action").getAsString());
    }

    @Test
    public void wrongPasswordShowsBackendMessageThenCaptchaIsAsked() throws Exception {
        String mobile = newMobile();
        backend().addUser(mobile, "abc12345");
        // With an identity on file, a successful login here leads to the main screen rather than
        // to real-name registration.
        backend().setIdentity(mobile, "张三", "11010519491231002X");
        LoginActivity login = openLogin();
        // The captcha row stays hidden until a login fails; after that the captcha is required.
        assertFalse(shown(login, R.id.rl_login_code));
        type(login, R.id.et_loginAccount, mobile);
        type(login, R.id.et_loginPsd, "abc99999");
        click(login, R.id.btn_login_click);
        assertEquals("密码错误!", toast());
        assertTrue(shown(login, R.id.rl_login_code));
        assertNull(AppDriver.nextStarted());

        type(login, R.id.et_loginPsd, "abc12345");
        type(login, R.id.et_login_phoneCodes, "zzzz");
        click(login, R.id.btn_login_click);
        // A wrong captcha is refused even with the right password.
        assertEquals("图形验证码错误!", toast());

        type(login, R.id.et_login_phoneCodes, CaptchaGenerator.getInstance().getCode());
        click(login, R.id.btn_login_click);
        assertEquals(MainActivity.class, AppDriver.follow(login).getClass());
    }

    @Test
    public void leavingAccountFieldChecksMobileAndSwitchesForm() throws Exception {
        String registered = newMobile();
        backend().addUser(registered, "abc12345");
        LoginActivity login = openLogin();

        // An unregistered mobile switches the form to registration and shows the SMS and captcha
        // rows; a registered one switches it back after the 001004 lookup.
        enterAccount(login, newMobile());
        assertEquals("该手机号尚未注册!", toast());
        assertEquals("注册", ((Button) login.findViewById(R.id.btn_login_click)).getText().toString());
        assertTrue(shown(login, R.id.rl_login_sendcode) && shown(login, R.id.rl_login_code));

        enterAccount(login, registered);
        assertEquals(registered, backend().lastRequest("001004").get("mobile").getAsString());
        assertEquals("登录", ((Button) login.findViewById(R.id.btn_login_click)).getText().toString());
        assertFalse(shown(login, R.id.rl_login_sendcode) || shown(login, R.id.rl_login_code));
    }

    @Test
    public void registerWithSmsCodeLeadsToRealNameRegistration() throws Exception {
        String mobile = newMobile();
        LoginActivity login = registerForm(mobile);
        Button send = (Button) login.findViewById(R.id.btn_login_sendcode);
        assertEquals("验证码已发送!", toast());
        // The countdown reads 60秒 at once and 59秒 after one second of looper time; after 60
        // seconds more it has run out, and the button reads 重新获取 and is enabled again.
        assertEquals("60秒", send.getText().toString());
        assertFalse(send.isEnabled());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59秒", send.getText().toString());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("重新获取", send.getText().toString());
        assertTrue(send.isEnabled());

        // Registration logs the user in, stores the id and sets the first_regist_success flag.
        type(login, R.id.et_login_sendcode, backend().lastSmsCode(mobile));
        type(login, R.id.et_loginPsd, "abc12345");
        click(login, R.id.btn_login_click);
        assertEquals("注册成功!", toast());
        assertEquals(RegistAuthenActivity.class, AppDriver.follow(login).getClass());
        assertEquals(backend().userId(mobile), UserInfoManager.getInstance().getUserInfo().getUserId());
        assertTrue(EncryptedPrefs.getInstance(login).getBoolean("first_regist_success", false));
    }

    @Test
    public void registerRefusesWrongSmsCodeAndRegisteredMobile() throws Exception {
        String mobile = newMobile();
        LoginActivity login = registerForm(mobile);
        String code = backend().lastSmsCode(mobile);
        type(login, R.id.et_loginPsd, "abc12345");
        // Picks a six-digit code that differs from the one sent.
        type(login, R.id.et_login_sendcode, code.equals("123456") ? "654321" : "123456");
        click(login, R.id.btn_login_click);
        assertEquals("短信验证码错误或已失效!", toast());
        assertNull(AppDriver.nextStarted());

        // The mobile is registered elsewhere while this form still shows registration.
        backend().addUser(mobile, "xyz98765");
        // With the right code, the server now reports the mobile as registered: the screen
        // switches to login mode, starts nothing and leaves the user id empty.
        type(login, R.id.et_login_sendcode, code);
        click(login, R.id.btn_login_click);
        assertEquals("该手机号已注册，请直接登录!", toast());
        assertTrue(login.isLoginMode);
        assertEquals("登录", ((Button) login.findViewById(R.id.btn_login_click)).getText().toString());
        assertNull(AppDriver.nextStarted());
        assertEquals("", UserInfoManager.getInstance().getUserInfo().getUserId());
    }

    @Test
    public void formChecksShowTheirMessages() throws Exception {
        LoginActivity login = openLogin();
        Button submit = (Button) login.findViewById(R.id.btn_login_click);
        // Submit stays disabled until the required fields hold text.
        assertFalse(submit.isEnabled());

        // Leaving the field with the 5-digit 13800 gives one message, while 138-0000-00 is only
        // caught at submit, with the slightly different 请输入正确的手机号码!.
        enterAccount(login, "13800");
        assertEquals("请输入正确的手机号!", toast());
        type(login, R.id.et_loginAccount, "138-0000-00");
        type(login, R.id.et_loginPsd, "abc12345");
        assertTrue(submit.isEnabled());
        click(login, R.id.btn_login_click);
        assertEquals("请输入正确的手机号码!", toast());

        // The 7-character password gets the length message once focus leaves the password field.
        type(login, R.id.et_loginPsd, "abc1234");
        login.findViewById(R.id.et_loginAccount).requestFocus();
        settle();
        assertEquals("密码长度为8~20位!", toast());

        // In registration mode, submit also needs an SMS code; 12345678 has no letters and is
        // refused as a password.
        enterAccount(login, newMobile());
        type(login, R.id.et_loginPsd, "12345678");
        assertFalse(submit.isEnabled());
        type(login, R.id.et_login_sendcode, "1234");
        assertTrue(submit.isEnabled());
        click(login, R.id.btn_login_click);
        assertEquals("请输入8-20位数字与字母组合的密码!", toast());
        // A wrong captcha stops the SMS send.
        type(login, R.id.et_login_phoneCodes, "zzzz");
        click(login, R.id.btn_login_sendcode);
        assertEquals("图形验证码错误!", toast());

        click(login, R.id.tv_titlebar_submit);
        Activity forget = AppDriver.follow(login);
        // The forgotten-password screen rejects a 7-digit mobile before sending, a missing code on
        // submit and a letters-only password.
        type(forget, R.id.et_forgetpsd_mobile, "1380000");
        click(forget, R.id.btn_forgetpsd_sendcode);
        assertEquals("请输入正确的手机号!", toast());
        type(forget, R.id.et_forgetpsd_mobile, "13800001111");
        type(forget, R.id.et_forgetpsd_psd, "abc12345");
        click(forget, R.id.btn_forgetpsd_submit);
        assertEquals("请输入正确的验证码!", toast());
        type(forget, R.id.et_forgetpsd_code, "1234");
        type(forget, R.id.et_forgetpsd_psd, "abcdefgh");
        click(forget, R.id.btn_forgetpsd_submit);
        assertEquals("请输入8-20位数字与字母组合的密码!", toast());
    }

    @Test
    public void forgottenPasswordThenNewPasswordLogsIn() throws Exception {
        String mobile = newMobile();
        backend().addUser(mobile, "abc12345");
        LoginActivity login = openLogin();
        click(login, R.id.tv_titlebar_submit);
        Activity forget = AppDriver.follow(login);
        assertEquals(ForgetPsdActivity.class, forget.getClass());

        type(forget, R.id.et_forgetpsd_mobile, mobile);
        // The send button is disabled once a code goes out.
        click(forget, R.id.btn_forgetpsd_sendcode);
        assertFalse(forget.findViewById(R.id.btn_forgetpsd_sendcode).isEnabled());
        type(forget, R.id.et_forgetpsd_code, backend().lastSmsCode(mobile));
        type(forget, R.id.et_forgetpsd_psd, "xyz98765");
        click(forget, R.id.btn_forgetpsd_submit);
        assertEquals("密码重置成功，请重新登录!", toast());
        assertTrue(forget.isFinishing());

        // The old password now fails, and after that failure the captcha is required, so it is
        // typed along with the new password.
        type(login, R.id.et_loginAccount, mobile);
        type(login, R.id.et_loginPsd, "abc12345");
        click(login, R.id.btn_login_click);
        assertEquals("密码错误!", toast());
        type(login, R.id.et_loginPsd, "xyz98765");
        type(login, R.id.et_login_phoneCodes, CaptchaGenerator.getInstance().getCode());
        click(login, R.id.btn_login_click);
        assertEquals(RegistAuthenActivity.class, AppDriver.follow(login).getClass());
    }

    @Test
    public void agreementOpensFromItsAsset() throws Exception {
        LoginActivity login = openLogin();
        enterAccount(login, newMobile());
        click(login, R.id.to_registration_agreement);
        Activity web = AppDriver.follow(login);
        assertEquals(BaseWebActivity.class, web.getClass());
        assertTrue(AppDriver.visibleText(web).contains("用户注册协议"));
        // The web view loads the agreement from the app's assets.
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.wv_base_web)).getLastLoadedUrl();
        assertEquals("file:///android_asset/registrationAgreement.html", url);
        // open throws IOException if the asset is missing, so this line also checks that the file
        // ships with the app.
        web.getAssets().open("registrationAgreement.html").close();
    }
}
