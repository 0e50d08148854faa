/*
 * Connects each widget field of a RepaymentActivity to its view in the layout, and clears those
 * fields again. bind looks up every id in source with findRequiredView, which fails at once and
 * names the field if a view is missing. It then casts the view with castView to the field's
 * declared type and writes it straight into the target's package-visible field. unbind sets the
 * same fourteen fields back to null so the activity stops holding its views. The field list here
 * must stay in step with the @Bind annotations in RepaymentActivity.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.obsavia.icash.R;

public class RepaymentActivity$$ViewBinder<T extends RepaymentActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each lookup-and-cast pair is independent, so their
        // order only decides which missing view is reported first.
        View view;
        view = finder.findRequiredView(source, R.id.tv_repayment_expired, "field 'tvRepaymentExpired'");
        // castView takes its target type from the assignment, so a TextView field receives the
        // view cast to TextView. A layout widget of another type makes this cast fail rather than
        // assign a wrong object.
        target.tvRepaymentExpired = finder.castView(view, R.id.tv_repayment_expired, "field 'tvRepaymentExpired'");
        view = finder.findRequiredView(source, R.id.tv_repayment_money, "field 'tvRepaymentMoney'");
        target.tvRepaymentMoney = finder.castView(view, R.id.tv_repayment_money, "field 'tvRepaymentMoney'");
        view = finder.findRequiredView(source, R.id.tv_repayment_applydate, "field 'tvRepaymentApplydate'");
        target.tvRepaymentApplydate = finder.castView(view, R.id.tv_repayment_applydate, "field 'tvRepaymentApplydate'");
        view = finder.findRequiredView(source, R.id.tv_repayment_applystate, "field 'tvRepaymentApplystate'");
        target.tvRepaymentApplystate = finder.castView(view, R.id.tv_repayment_applystate, "field 'tvRepaymentApplystate'");
        view = finder.findRequiredView(source, R.id.tv_repayment_now, "field 'tvRepaymentNow'");
        target.tvRepaymentNow = finder.castView(view, R.id.tv_repayment_now, "field 'tvRepaymentNow'");
        view = finder.findRequiredView(source, R.id.tv_repayment_gpyimoney_right, "field 'tvRepaymentGpyimoneyRight'");
        target.tvRepaymentGpyimoneyRight = finder.castView(view, R.id.tv_repayment_gpyimoney_right, "field 'tvRepaymentGpyimoneyRight'");
        view = finder.findRequiredView(source, R.id.tv_repayment_loanamount_right, "field 'tvRepaymentLoanamountRight'");
        target.tvRepaymentLoanamountRight = finder.castView(view, R.id.tv_repayment_loanamount_right, "field 'tvRepaymentLoanamountRight'");
        view = finder.findRequiredView(source, R.id.tv_repayment_loandata_right, "field 'tvRepaymentLoandataRight'");
        target.tvRepaymentLoandataRight = finder.castView(view, R.id.tv_repayment_loandata_right, "field 'tvRepaymentLoandataRight'");
        view = finder.findRequiredView(source, R.id.tv_repayment_repaymentdata_right, "field 'tvRepaymentRepaymentdataRight'");
        target.tvRepaymentRepaymentdataRight = finder.castView(view, R.id.tv_repayment_repaymentdata_right, "field 'tvRepaymentRepaymentdataRight'");
        view = finder.findRequiredView(source, R.id.tv_repayment_overdueday_right, "field 'tvRepaymentOverduedayRight'");
        target.tvRepaymentOverduedayRight = finder.castView(view, R.id.tv_repayment_overdueday_right, "field 'tvRepaymentOverduedayRight'");
        view = finder.findRequiredView(source, R.id.tv_repayment_overduecash_right, "field 'tvRepaymentOverduecashRight'");
        target.tvRepaymentOverduecashRight = finder.castView(view, R.id.tv_repayment_overduecash_right, "field 'tvRepaymentOverduecashRight'");
        view = finder.findRequiredView(source, R.id.tv_repayment_latefee_right, "field 'tvRepaymentLatefeeRight'");
        target.tvRepaymentLatefeeRight = finder.castView(view, R.id.tv_repayment_latefee_right, "field 'tvRepaymentLatefeeRight'");
        view = finder.findRequiredView(source, R.id.btn_repayment_confirm, "field 'btnRepaymentConfirm'");
        // The confirm button is cast to Button, the one field here not declared as TextView.
        target.btnRepaymentConfirm = finder.castView(view, R.id.btn_repayment_confirm, "field 'btnRepaymentConfirm'");
        view = finder.findRequiredView(source, R.id.tv_repayment_extension, "field 'tvRepaymentExtension'");
        target.tvRepaymentExtension = finder.castView(view, R.id.tv_repayment_extension, "field 'tvRepaymentExtension'");
    }

    @Override
    public void unbind(T target) {
        // Each field bound in bind is cleared here. A field added to bind but not to this list
        // would keep its view reachable after unbinding.
        target.tvRepaymentExpired = null;
        target.tvRepaymentMoney = null;
        target.tvRepaymentApplydate = null;
        target.tvRepaymentApplystate = null;
        target.tvRepaymentNow = null;
        target.tvRepaymentGpyimoneyRight = null;
        target.tvRepaymentLoanamountRight = null;
        target.tvRepaymentLoandataRight = null;
        target.tvRepaymentRepaymentdataRight = null;
        target.tvRepaymentOverduedayRight = null;
        target.tvRepaymentOverduecashRight = null;
        target.tvRepaymentLatefeeRight = null;
        target.btnRepaymentConfirm = null;
        target.tvRepaymentExtension = null;
    }

}
