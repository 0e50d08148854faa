/*
 * Models a borrowing-records response: an envelope of code, msg and serial strings around a
 * DataBean, which holds a total count and a list of ListBean records, one per loan. Every field is
 * reached through a plain getter and setter except ListBean.expand, which is public. No field is
 * checked or converted, so amounts, days and dates stay as the strings they were set to.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;
import java.util.List;

public class BorrowingRecordsBean implements Serializable {

    /**
     * code and msg are kept as given, and nothing here interprets a code value or decides success
     * from it.
     */
    private String code;
    /**
     * data is null if never set, and getData then returns null, so callers check it before reading
     * total or list.
     */
    private BorrowingRecordsBean.DataBean data;
    private String msg;
    private String serial;

    public String getCode() {
        return code;
    }

    public BorrowingRecordsBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getSerial() {
        return serial;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(BorrowingRecordsBean.DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public static class DataBean implements Serializable{

        /**
         * total is an int of its own, not derived from list: with 3 records in list and total set
         * to 10, getTotal still returns 10. It is 0 if never set.
         */
        private int total;
        private List<BorrowingRecordsBean.DataBean.ListBean> list;

        /**
         * Returns the stored list itself, not a copy, so adding or removing through it changes
         * this bean.
         */
        public List<BorrowingRecordsBean.DataBean.ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Stores the given reference as is; a null or empty list is accepted without a check.
         */
        public void setList(List<BorrowingRecordsBean.DataBean.ListBean> list) {
            this.list = list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One loan record with ids, an audit status code and name, dates, money amounts and day
         * counts, all kept as strings except id.
         */
        public static class ListBean implements Serializable {
            /**
             * Public and outside the getter and setter pairs. It defaults to false, and nothing in
             * this class reads or sets it.
             */
            public boolean expand;

            /**
             * id defaults to 0 when unset, so 0 cannot be told apart from a missing id.
             */
            private int id;
            private String appNo;
            /**
             * auditStatus and auditStatusName are separate strings; setting one never updates the
             * other.
             */
            private String auditStatus;
            private String auditStatusName;
            private String userId;
            private String loanDate;
            /**
             * The money fields hold strings, so no arithmetic or rounding happens here; a value
             * such as 500.00 stays exactly as set until a caller parses it.
             */
            private String loanMoney;
            /**
             * loanDays and dueDays are strings too, so a caller must parse them before comparing
             * or summing.
             */
            private String loanDays;
            private String returnDate;
            private String realMoney;
            private String dueMoney;
            private String dueDays;
            private String feeMoney;
            private String lateFee;
            private String contractNo;
            private String insertTime;
            private String updateTime;

            public String getAppNo() {
                return appNo;
            }

            public String getAuditStatus() {
                return auditStatus;
            }

            public String getAuditStatusName() {
                return auditStatusName;
            }

            public String getContractNo() {
                return contractNo;
            }

            public String getDueDays() {
                return dueDays;
            }

            public String getDueMoney() {
                return dueMoney;
            }

            public String getFeeMoney() {
                return feeMoney;
            }

            public int getId() {
                return id;
            }

            public String getInsertTime() {
                return insertTime;
            }

            public String getLateFee() {
                return lateFee;
            }

            public String getLoanDate() {
                return loanDate;
            }

            public String getLoanDays() {
                return loanDays;
            }

            public String getLoanMoney() {
                return loanMoney;
            }

            public String getRealMoney() {
                return realMoney;
            }

            public String getReturnDate() {
                return returnDate;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUserId() {
                return userId;
            }

            public void setAppNo(String appNo) {
                this.appNo = appNo;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }

            public void setAuditStatusName(String auditStatusName) {
                this.auditStatusName = auditStatusName;
            }

            public void setContractNo(String contractNo) {
                this.contractNo = contractNo;
            }

            public void setDueDays(String dueDays) {
                this.dueDays = dueDays;
            }

            public void setDueMoney(String dueMoney) {
                this.dueMoney = dueMoney;
            }

            public void setFeeMoney(String feeMoney) {
                this.feeMoney = feeMoney;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInsertTime(String insertTime) {
                this.insertTime = insertTime;
            }

            public void setLateFee(String lateFee) {
                this.lateFee = lateFee;
            }

            public void setLoanDate(String loanDate) {
                this.loanDate = loanDate;
            }

            public void setLoanDays(String loanDays) {
                this.loanDays = loanDays;
            }

            public void setLoanMoney(String loanMoney) {
                this.loanMoney = loanMoney;
            }

            public void setRealMoney(String realMoney) {
                this.realMoney = realMoney;
            }

            public void setReturnDate(String returnDate) {
                this.returnDate = returnDate;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
