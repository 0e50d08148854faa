package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the MessageActivity views. The menu button and both tab labels forward their clicks to
 * onClick.
 */
public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624446, "field 'tvTitlebarTitle'");
    target.tvTitlebarTitle = finder.castView(view, 2131624446, "field 'tvTitlebarTitle'");
    view = finder.findRequiredView(source, 2131624447, "field 'btnTitlebarMenu' and method 'onClick'");
    target.btnTitlebarMenu = finder.castView(view, 2131624447, "field 'btnTitlebarMenu'");
    view.setOnClickListener(new MessageFirstClickListener(this,target));
    view = finder.findRequiredView(source, 2131624448, "field 'btnTitlebarPhotos'");
    target.btnTitlebarPhotos = finder.castView(view, 2131624448, "field 'btnTitlebarPhotos'");
    view = finder.findRequiredView(source, 2131624187, "field 'tvMessageActivity' and method 'onClick'");
    target.tvMessageActivity = finder.castView(view, 2131624187, "field 'tvMessageActivity'");
    view.setOnClickListener(new MessageSecondClickListener(this,target));
    view = finder.findRequiredView(source, 2131624188, "field 'tvMessageSystem' and method 'onClick'");
    target.tvMessageSystem = finder.castView(view, 2131624188, "field 'tvMessageSystem'");
    // The system-tab label gets its own listener instance, like the other two clickable views.
    view.setOnClickListener(new MessageActivityClickListener(this,target));
    view = finder.findRequiredView(source, 2131624186, "field 'llMessageBg'");
    target.llMessageBg = finder.castView(view, 2131624186, "field 'llMessageBg'");
    view = finder.findRequiredView(source, 2131624189, "field 'vpMessageViewpager'");
    target.vpMessageViewpager = finder.castView(view, 2131624189, "field 'vpMessageViewpager'");
  }

  /**
   * Clears every bound field but leaves the click listeners set on the views.
   */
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
