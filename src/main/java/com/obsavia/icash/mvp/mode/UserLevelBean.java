/*
 * Holds a user level lookup: the user id, product code and service text, plus a ResultBean with
 * the level's cash and day limits, step sizes and rate. It has only getters and setters, and
 * nothing checks the values stored.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;

public class UserLevelBean implements Serializable {

    private String userId;
    private String productcd;
    private String service;
    /**
     * Null until setResult runs, so callers need a null check before reading any limit.
     */
    private ResultBean result;

    public String getProductcd() {
        return productcd;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getService() {
        return service;
    }

    public String getUserId() {
        return userId;
    }

    public void setProductcd(String productcd) {
        this.productcd = productcd;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Not static, so each ResultBean holds a hidden reference to its enclosing UserLevelBean. It
     * can only be made as outer.new ResultBean(), and serializing it also serializes that
     * enclosing object.
     */
    public class ResultBean implements Serializable {

        private int id;
        /**
         * Separate from the outer productcd, so setting one leaves the other as it was.
         */
        private String productcd;
        private String typeLevel;
        private String type;
        /**
         * The min/max pairs are not checked. Calling setCashMin(500) and then setCashMax(100)
         * keeps min 500 and max 100, so code that builds ranges from them must order or validate
         * them itself.
         */
        private int cashMax;
        private int cashMin;
        /**
         * Step sizes are ints that default to 0. A caller dividing a range by intervalCash or
         * intervalDays needs a non-zero check, since int division by zero throws
         * ArithmeticException.
         */
        private int intervalCash;
        private int daysMax;
        private int daysMin;
        private int intervalDays;
        /**
         * A double with no rounding, so values like 0.1 are held only approximately. It reads 0.0
         * when unset.
         */
        private double rate;
        private String nameLevel;
        private String updateTime;
        private String insertTime;

        public int getCashMax() {
            return cashMax;
        }

        public int getCashMin() {
            return cashMin;
        }

        public int getDaysMax() {
            return daysMax;
        }

        public int getDaysMin() {
            return daysMin;
        }

        public int getId() {
            return id;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public int getIntervalCash() {
            return intervalCash;
        }

        public int getIntervalDays() {
            return intervalDays;
        }

        public String getNameLevel() {
            return nameLevel;
        }

        public String getProductcd() {
            return productcd;
        }

        public double getRate() {
            return rate;
        }

        public String getType() {
            return type;
        }

        public String getTypeLevel() {
            return typeLevel;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCashMax(int cashMax) {
            this.cashMax = cashMax;
        }

        public void setCashMin(int cashMin) {
            this.cashMin = cashMin;
        }

        public void setDaysMax(int daysMax) {
            this.daysMax = daysMax;
        }

        public void setDaysMin(int daysMin) {
            this.daysMin = daysMin;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public void setIntervalCash(int intervalCash) {
            this.intervalCash = intervalCash;
        }

        public void setIntervalDays(int intervalDays) {
            this.intervalDays = intervalDays;
        }

        public void setNameLevel(String nameLevel) {
            this.nameLevel = nameLevel;
        }

        public void setProductcd(String productcd) {
            this.productcd = productcd;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeLevel(String typeLevel) {
            this.typeLevel = typeLevel;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
