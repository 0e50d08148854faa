package com.obsavia.icash.ui.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.obsavia.icash.ui.widgets.PullUpListView;
import com.obsavia.library.refresh.CustomRefreshLayout;

public class MyInvitationActivity$$ViewBinder<T extends com.obsavia.icash.ui.activitys.MyInvitationActivity> implements ViewBinder<T> {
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
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, 2131624448, "field 'btnTitlebarPhotos'");
    target.btnTitlebarPhotos = finder.castView(view, 2131624448, "field 'btnTitlebarPhotos'");
    view = finder.findRequiredView(source, 2131624204, "field 'lvMyinvitation'");
    target.lvMyinvitation = finder.castView(view, 2131624204, "field 'lvMyinvitation'");
    view = finder.findRequiredView(source, 2131624203, "field 'invitationCrlRefresh'");
    target.invitationCrlRefresh = finder.castView(view, 2131624203, "field 'invitationCrlRefresh'");
    view = finder.findRequiredView(source, 2131624202, "field 'invitationLlContent'");
    target.invitationLlContent = finder.castView(view, 2131624202, "field 'invitationLlContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitlebarTitle = null;
    target.btnTitlebarMenu = null;
    target.btnTitlebarPhotos = null;
    target.lvMyinvitation = null;
    target.invitationCrlRefresh = null;
    target.invitationLlContent = null;
  }
}
