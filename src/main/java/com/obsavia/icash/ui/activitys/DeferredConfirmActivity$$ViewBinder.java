/*
 * Fills a DeferredConfirmActivity's view fields from its layout: bind looks up each view by id
 * through the Finder, casts it into the matching target field and attaches listener objects to two
 * clickable views, while unbind clears the same eight fields. bind must run before the activity
 * reads any of those fields, and after unbind they are null again.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.obsavia.icash.R;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds DeferredConfirmActivity's annotated fields and click handlers by view id. A view missing
 * from the layout makes findRequiredView throw.
 */
public class DeferredConfirmActivity$$ViewBinder<T extends com.obsavia.icash.ui.activitys.DeferredConfirmActivity>
    implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each findRequiredView is followed at once by its
    // castView, so the description string in both calls names the field being assigned and appears
    // in the error if the lookup or the cast fails.
    View view;
    view = finder.findRequiredView(source, R.id.tv_deferredconfirm_datelast, "field 'tvDeferredconfirmDatelast'");
    target.tvDeferredconfirmDatelast = finder.castView(view, R.id.tv_deferredconfirm_datelast, "field 'tvDeferredconfirmDatelast'");
    view = finder.findRequiredView(source, R.id.tv_deferredconfirm_daylast, "field 'tvDeferredconfirmDaylast'");
    target.tvDeferredconfirmDaylast = finder.castView(view, R.id.tv_deferredconfirm_daylast, "field 'tvDeferredconfirmDaylast'");
    view = finder.findRequiredView(source, R.id.tv_deferredconfirm_cashlast, "field 'tvDeferredconfirmCashlast'");
    target.tvDeferredconfirmCashlast = finder.castView(view, R.id.tv_deferredconfirm_cashlast, "field 'tvDeferredconfirmCashlast'");
    view = finder.findRequiredView(source, R.id.tv_deferredconfirm_datenow, "field 'tvDeferredconfirmDatenow'");
    target.tvDeferredconfirmDatenow = finder.castView(view, R.id.tv_deferredconfirm_datenow, "field 'tvDeferredconfirmDatenow'");
    view = finder.findRequiredView(source, R.id.tv_deferredconfirm_daynow, "field 'tvDeferredconfirmDaynow'");
    target.tvDeferredconfirmDaynow = finder.castView(view, R.id.tv_deferredconfirm_daynow, "field 'tvDeferredconfirmDaynow'");
    view = finder.findRequiredView(source, R.id.tv_deferredconfirm_cashnow, "field 'tvDeferredconfirmCashnow'");
    target.tvDeferredconfirmCashnow = finder.castView(view, R.id.tv_deferredconfirm_cashnow, "field 'tvDeferredconfirmCashnow'");
    // This view is both a field and a click target, so its lookup description names the field and
    // method 'onClick', and the listener goes on the same View that the field receives.
    view = finder.findRequiredView(source, R.id.tv_deferredconfirm_thirdparty, "field 'tvDeferredconfirmThirdparty' and method 'onClick'");
    target.tvDeferredconfirmThirdparty = finder.castView(view, R.id.tv_deferredconfirm_thirdparty, "field 'tvDeferredconfirmThirdparty'");
    view.setOnClickListener(new DeferredConfirmAgreementClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_deferredconfirm_iconnow, "field 'ivDeferredconfirmIconnow'");
    target.ivDeferredconfirmIconnow = finder.castView(view, R.id.iv_deferredconfirm_iconnow, "field 'ivDeferredconfirmIconnow'");
    // The submit view gets no field, only a listener, which is why it has no line in unbind.
    view = finder.findRequiredView(source, R.id.sb_deferredconfirm_dateday, "method 'onClick'");
    view.setOnClickListener(new DeferredConfirmSubmitClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listeners set in bind stay attached to their views.
    target.tvDeferredconfirmDatelast = null;
    target.tvDeferredconfirmDaylast = null;
    target.tvDeferredconfirmCashlast = null;
    target.tvDeferredconfirmDatenow = null;
    target.tvDeferredconfirmDaynow = null;
    target.tvDeferredconfirmCashnow = null;
    target.tvDeferredconfirmThirdparty = null;
    target.ivDeferredconfirmIconnow = null;
  }
}
