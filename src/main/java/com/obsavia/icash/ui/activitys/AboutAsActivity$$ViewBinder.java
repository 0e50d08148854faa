/*
 * Connects the about screen's views to AboutAsActivity fields and click handling. bind looks up
 * five views by id, stores them on the target, and attaches listeners to the phone text and the
 * title-bar menu button. unbind clears the same five fields. The menu button only gets a listener
 * and is never stored, so it has nothing to clear.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.obsavia.icash.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AboutAsActivity$$ViewBinder<T extends com.obsavia.icash.ui.activitys.AboutAsActivity> implements ViewBinder<T> {
  /**
   * Each required view is looked up by id in source. ButterKnife throws with the quoted
   * description if a view is missing or has the wrong type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_aboutus_version, "field 'tvAboutusVersion'");
    target.tvAboutusVersion = finder.castView(view, R.id.tv_aboutus_version, "field 'tvAboutusVersion'");
    view = finder.findRequiredView(source, R.id.btn_titlebar_photos, "field 'btnTitlebarPhotos'");
    target.btnTitlebarPhotos = finder.castView(view, R.id.btn_titlebar_photos, "field 'btnTitlebarPhotos'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    target.tvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    view = finder.findRequiredView(source, R.id.ll_aboutus, "field 'llAboutus'");
    target.llAboutus = finder.castView(view, R.id.ll_aboutus, "field 'llAboutus'");
    // The phone view is both stored and given a listener, so its description names the field and
    // the method onClick.
    view = finder.findRequiredView(source, R.id.tv_aboutas_phone, "field 'tvAboutasPhone' and method 'onClick'");
    target.tvAboutasPhone = finder.castView(view, R.id.tv_aboutas_phone, "field 'tvAboutasPhone'");
    view.setOnClickListener(new AboutAsPhoneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_titlebar_menu, "method 'onClick'");
    view.setOnClickListener(new AboutAsMenuClickListener(this, target));
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvAboutusVersion = null;
    target.btnTitlebarPhotos = null;
    target.tvTitlebarTitle = null;
    target.llAboutus = null;
    target.tvAboutasPhone = null;
  }
}
