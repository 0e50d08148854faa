/*
 * Connects the job-address layout to the activity's jobClick through ButterKnife. bind looks the
 * view up as required and sends its clicks through a debouncing listener. unbind does nothing
 * because no field is kept.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.obsavia.icash.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class JobActivity$$ViewBinder<T extends JobActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_job_address, "method 'jobClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.jobClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
