/*
 * Serializable payment request with six string fields, among them service, contrNbr and amount,
 * each set and read through plain accessors; nothing is checked or converted.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;

public class PayCashBean implements Serializable {

    /**
     * service : MobilePayOnlineEndPoint
     * contrNbr : 234
     * amount : 80000
     */

    private String service;
    private String userId;
    private String contrNbr;
    /**
     * The amount is text, as in the sample above where it is 80000, so the caller decides how it
     * is formatted and parsed; a null or non-numeric value passes through unchanged.
     */
    private String amount;
    private String mobile;
    private String bankCardNo;

    public String getAmount() {
        return amount;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getContrNbr() {
        return contrNbr;
    }

    public String getMobile() {
        return mobile;
    }

    public String getService() {
        return service;
    }

    public String getUserId() {
        return userId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setContrNbr(String contrNbr) {
        this.contrNbr = contrNbr;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
