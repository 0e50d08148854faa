package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the view is absent. Every id here must therefore exist in the
    // inflated layout, or binding stops at that line.
    view = finder.findRequiredView(source, 2131624446, "field 'tvTitlebarTitle'");
    target.tvTitlebarTitle = finder.castView(view, 2131624446, "field 'tvTitlebarTitle'");
    view = finder.findRequiredView(source, 2131624447, "field 'btnTitlebarMenu' and method 'onClick'");
    target.btnTitlebarMenu = finder.castView(view, 2131624447, "field 'btnTitlebarMenu'");
    // Each click listener receives the target. The view is bound to a field and given a listener
    // in the same step.
    view.setOnClickListener(new LoginMenuClickListener(this,target));
    view = finder.findRequiredView(source, 2131624448, "field 'btnTitlebarPhotos'");
    target.btnTitlebarPhotos = finder.castView(view, 2131624448, "field 'btnTitlebarPhotos'");
    view = finder.findRequiredView(source, 2131624449, "field 'tvTitlebarSubmit' and method 'onClick'");
    target.tvTitlebarSubmit = finder.castView(view, 2131624449, "field 'tvTitlebarSubmit'");
    view.setOnClickListener(new LoginForgetPasswordClickListener(this,target));
    view = finder.findRequiredView(source, 2131624445, "field 'rlTitleBar'");
    target.rlTitleBar = finder.castView(view, 2131624445, "field 'rlTitleBar'");
    view = finder.findRequiredView(source, 2131624154, "field 'etLoginAccount'");
    target.etLoginAccount = finder.castView(view, 2131624154, "field 'etLoginAccount'");
    view = finder.findRequiredView(source, 2131624156, "field 'etLoginPsd'");
    target.etLoginPsd = finder.castView(view, 2131624156, "field 'etLoginPsd'");
    view = finder.findRequiredView(source, 2131624157, "field 'loginCbEye' and method 'onClick'");
    target.loginCbEye = finder.castView(view, 2131624157, "field 'loginCbEye'");
    view.setOnClickListener(new LoginPasswordEyeClickListener(this,target));
    view = finder.findRequiredView(source, 2131624160, "field 'etLoginPhoneCodes'");
    target.etLoginPhoneCodes = finder.castView(view, 2131624160, "field 'etLoginPhoneCodes'");
    view = finder.findRequiredView(source, 2131624161, "field 'ivLoginShowCode' and method 'onClick'");
    target.ivLoginShowCode = finder.castView(view, 2131624161, "field 'ivLoginShowCode'");
    view.setOnClickListener(new LoginCaptchaClickListener(this,target));
    view = finder.findRequiredView(source, 2131624158, "field 'rlLoginCode'");
    target.rlLoginCode = finder.castView(view, 2131624158, "field 'rlLoginCode'");
    view = finder.findRequiredView(source, 2131624164, "field 'etLoginSendcode'");
    target.etLoginSendcode = finder.castView(view, 2131624164, "field 'etLoginSendcode'");
    view = finder.findRequiredView(source, 2131624165, "field 'btnLoginSendcode'");
    target.btnLoginSendcode = finder.castView(view, 2131624165, "field 'btnLoginSendcode'");
    view = finder.findRequiredView(source, 2131624162, "field 'rlLoginSendcode'");
    target.rlLoginSendcode = finder.castView(view, 2131624162, "field 'rlLoginSendcode'");
    view = finder.findRequiredView(source, 2131624166, "field 'btnLoginClick' and method 'onClick'");
    target.btnLoginClick = finder.castView(view, 2131624166, "field 'btnLoginClick'");
    view.setOnClickListener(new LoginSubmitClickListener(this,target));
    view = finder.findRequiredView(source, 2131624167, "field 'rlLoginThirdparty'");
    target.rlLoginThirdparty = finder.castView(view, 2131624167, "field 'rlLoginThirdparty'");
    // This view has no field and is looked up only to attach its click listener.
    view = finder.findRequiredView(source, 2131624168, "method 'onClick'");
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
