/*
 * Connects ShareActivity to the views of its inflated layout. bind looks up each required view by
 * id, casts four of them into the matching activity fields, and attaches a listener object to the
 * five clickable ids. unbind clears those four fields again. bind must run before the activity
 * reads any of the fields.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.obsavia.icash.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    target.tvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    // The description string names both the field and the click method, so a missing view is
    // reported with both of the uses that depend on it.
    view = finder.findRequiredView(source, R.id.btn_titlebar_menu, "field 'btnTitlebarMenu' and method 'onClick'");
    target.btnTitlebarMenu = finder.castView(view, R.id.btn_titlebar_menu, "field 'btnTitlebarMenu'");
    view.setOnClickListener(new ShareMenuClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_titlebar_photos, "field 'btnTitlebarPhotos' and method 'onClick'");
    target.btnTitlebarPhotos = finder.castView(view, R.id.btn_titlebar_photos, "field 'btnTitlebarPhotos'");
    view.setOnClickListener(new SharePhotosClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_titleBar, "field 'rlTitleBar'");
    target.rlTitleBar = finder.castView(view, R.id.rl_titleBar, "field 'rlTitleBar'");
    // The sharing ids only get a listener and no field, which is why unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.wechat, "method 'onClick'");
    view.setOnClickListener(new ShareWechatClickListener(this, target));
    view = finder.findRequiredView(source, R.id.wechat_moments, "method 'onClick'");
    view.setOnClickListener(new ShareWechatMomentsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.qq, "method 'onClick'");
    view.setOnClickListener(new ShareQqClickListener(this, target));
  }

  /**
   * Only the four bound fields are cleared here; the click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.tvTitlebarTitle = null;
    target.btnTitlebarMenu = null;
    target.btnTitlebarPhotos = null;
    target.rlTitleBar = null;
  }
}
