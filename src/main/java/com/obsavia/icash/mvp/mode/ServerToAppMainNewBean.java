/*
 * Holds one loan record, a list of status entries and a text flag in a single Serializable object,
 * with plain getters and setters and no logic of its own. The two nested types carry the record
 * data, and the outer object only keeps references to them. Every field starts as null until its
 * setter runs, and nothing checks or converts the values stored.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;
import java.util.List;

public class ServerToAppMainNewBean implements Serializable {

    // loan key
    private LoanBean loan;
    // list key
    private List<ListBean> list;

    /**
     * Stored as plain text with no check on its content.
     */
    private String flag;

    public String getFlag() {
        return flag;
    }

    public List<ListBean> getList() {
        return list;
    }

    public LoanBean getLoan() {
        return loan;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setLoan(LoanBean loan) {
        this.loan = loan;
    }

    /**
     * One status entry for the list. Its appNo and updateTime are separate from the LoanBean
     * fields of the same names, and nothing keeps them in step.
     */
    public static class ListBean implements Serializable {

        private String appNo;
        private String status;
        private String statusName;
        private String message;
        private String updateTime;

        public String getAppNo() {
            return appNo;
        }

        public String getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setAppNo(String appNo) {
            this.appNo = appNo;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Loan record in which all amounts, day counts and dates are held as strings. Any sum or
     * comparison must parse them first, and a non-numeric or null value fails at that parse, not
     * here.
     */
    public static class LoanBean implements Serializable {

        /**
         * Primitive int, so an id that was never set reads as 0, and that cannot be told apart
         * from a real id of 0.
         */
        private int id;
        private String userId;
        private String appNo;
        private String loanDate;
        private String returnDate;
        private String contractNo;
        /**
         * Held as text, so comparing two amounts as strings orders them by character. "900" sorts
         * after "1000" because '9' comes after '1', so parse before comparing.
         */
        private String loanMoney;
        private String loanDays;
        private String interval;
        private String realMoney;
        /**
         * A day count stored as text, like the others. Nothing here ties it to loanDays or
         * returnDate.
         */
        private String dueDays;
        private String dueMoney;
        private String lateFee;
        private String auditStatus;
        private String feeMoney;
        private String insertTime;
        private String updateTime;
        /**
         * Kept as a separate value beside auditStatus, so setting one does not update the other.
         */
        private String auditStatusName;

        public int getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getAppNo() {
            return appNo;
        }

        public String getLoanDate() {
            return loanDate;
        }

        public String getReturnDate() {
            return returnDate;
        }

        public String getContractNo() {
            return contractNo;
        }

        public String getLoanMoney() {
            return loanMoney;
        }

        public String getLoanDays() {
            return loanDays;
        }

        public String getInterval() {
            return interval;
        }

        public String getRealMoney() {
            return realMoney;
        }

        public String getDueDays() {
            return dueDays;
        }

        public String getDueMoney() {
            return dueMoney;
        }

        public String getLateFee() {
            return lateFee;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getFeeMoney() {
            return feeMoney;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getAuditStatusName() {
            return auditStatusName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setAppNo(String appNo) {
            this.appNo = appNo;
        }

        public void setLoanDate(String loanDate) {
            this.loanDate = loanDate;
        }

        public void setReturnDate(String returnDate) {
            this.returnDate = returnDate;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public void setLoanMoney(String loanMoney) {
            this.loanMoney = loanMoney;
        }

        public void setLoanDays(String loanDays) {
            this.loanDays = loanDays;
        }

        public void setInterval(String interval) {
            this.interval = interval;
        }

        public void setRealMoney(String realMoney) {
            this.realMoney = realMoney;
        }

        public void setDueDays(String dueDays) {
            this.dueDays = dueDays;
        }

        public void setDueMoney(String dueMoney) {
            this.dueMoney = dueMoney;
        }

        public void setLateFee(String lateFee) {
            this.lateFee = lateFee;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setFeeMoney(String feeMoney) {
            this.feeMoney = feeMoney;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setAuditStatusName(String auditStatusName) {
            this.auditStatusName = auditStatusName;
        }
    }
}
