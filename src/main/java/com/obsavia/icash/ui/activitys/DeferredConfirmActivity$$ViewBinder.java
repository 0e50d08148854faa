package com.obsavia.icash.ui.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds DeferredConfirmActivity's annotated fields and click handlers by numeric view ids. These
 * must match the generated R ids, or findRequiredView throws.
 */
public class DeferredConfirmActivity$$ViewBinder<T extends com.obsavia.icash.ui.activitys.DeferredConfirmActivity>
    implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624087, "field 'tvDeferredconfirmDatelast'");
    target.tvDeferredconfirmDatelast = finder.castView(view, 2131624087, "field 'tvDeferredconfirmDatelast'");
    view = finder.findRequiredView(source, 2131624088, "field 'tvDeferredconfirmDaylast'");
    target.tvDeferredconfirmDaylast = finder.castView(view, 2131624088, "field 'tvDeferredconfirmDaylast'");
    view = finder.findRequiredView(source, 2131624089, "field 'tvDeferredconfirmCashlast'");
    target.tvDeferredconfirmCashlast = finder.castView(view, 2131624089, "field 'tvDeferredconfirmCashlast'");
    view = finder.findRequiredView(source, 2131624091, "field 'tvDeferredconfirmDatenow'");
    target.tvDeferredconfirmDatenow = finder.castView(view, 2131624091, "field 'tvDeferredconfirmDatenow'");
    view = finder.findRequiredView(source, 2131624092, "field 'tvDeferredconfirmDaynow'");
    target.tvDeferredconfirmDaynow = finder.castView(view, 2131624092, "field 'tvDeferredconfirmDaynow'");
    view = finder.findRequiredView(source, 2131624093, "field 'tvDeferredconfirmCashnow'");
    target.tvDeferredconfirmCashnow = finder.castView(view, 2131624093, "field 'tvDeferredconfirmCashnow'");
    // This view is bound both to a field and to the onClick handler.
    view = finder.findRequiredView(source, 2131624097, "field 'tvDeferredconfirmThirdparty' and method 'onClick'");
    target.tvDeferredconfirmThirdparty = finder.castView(view, 2131624097, "field 'tvDeferredconfirmThirdparty'");
    view.setOnClickListener(new DeferredConfirmAgreementClickListener(this, target));
    view = finder.findRequiredView(source, 2131624090, "field 'ivDeferredconfirmIconnow'");
    target.ivDeferredconfirmIconnow = finder.castView(view, 2131624090, "field 'ivDeferredconfirmIconnow'");
    // This view is bound only for its click, and no field keeps it.
    view = finder.findRequiredView(source, 2131624095, "method 'onClick'");
    view.setOnClickListener(new DeferredConfirmSubmitClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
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
