/*
 * Wires RegistAuthenActivity's view fields to the views of its inflated layout and sends clicks on
 * four of those views to the activity's single onClick method. bind looks up each view by resource
 * id through the Finder, casts it to the field's declared type and stores it on the target. unbind
 * later clears the same fourteen fields, so the activity stops holding the views. bind must run
 * before the activity reads any of these fields, and the click listeners stay on the views because
 * unbind does not remove them.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.obsavia.icash.R;

public class RegistAuthenActivity$$ViewBinder<T extends RegistAuthenActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks one of these ids makes binding fail
   * instead of leaving a field null. The quoted text names the field, and any method, for that
   * failure's message.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    target.tvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    view = finder.findRequiredView(source, R.id.btn_titlebar_menu, "field 'btnTitlebarMenu' and method 'onClick'");
    target.btnTitlebarMenu = finder.castView(view, R.id.btn_titlebar_menu, "field 'btnTitlebarMenu'");
    // DebouncingOnClickListener ignores repeat clicks that arrive right after the first one, so a
    // quick double tap reaches onClick once. It passes the clicked view along so that onClick can
    // switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_titlebar_photos, "field 'btnTitlebarPhotos'");
    target.btnTitlebarPhotos = finder.castView(view, R.id.btn_titlebar_photos, "field 'btnTitlebarPhotos'");
    // Only this image view and the back-side one after it get click listeners. The two similarly
    // named image views bound further down are stored as fields only.
    view = finder.findRequiredView(source, R.id.iv_regist_sfzzm, "field 'ivRegistSfzzm' and method 'onClick'");
    target.ivRegistSfzzm = finder.castView(view, R.id.iv_regist_sfzzm, "field 'ivRegistSfzzm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_register_sfzfm, "field 'ivRegisterSfzfm' and method 'onClick'");
    target.ivRegisterSfzfm = finder.castView(view, R.id.iv_register_sfzfm, "field 'ivRegisterSfzfm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.et_regist_authen_name, "field 'etRegistAuthenName'");
    target.etRegistAuthenName = finder.castView(view, R.id.et_regist_authen_name, "field 'etRegistAuthenName'");
    view = finder.findRequiredView(source, R.id.et_regist_authen_cardid, "field 'etRegistAuthenCardid'");
    target.etRegistAuthenCardid = finder.castView(view, R.id.et_regist_authen_cardid, "field 'etRegistAuthenCardid'");
    view = finder.findRequiredView(source, R.id.tv_regist_authen_remind, "field 'tvRegistAuthenRemind'");
    target.tvRegistAuthenRemind = finder.castView(view, R.id.tv_regist_authen_remind, "field 'tvRegistAuthenRemind'");
    // The commit button shares the same onClick, so every click target in this binder goes through
    // one switch in the activity.
    view = finder.findRequiredView(source, R.id.btn_regist_authen_commit, "field 'btnRegistAuthenCommit' and method 'onClick'");
    target.btnRegistAuthenCommit = finder.castView(view, R.id.btn_regist_authen_commit, "field 'btnRegistAuthenCommit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    // layoutContent is the view the activity returns from getContentView.
    view = finder.findRequiredView(source, R.id.students_register_authen_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.students_register_authen_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.ll_regist_infoswitch, "field 'llRegistInfoswitch'");
    target.llRegistInfoswitch = finder.castView(view, R.id.ll_regist_infoswitch, "field 'llRegistInfoswitch'");
    view = finder.findRequiredView(source, R.id.iv_regist_sfzzm_1, "field 'ivRegistSfzzm1'");
    target.ivRegistSfzzm1 = finder.castView(view, R.id.iv_regist_sfzzm_1, "field 'ivRegistSfzzm1'");
    view = finder.findRequiredView(source, R.id.iv_register_sfzfm_1, "field 'ivRegisterSfzfm1'");
    target.ivRegisterSfzfm1 = finder.castView(view, R.id.iv_register_sfzfm_1, "field 'ivRegisterSfzfm1'");
    // The title bar container is bound last, but initViews colours it, so the order within bind
    // does not matter as long as bind finishes first.
    view = finder.findRequiredView(source, R.id.students_title_bar_rl, "field 'rlTitleBar'");
    target.rlTitleBar = finder.castView(view, R.id.students_title_bar_rl, "field 'rlTitleBar'");
  }

  /**
   * Nulls exactly the fourteen fields that bind sets. A field added to bind also has to be cleared
   * here, or the activity keeps a reference to a view after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvTitlebarTitle = null;
    target.btnTitlebarMenu = null;
    target.btnTitlebarPhotos = null;
    target.ivRegistSfzzm = null;
    target.ivRegisterSfzfm = null;
    target.etRegistAuthenName = null;
    target.etRegistAuthenCardid = null;
    target.tvRegistAuthenRemind = null;
    target.btnRegistAuthenCommit = null;
    target.layoutContent = null;
    target.llRegistInfoswitch = null;
    target.ivRegistSfzzm1 = null;
    target.ivRegisterSfzfm1 = null;
    target.rlTitleBar = null;
  }
}
