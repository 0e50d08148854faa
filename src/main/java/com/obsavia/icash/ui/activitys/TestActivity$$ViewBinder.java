package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.obsavia.icash.R;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_test_first, "field 'btnTestFirst' and method 'onClick'");
    target.btnTestFirst = finder.castView(view, R.id.btn_test_first, "field 'btnTestFirst'");
    view.setOnClickListener(new TestFirstButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_test_second, "field 'btnTestSecond' and method 'onClick'");
    target.btnTestSecond = finder.castView(view, R.id.btn_test_second, "field 'btnTestSecond'");
    view.setOnClickListener(new TestSecondButtonClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.btnTestFirst = null;
    target.btnTestSecond = null;
  }
}
