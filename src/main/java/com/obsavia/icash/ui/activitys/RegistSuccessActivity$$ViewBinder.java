/*
 * Binds RegistSuccessActivity's eight view fields by resource id and sends clicks on the title-bar
 * menu button and the back button to its onClick. bind has to finish before initViews reads these
 * fields. unbind nulls the same eight fields and leaves the click listeners on the views.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.obsavia.icash.R;

public class RegistSuccessActivity$$ViewBinder<T extends RegistSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids makes binding fail and never
    // leaves a null field behind.
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    target.tvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    view = finder.findRequiredView(source, R.id.btn_titlebar_menu, "field 'btnTitlebarMenu' and method 'onClick'");
    target.btnTitlebarMenu = finder.castView(view, R.id.btn_titlebar_menu, "field 'btnTitlebarMenu'");
    // The debounced listener keeps a quick double tap from calling onClick twice, which would
    // start MainActivity twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_titlebar_photos, "field 'btnTitlebarPhotos'");
    target.btnTitlebarPhotos = finder.castView(view, R.id.btn_titlebar_photos, "field 'btnTitlebarPhotos'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_submit, "field 'tvTitlebarSubmit'");
    target.tvTitlebarSubmit = finder.castView(view, R.id.tv_titlebar_submit, "field 'tvTitlebarSubmit'");
    view = finder.findRequiredView(source, R.id.btn_regist_success_back, "field 'btnRegistSuccessBack' and method 'onClick'");
    target.btnRegistSuccessBack = finder.castView(view, R.id.btn_regist_success_back, "field 'btnRegistSuccessBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_regist_pic, "field 'ivRegistPic'");
    target.ivRegistPic = finder.castView(view, R.id.iv_regist_pic, "field 'ivRegistPic'");
    // Cast to the field's declared TextView type, which is what lets initViews call setText on it.
    view = finder.findRequiredView(source, R.id.iv_regist_text, "field 'ivRegistText'");
    target.ivRegistText = finder.castView(view, R.id.iv_regist_text, "field 'ivRegistText'");
    view = finder.findRequiredView(source, R.id.students_title_bar_rl, "field 'rlTitleBar'");
    target.rlTitleBar = finder.castView(view, R.id.students_title_bar_rl, "field 'rlTitleBar'");
  }

  /**
   * Clears exactly the fields that bind set. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvTitlebarTitle = null;
    target.btnTitlebarMenu = null;
    target.btnTitlebarPhotos = null;
    target.tvTitlebarSubmit = null;
    target.btnRegistSuccessBack = null;
    target.ivRegistPic = null;
    target.ivRegistText = null;
    target.rlTitleBar = null;
  }
}
