/*
 * Binds MyInvitationActivity's title bar, the pull-up list, the refresh layout and the content
 * container to their ids, then clears them on unbind. All six views are required, so the layout
 * must contain each id. Only the menu button gets a click listener, which forwards to the
 * no-argument onClick.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.obsavia.icash.R;
import com.obsavia.icash.ui.widgets.PullUpListView;
import com.obsavia.library.refresh.CustomRefreshLayout;

public class MyInvitationActivity$$ViewBinder<T extends com.obsavia.icash.ui.activitys.MyInvitationActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    target.tvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    // The menu button's single lookup feeds both the field and the listener.
    view = finder.findRequiredView(source, R.id.btn_titlebar_menu, "field 'btnTitlebarMenu' and method 'onClick'");
    target.btnTitlebarMenu = finder.castView(view, R.id.btn_titlebar_menu, "field 'btnTitlebarMenu'");
    // Debounced, so rapid repeat taps do not reach onClick more than once at a time.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_titlebar_photos, "field 'btnTitlebarPhotos'");
    target.btnTitlebarPhotos = finder.castView(view, R.id.btn_titlebar_photos, "field 'btnTitlebarPhotos'");
    // The view is cast to the custom PullUpListView. A different view type at this id fails during
    // bind.
    view = finder.findRequiredView(source, R.id.lv_myinvitation, "field 'lvMyinvitation'");
    target.lvMyinvitation = finder.castView(view, R.id.lv_myinvitation, "field 'lvMyinvitation'");
    view = finder.findRequiredView(source, R.id.invitation_crl_refresh, "field 'invitationCrlRefresh'");
    target.invitationCrlRefresh = finder.castView(view, R.id.invitation_crl_refresh, "field 'invitationCrlRefresh'");
    // The linear layout holding the content is bound last. The activity returns it from
    // getContentView.
    view = finder.findRequiredView(source, R.id.invitation_ll_content, "field 'invitationLlContent'");
    target.invitationLlContent = finder.castView(view, R.id.invitation_ll_content, "field 'invitationLlContent'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears every reference set in bind, in the same order.
    target.tvTitlebarTitle = null;
    target.btnTitlebarMenu = null;
    target.btnTitlebarPhotos = null;
    target.lvMyinvitation = null;
    target.invitationCrlRefresh = null;
    target.invitationLlContent = null;
  }
}
