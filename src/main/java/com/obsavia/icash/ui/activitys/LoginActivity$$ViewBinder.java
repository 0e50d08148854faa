/*
 * Connects the login layout to LoginActivity. bind looks up each view by id and stores it in the
 * matching field of the target. It also attaches a click listener, built from this binder and the
 * target, to each view the activity handles in onClick. unbind later clears those fields. Every
 * lookup goes through findRequiredView, so a layout missing one of these ids fails at bind time,
 * with the quoted field or method text in the error, instead of leaving a null field.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.obsavia.icash.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  /**
   * The one view variable is reused for each id, so every setOnClickListener call must stay
   * directly after the lookup it belongs to; moved further down, it would attach the listener to
   * the next view instead.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    target.tvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    view = finder.findRequiredView(source, R.id.btn_titlebar_menu, "field 'btnTitlebarMenu' and method 'onClick'");
    target.btnTitlebarMenu = finder.castView(view, R.id.btn_titlebar_menu, "field 'btnTitlebarMenu'");
    // The six ids that get a listener in bind are the same six listed in LoginActivity's @OnClick
    // annotation, so adding an id there means adding a listener here too.
    view.setOnClickListener(new LoginMenuClickListener(this,target));
    view = finder.findRequiredView(source, R.id.btn_titlebar_photos, "field 'btnTitlebarPhotos'");
    target.btnTitlebarPhotos = finder.castView(view, R.id.btn_titlebar_photos, "field 'btnTitlebarPhotos'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_submit, "field 'tvTitlebarSubmit' and method 'onClick'");
    target.tvTitlebarSubmit = finder.castView(view, R.id.tv_titlebar_submit, "field 'tvTitlebarSubmit'");
    view.setOnClickListener(new LoginForgetPasswordClickListener(this,target));
    view = finder.findRequiredView(source, R.id.rl_titleBar, "field 'rlTitleBar'");
    target.rlTitleBar = finder.castView(view, R.id.rl_titleBar, "field 'rlTitleBar'");
    // Plain fields such as the input boxes and layout rows are only looked up and cast, and
    // castView fails if the found view does not fit the field's declared type.
    view = finder.findRequiredView(source, R.id.et_loginAccount, "field 'etLoginAccount'");
    target.etLoginAccount = finder.castView(view, R.id.et_loginAccount, "field 'etLoginAccount'");
    view = finder.findRequiredView(source, R.id.et_loginPsd, "field 'etLoginPsd'");
    target.etLoginPsd = finder.castView(view, R.id.et_loginPsd, "field 'etLoginPsd'");
    view = finder.findRequiredView(source, R.id.login_cb_eye, "field 'loginCbEye' and method 'onClick'");
    target.loginCbEye = finder.castView(view, R.id.login_cb_eye, "field 'loginCbEye'");
    view.setOnClickListener(new LoginPasswordEyeClickListener(this,target));
    view = finder.findRequiredView(source, R.id.et_login_phoneCodes, "field 'etLoginPhoneCodes'");
    target.etLoginPhoneCodes = finder.castView(view, R.id.et_login_phoneCodes, "field 'etLoginPhoneCodes'");
    view = finder.findRequiredView(source, R.id.iv_login_showCode, "field 'ivLoginShowCode' and method 'onClick'");
    target.ivLoginShowCode = finder.castView(view, R.id.iv_login_showCode, "field 'ivLoginShowCode'");
    view.setOnClickListener(new LoginCaptchaClickListener(this,target));
    view = finder.findRequiredView(source, R.id.rl_login_code, "field 'rlLoginCode'");
    target.rlLoginCode = finder.castView(view, R.id.rl_login_code, "field 'rlLoginCode'");
    view = finder.findRequiredView(source, R.id.et_login_sendcode, "field 'etLoginSendcode'");
    target.etLoginSendcode = finder.castView(view, R.id.et_login_sendcode, "field 'etLoginSendcode'");
    // No listener is attached to the send-code button here; LoginActivity.initViews gives it its
    // own.
    view = finder.findRequiredView(source, R.id.btn_login_sendcode, "field 'btnLoginSendcode'");
    target.btnLoginSendcode = finder.castView(view, R.id.btn_login_sendcode, "field 'btnLoginSendcode'");
    view = finder.findRequiredView(source, R.id.rl_login_sendcode, "field 'rlLoginSendcode'");
    target.rlLoginSendcode = finder.castView(view, R.id.rl_login_sendcode, "field 'rlLoginSendcode'");
    view = finder.findRequiredView(source, R.id.btn_login_click, "field 'btnLoginClick' and method 'onClick'");
    target.btnLoginClick = finder.castView(view, R.id.btn_login_click, "field 'btnLoginClick'");
    view.setOnClickListener(new LoginSubmitClickListener(this,target));
    view = finder.findRequiredView(source, R.id.rl_login_thirdparty, "field 'rlLoginThirdparty'");
    target.rlLoginThirdparty = finder.castView(view, R.id.rl_login_thirdparty, "field 'rlLoginThirdparty'");
    // This id has no field in the activity, so only the listener is attached and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.to_registration_agreement, "method 'onClick'");
    view.setOnClickListener(new LoginAgreementClickListener(this,target));
  }

  /**
   * Only the fields are cleared, and the click listeners stay on the views. The null fields are
   * what onSmsCodeSent tests before touching the button.
   */
  @Override public void unbind(T target) {
    target.tvTitlebarTitle = null;
    target.btnTitlebarMenu = null;
    target.btnTitlebarPhotos = null;
    target.tvTitlebarSubmit = null;
    target.rlTitleBar = null;
    target.etLoginAccount = null;
    target.etLoginPsd = null;
    target.loginCbEye = null;
    target.etLoginPhoneCodes = null;
    target.ivLoginShowCode = null;
    target.rlLoginCode = null;
    target.etLoginSendcode = null;
    target.btnLoginSendcode = null;
    target.rlLoginSendcode = null;
    target.btnLoginClick = null;
    target.rlLoginThirdparty = null;
  }
}
