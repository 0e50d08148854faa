/*
 * Binds the address row of a PersonInfoActivity. It looks up the required layout_address view and
 * attaches a click listener built from this binder and the target. Unbind releases nothing.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.obsavia.icash.R;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View addressLayout = finder.findRequiredView(source, R.id.layout_address, "method \'addressClick\'");
        addressLayout.setOnClickListener(new PersonInfoActivityAddressClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
    }
}
