/*
 * Connects the change-password screen's seven views to AlertPsdActivity fields: three text inputs,
 * the title text, the menu and photos buttons, and the confirm button. The menu and confirm
 * buttons also get click listeners built from this binder and the target, so bind must run before
 * taps on them can reach the activity. unbind nulls all seven fields but leaves the listeners on
 * the views.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.obsavia.icash.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AlertPsdActivity$$ViewBinder<T extends com.obsavia.icash.ui.activitys.AlertPsdActivity> implements ViewBinder<T> {
  /**
   * Views are looked up by id in source. A missing view or a wrong type throws with the
   * quoted description naming the field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_alertpsd_oldpsd, "field 'etAlertpsdOldpsd'");
    target.etAlertpsdOldpsd = finder.castView(view, R.id.et_alertpsd_oldpsd, "field 'etAlertpsdOldpsd'");
    view = finder.findRequiredView(source, R.id.et_alertpsd_newpsd, "field 'etAlertpsdNewpsd'");
    target.etAlertpsdNewpsd = finder.castView(view, R.id.et_alertpsd_newpsd, "field 'etAlertpsdNewpsd'");
    view = finder.findRequiredView(source, R.id.et_alertpsd_oldpsdagain, "field 'etAlertpsdOldpsdagain'");
    target.etAlertpsdOldpsdagain = finder.castView(view, R.id.et_alertpsd_oldpsdagain, "field 'etAlertpsdOldpsdagain'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    target.tvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    // Field and listener share one lookup, so the description names both the field and onClick,
    // and a missing menu button fails with that text.
    view = finder.findRequiredView(source, R.id.btn_titlebar_menu, "field 'btnTitlebarMenu' and method 'onClick'");
    target.btnTitlebarMenu = finder.castView(view, R.id.btn_titlebar_menu, "field 'btnTitlebarMenu'");
    view.setOnClickListener(new AlertPsdMenuClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_titlebar_photos, "field 'btnTitlebarPhotos'");
    target.btnTitlebarPhotos = finder.castView(view, R.id.btn_titlebar_photos, "field 'btnTitlebarPhotos'");
    // The confirm button follows the same pattern: one lookup serves both the stored field and the
    // attached listener.
    view = finder.findRequiredView(source, R.id.confirmalert, "field 'confirmalert' and method 'onClick'");
    target.confirmalert = finder.castView(view, R.id.confirmalert, "field 'confirmalert'");
    view.setOnClickListener(new AlertPsdConfirmClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.etAlertpsdOldpsd = null;
    target.etAlertpsdNewpsd = null;
    target.etAlertpsdOldpsdagain = null;
    target.tvTitlebarTitle = null;
    target.btnTitlebarMenu = null;
    target.btnTitlebarPhotos = null;
    target.confirmalert = null;
  }
}
