package com.obsavia.icash.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class PermissionActivity$$ViewBinder<T extends com.obsavia.icash.ui.activitys.PermissionActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624446, "field 'tvTitlebarTitle'");
    target.tvTitlebarTitle = finder.castView(view, 2131624446, "field 'tvTitlebarTitle'");
    view = finder.findRequiredView(source, 2131624447, "field 'btnTitlebarMenu' and method 'onClick'");
    target.btnTitlebarMenu = finder.castView(view, 2131624447, "field 'btnTitlebarMenu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131624448, "field 'btnTitlebarPhotos'");
    target.btnTitlebarPhotos = finder.castView(view, 2131624448, "field 'btnTitlebarPhotos'");
    view = finder.findRequiredView(source, 2131624076, "field 'ivPermissionIcon'");
    target.ivPermissionIcon = finder.castView(view, 2131624076, "field 'ivPermissionIcon'");
    view = finder.findRequiredView(source, 2131624077, "field 'tvPermissionRemind'");
    target.tvPermissionRemind = finder.castView(view, 2131624077, "field 'tvPermissionRemind'");
    view = finder.findRequiredView(source, 2131624078, "field 'btnPermissionClick' and method 'onClick'");
    target.btnPermissionClick = finder.castView(view, 2131624078, "field 'btnPermissionClick'");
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
    target.tvTitlebarTitle = null;
    target.btnTitlebarMenu = null;
    target.btnTitlebarPhotos = null;
    target.ivPermissionIcon = null;
    target.tvPermissionRemind = null;
    target.btnPermissionClick = null;
  }
}
