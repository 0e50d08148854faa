package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.obsavia.icash.R;

/**
 * Wires the school and enrolment-time rows to studentClick and the school-address row to
 * addressClick.
 */
public class StudentActivity$$ViewBinder<T extends StudentActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_student_school, "method 'studentClick'");
        view.setOnClickListener(new StudentClickListener(this, target));
        view = finder.findRequiredView(source, R.id.layout_student_time, "method 'studentClick'");
        view.setOnClickListener(new StudentClickListener(this, target));
        view = finder.findRequiredView(source, R.id.layout_student_address, "method 'addressClick'");
        view.setOnClickListener(new StudentAddressClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
    }
}
