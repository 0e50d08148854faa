/*
 * Carries the service name, user id, loan days and loan money for a coupon request as private
 * strings with plain accessors.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;

/**
 * It does not extend BaseRequest, so it has its own service field and none of the app and device
 * fields.
 */
public class CouponBeanToServer implements Serializable {
    private String service;
    private String userId;
    private String loan_days;
    private String loan_money;

    public String getService() {
        return service;
    }

    public String getUserId() {
        return userId;
    }

    public String getLoan_days() {
        return loan_days;
    }

    public String getLoan_money() {
        return loan_money;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLoan_days(String loan_days) {
        this.loan_days = loan_days;
    }

    public void setLoan_money(String loan_money) {
        this.loan_money = loan_money;
    }
}
