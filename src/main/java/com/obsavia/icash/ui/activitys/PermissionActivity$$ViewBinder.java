/*
 * Binds PermissionActivity's title bar, icon, reminder text and confirm button, then nulls them on
 * unbind. The menu button and the confirm button both forward to onClick(View) through debounced
 * listeners. Every view is required, so a layout missing any of these ids fails in bind.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.obsavia.icash.R;

public class PermissionActivity$$ViewBinder<T extends com.obsavia.icash.ui.activitys.PermissionActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    target.tvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    // This lookup feeds both the menu button field and its listener.
    view = finder.findRequiredView(source, R.id.btn_titlebar_menu, "field 'btnTitlebarMenu' and method 'onClick'");
    target.btnTitlebarMenu = finder.castView(view, R.id.btn_titlebar_menu, "field 'btnTitlebarMenu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed on, so the activity's switch on its id can tell the two
          // buttons apart.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_titlebar_photos, "field 'btnTitlebarPhotos'");
    target.btnTitlebarPhotos = finder.castView(view, R.id.btn_titlebar_photos, "field 'btnTitlebarPhotos'");
    // The icon and reminder text get no listener. They are only filled in by initViews.
    view = finder.findRequiredView(source, R.id.iv_permission_iconimg, "field 'ivPermissionIcon'");
    target.ivPermissionIcon = finder.castView(view, R.id.iv_permission_iconimg, "field 'ivPermissionIcon'");
    view = finder.findRequiredView(source, R.id.tv_permission_remind, "field 'tvPermissionRemind'");
    target.tvPermissionRemind = finder.castView(view, R.id.tv_permission_remind, "field 'tvPermissionRemind'");
    // The confirm button shares onClick with the menu button. Its id selects the permission
    // request branch.
    view = finder.findRequiredView(source, R.id.btn_permission_click, "field 'btnPermissionClick' and method 'onClick'");
    target.btnPermissionClick = finder.castView(view, R.id.btn_permission_click, "field 'btnPermissionClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // unbind clears all six fields. Nothing here removes the listeners attached in bind.
    target.tvTitlebarTitle = null;
    target.btnTitlebarMenu = null;
    target.btnTitlebarPhotos = null;
    target.ivPermissionIcon = null;
    target.tvPermissionRemind = null;
    target.btnPermissionClick = null;
  }
}
