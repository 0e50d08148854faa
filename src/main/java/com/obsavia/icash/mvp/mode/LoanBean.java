/*
 * Collects the values for a loan on top of the common BaseRequest fields: amounts, days, bank
 * card, mobile numbers, a confirm code, coupon values, loan totals and agreement strings. Every
 * field is a private String behind a plain getter and setter, so no amount is computed, checked or
 * rounded here. Values appear under two naming styles, camelCase and upper-case, and each name is
 * its own field.
 */
package com.obsavia.icash.mvp.mode;

public class LoanBean extends BaseRequest {
    /**
     * loanMoney, feeMoney and realMoney are independent strings. realMoney is not derived from the
     * other two here, so callers keep the three consistent.
     */
    private String loanMoney;
    private String feeMoney;
    private String loanDays;
    private String realMoney ;
    private String bankCode ;
    private String bankName ;
    /**
     * msgType and confirmCode are stored as given, with no check on their values or format.
     */
    private String msgType ;
    private String confirmCode ;
    private String bankCardNo ;
    private String userId ;
    /**
     * mobile and resMobile are separate fields; setting one leaves the other unchanged.
     */
    private String mobile;
    private String resMobile;
    private String discountId;//优惠券ID
    /**
     * The coupon values are strings even for the percent, so a value like 0.95 or 95 is kept
     * exactly as set, and its scale is up to the caller.
     */
    private String COUPON_DISCOUNT_PERCENT ;//优惠券折扣比例
    private String COUPON_DEDUCTION_AMT;//优惠券抵扣金额
    private String fromSource;//来源


    /**
     * DISCOUNT_AMOUNT and COUPON_DEDUCTION_AMT are separate fields set independently, and nothing
     * here copies one into the other.
     */
    private String DISCOUNT_AMOUNT;//优惠券抵扣金额
    /**
     * LOAN_AMT, LOAN_INIT_PRIN, LOAN_INT_SUM and ARRIVAL_AMOUNT are not computed from each other
     * here; each holds only what its setter was given.
     */
    private String LOAN_AMT ;//借款总本金
    private String LOAN_INIT_PRIN ;//实际借款本金
    private String LOAN_TERM ;//借款期限
    /**
     * LOAN_DAYS and loanDays are distinct fields despite their similar names; setting one never
     * changes the other.
     */
    private String LOAN_DAYS ;//借款天数
    private String LOAN_INT_SUM;//借款服务费总金额
    private String ARRIVAL_AMOUNT;//实际到账金额
    private String tongdun;//同盾黑名单
    /**
     * agreementLoan and agreementReduce are each a single String, not a collection.
     */
    private String agreementLoan;//借款协议列表
    private String agreementReduce;//借款减免费用协议列表

    /**
     * Getters return the stored value unchanged, and null for any field never set.
     */
    public String getARRIVAL_AMOUNT() {
        return ARRIVAL_AMOUNT;
    }

    public String getAgreementLoan() {
        return agreementLoan;
    }

    public String getAgreementReduce() {
        return agreementReduce;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCOUPON_DEDUCTION_AMT() {
        return COUPON_DEDUCTION_AMT;
    }

    public String getCOUPON_DISCOUNT_PERCENT() {
        return COUPON_DISCOUNT_PERCENT;
    }

    public String getConfirmCode() {
        return confirmCode;
    }

    public String getDISCOUNT_AMOUNT() {
        return DISCOUNT_AMOUNT;
    }

    public String getDiscountId() {
        return discountId;
    }

    public String getFeeMoney() {
        return feeMoney;
    }

    public String getFromSource() {
        return fromSource;
    }

    public String getLOAN_AMT() {
        return LOAN_AMT;
    }

    public String getLOAN_DAYS() {
        return LOAN_DAYS;
    }

    public String getLOAN_INIT_PRIN() {
        return LOAN_INIT_PRIN;
    }

    public String getLOAN_INT_SUM() {
        return LOAN_INT_SUM;
    }

    public String getLOAN_TERM() {
        return LOAN_TERM;
    }

    public String getLoanDays() {
        return loanDays;
    }

    public String getLoanMoney() {
        return loanMoney;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getRealMoney() {
        return realMoney;
    }

    public String getResMobile() {
        return resMobile;
    }

    public String getTongdun() {
        return tongdun;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Setters accept any value, including null or empty strings, with no trimming or validation.
     */
    public void setARRIVAL_AMOUNT(String ARRIVAL_AMOUNT) {
        this.ARRIVAL_AMOUNT = ARRIVAL_AMOUNT;
    }

    public void setAgreementLoan(String agreementLoan) {
        this.agreementLoan = agreementLoan;
    }

    public void setAgreementReduce(String agreementReduce) {
        this.agreementReduce = agreementReduce;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCOUPON_DEDUCTION_AMT(String COUPON_DEDUCTION_AMT) {
        this.COUPON_DEDUCTION_AMT = COUPON_DEDUCTION_AMT;
    }

    public void setCOUPON_DISCOUNT_PERCENT(String COUPON_DISCOUNT_PERCENT) {
        this.COUPON_DISCOUNT_PERCENT = COUPON_DISCOUNT_PERCENT;
    }

    public void setConfirmCode(String confirmCode) {
        this.confirmCode = confirmCode;
    }

    public void setDISCOUNT_AMOUNT(String DISCOUNT_AMOUNT) {
        this.DISCOUNT_AMOUNT = DISCOUNT_AMOUNT;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public void setFeeMoney(String feeMoney) {
        this.feeMoney = feeMoney;
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    public void setLOAN_AMT(String LOAN_AMT) {
        this.LOAN_AMT = LOAN_AMT;
    }

    public void setLOAN_DAYS(String LOAN_DAYS) {
        this.LOAN_DAYS = LOAN_DAYS;
    }

    public void setLOAN_INIT_PRIN(String LOAN_INIT_PRIN) {
        this.LOAN_INIT_PRIN = LOAN_INIT_PRIN;
    }

    public void setLOAN_INT_SUM(String LOAN_INT_SUM) {
        this.LOAN_INT_SUM = LOAN_INT_SUM;
    }

    public void setLOAN_TERM(String LOAN_TERM) {
        this.LOAN_TERM = LOAN_TERM;
    }

    public void setLoanDays(String loanDays) {
        this.loanDays = loanDays;
    }

    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setRealMoney(String realMoney) {
        this.realMoney = realMoney;
    }

    public void setResMobile(String resMobile) {
        this.resMobile = resMobile;
    }

    public void setTongdun(String tongdun) {
        this.tongdun = tongdun;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
