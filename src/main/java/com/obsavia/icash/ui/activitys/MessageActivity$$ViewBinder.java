/*
 * Connects the message center layout to MessageActivity. bind finds each view by id, casts it into
 * the target's field, and attaches listeners to the back button and the two tab labels. unbind
 * clears the same seven fields and leaves the listeners on their views.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.obsavia.icash.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted text if the layout lacks the id, so each of these
    // seven views must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    target.tvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    view = finder.findRequiredView(source, R.id.btn_titlebar_menu, "field 'btnTitlebarMenu' and method 'onClick'");
    target.btnTitlebarMenu = finder.castView(view, R.id.btn_titlebar_menu, "field 'btnTitlebarMenu'");
    // Each listener goes on the view found just above it, because the view variable is reused; the
    // three ids that get listeners match MessageActivity's @OnClick list.
    view.setOnClickListener(new MessageMenuClickListener(this,target));
    view = finder.findRequiredView(source, R.id.btn_titlebar_photos, "field 'btnTitlebarPhotos'");
    target.btnTitlebarPhotos = finder.castView(view, R.id.btn_titlebar_photos, "field 'btnTitlebarPhotos'");
    view = finder.findRequiredView(source, R.id.tv_message_activity, "field 'tvMessageActivity' and method 'onClick'");
    target.tvMessageActivity = finder.castView(view, R.id.tv_message_activity, "field 'tvMessageActivity'");
    view.setOnClickListener(new MessageActivityTabClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_message_system, "field 'tvMessageSystem' and method 'onClick'");
    target.tvMessageSystem = finder.castView(view, R.id.tv_message_system, "field 'tvMessageSystem'");
    view.setOnClickListener(new MessageSystemTabClickListener(this,target));
    // The background row and the pager are only stored; initViews and onClick in MessageActivity
    // change them when the tab changes.
    view = finder.findRequiredView(source, R.id.ll_message_bg, "field 'llMessageBg'");
    target.llMessageBg = finder.castView(view, R.id.ll_message_bg, "field 'llMessageBg'");
    view = finder.findRequiredView(source, R.id.vp_message_viewpager, "field 'vpMessageViewpager'");
    target.vpMessageViewpager = finder.castView(view, R.id.vp_message_viewpager, "field 'vpMessageViewpager'");
  }

  @Override public void unbind(T target) {
    target.tvTitlebarTitle = null;
    target.btnTitlebarMenu = null;
    target.btnTitlebarPhotos = null;
    target.tvMessageActivity = null;
    target.tvMessageSystem = null;
    target.llMessageBg = null;
    target.vpMessageViewpager = null;
  }
}
