package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AboutAsActivity$$ViewBinder<T extends com.obsavia.icash.ui.activitys.AboutAsActivity> implements ViewBinder<T> {
  /**
   * Each required view is looked up by numeric id in source. ButterKnife throws with the quoted
   * description if a view is missing or has the wrong type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624054, "field 'tvAboutusVersion'");
    target.tvAboutusVersion = finder.castView(view, 2131624054, "field 'tvAboutusVersion'");
    view = finder.findRequiredView(source, 2131624448, "field 'btnTitlebarPhotos'");
    target.btnTitlebarPhotos = finder.castView(view, 2131624448, "field 'btnTitlebarPhotos'");
    view = finder.findRequiredView(source, 2131624446, "field 'tvTitlebarTitle'");
    target.tvTitlebarTitle = finder.castView(view, 2131624446, "field 'tvTitlebarTitle'");
    view = finder.findRequiredView(source, 2131624052, "field 'llAboutus'");
    target.llAboutus = finder.castView(view, 2131624052, "field 'llAboutus'");
    view = finder.findRequiredView(source, 2131624053, "field 'tvAboutasPhone' and method 'onClick'");
    target.tvAboutasPhone = finder.castView(view, 2131624053, "field 'tvAboutasPhone'");
    // The phone view is both a field and a click target.
    view.setOnClickListener(new AboutAsPhoneClickListener(this, target));
    // The menu button gets only a listener, no field.
    view = finder.findRequiredView(source, 2131624447, "method 'onClick'");
    view.setOnClickListener(new AboutAsMenuClickListener(this, target));
  }

  /**
   * Only fields are cleared here; listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvAboutusVersion = null;
    target.btnTitlebarPhotos = null;
    target.tvTitlebarTitle = null;
    target.llAboutus = null;
    target.tvAboutasPhone = null;
  }
}
