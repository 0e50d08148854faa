/*
 * Repayment plan data for one user. The top level adds a userId and a DataBean to BaseRequest, and
 * DataBean holds fourteen loan figures, all strings named exactly as the keys in the sample above.
 * Values are stored and returned unchanged, so any conversion to numbers, dates or flags falls to
 * the caller.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;

/**
 * app接收服务器解析好的还款计划页面的数据
 */

public class RepaymentBean extends BaseRequest {

    /**
     * data : {"CONTRA_BAL":"101549.5",
     * "LOAN_PMT_DUE_DATE":"20180205",
     * "LOAN_DAYS":"220",
     * "bill_status":"O",
     * "AR_LATE_FEE":"0",
     * "LOAN_ACTIVE_DATE":"20170630",
     * "LOAN_IS_DEFRRED":"N",
     * "LOAN_TERM":"78",
     * "overdue_count":"0",
     * "overdue_days":"0",
     * "DISCOUNT_AMOUNT":"0",
     * "FREEZE":"N",
     * "to_due_days":"5",
     * "LOAN_INIT_PRIN":"100000"}
     */

    private String userId;
    /**
     * Null until setData runs, so check getData for null before touching any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getUserId() {
        return userId;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Static nested, so it can be created without a RepaymentBean instance. Field names keep the
     * server's mixed upper and lower case keys, and each getter and setter name is built from them
     * as written.
     */
    public static class DataBean implements Serializable {
        /**
         * CONTRA_BAL : 101549.5
         * LOAN_PMT_DUE_DATE : 20180205
         * LOAN_DAYS : 220
         * bill_status : O
         * AR_LATE_FEE : 0
         * LOAN_ACTIVE_DATE : 20170630
         * LOAN_IS_DEFRRED : N
         * LOAN_TERM : 78
         * overdue_count : 0
         * overdue_days : 0
         * DISCOUNT_AMOUNT : 0
         * FREEZE : N
         * to_due_days : 5
         * LOAN_INIT_PRIN : 100000
         */

        private String CONTRA_BAL;//未偿还本金
        /**
         * Dates arrive as eight-digit year, month, day strings, as in the sample; LOAN_ACTIVE_DATE
         * uses the same form, so both can be parsed with one yyyyMMdd pattern.
         */
        private String LOAN_PMT_DUE_DATE;//计划还款日
        private String LOAN_DAYS;//借款天数
        /**
         * Any letter not listed beside bill_status, or null, gets no special meaning from this
         * class.
         */
        private String bill_status;//账单状态  O 当前积欠帐单， D 当天到期帐单， U 未到期帐单
        private String AR_LATE_FEE;//滞纳金
        private String LOAN_ACTIVE_DATE;//借款开始日期
        /**
         * LOAN_IS_DEFRRED and FREEZE are single-letter flags like N in the sample, not booleans,
         * so test them with equals rather than parsing.
         */
        private String LOAN_IS_DEFRRED;//是否延期
        /**
         * LOAN_TERM, LOAN_DAYS, overdue_count, overdue_days and to_due_days are digit strings;
         * Integer.parseInt throws NumberFormatException on null or empty text, so guard before
         * converting.
         */
        private String LOAN_TERM;//总期数
        private String overdue_count;//当前逾期期数
        private String overdue_days;//逾期天数
        private String DISCOUNT_AMOUNT;//抵扣金额
        private String FREEZE;//是否冻结帐户
        private String to_due_days;//距离ans还款日天数
        /**
         * Amounts can carry a fraction: the sample has CONTRA_BAL 101549.5 against LOAN_INIT_PRIN
         * 100000, so Integer.parseInt would fail on the first; parse money with Double or
         * BigDecimal.
         */
        private String LOAN_INIT_PRIN;//本金

        public String getAR_LATE_FEE() {
            return AR_LATE_FEE;
        }

        public String getBill_status() {
            return bill_status;
        }

        public String getCONTRA_BAL() {
            return CONTRA_BAL;
        }

        public String getDISCOUNT_AMOUNT() {
            return DISCOUNT_AMOUNT;
        }

        public String getFREEZE() {
            return FREEZE;
        }

        public String getLOAN_ACTIVE_DATE() {
            return LOAN_ACTIVE_DATE;
        }

        public String getLOAN_DAYS() {
            return LOAN_DAYS;
        }

        public String getLOAN_INIT_PRIN() {
            return LOAN_INIT_PRIN;
        }

        public String getLOAN_IS_DEFRRED() {
            return LOAN_IS_DEFRRED;
        }

        public String getLOAN_PMT_DUE_DATE() {
            return LOAN_PMT_DUE_DATE;
        }

        public String getLOAN_TERM() {
            return LOAN_TERM;
        }

        public String getOverdue_count() {
            return overdue_count;
        }

        public String getOverdue_days() {
            return overdue_days;
        }

        public String getTo_due_days() {
            return to_due_days;
        }

        public void setAR_LATE_FEE(String AR_LATE_FEE) {
            this.AR_LATE_FEE = AR_LATE_FEE;
        }

        public void setBill_status(String bill_status) {
            this.bill_status = bill_status;
        }

        public void setCONTRA_BAL(String CONTRA_BAL) {
            this.CONTRA_BAL = CONTRA_BAL;
        }

        public void setDISCOUNT_AMOUNT(String DISCOUNT_AMOUNT) {
            this.DISCOUNT_AMOUNT = DISCOUNT_AMOUNT;
        }

        public void setFREEZE(String FREEZE) {
            this.FREEZE = FREEZE;
        }

        public void setLOAN_ACTIVE_DATE(String LOAN_ACTIVE_DATE) {
            this.LOAN_ACTIVE_DATE = LOAN_ACTIVE_DATE;
        }

        public void setLOAN_DAYS(String LOAN_DAYS) {
            this.LOAN_DAYS = LOAN_DAYS;
        }

        public void setLOAN_INIT_PRIN(String LOAN_INIT_PRIN) {
            this.LOAN_INIT_PRIN = LOAN_INIT_PRIN;
        }

        public void setLOAN_IS_DEFRRED(String LOAN_IS_DEFRRED) {
            this.LOAN_IS_DEFRRED = LOAN_IS_DEFRRED;
        }

        public void setLOAN_PMT_DUE_DATE(String LOAN_PMT_DUE_DATE) {
            this.LOAN_PMT_DUE_DATE = LOAN_PMT_DUE_DATE;
        }

        public void setLOAN_TERM(String LOAN_TERM) {
            this.LOAN_TERM = LOAN_TERM;
        }

        public void setOverdue_count(String overdue_count) {
            this.overdue_count = overdue_count;
        }

        public void setOverdue_days(String overdue_days) {
            this.overdue_days = overdue_days;
        }

        public void setTo_due_days(String to_due_days) {
            this.to_due_days = to_due_days;
        }
    }
}
