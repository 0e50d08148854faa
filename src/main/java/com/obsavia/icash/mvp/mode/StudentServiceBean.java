/*
 * Wraps a single student record under a result field so the whole payload is Serializable, with
 * getters and setters only. The nested ResultBean holds the school and address fields. The outer
 * object adds nothing but that reference, which is null until setResult runs.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;

public class StudentServiceBean implements Serializable {

    /**
     * getResult returns this same object, so edits made through the getter change this bean's
     * data.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created and serialized without an outer StudentServiceBean
     * instance.
     */
    public static class ResultBean implements Serializable{

        /**
         * Primitive int, so a record whose id was never set reads as 0.
         */
        private int id;
        private String userId;
        private String address;
        private String school;
        private String schoolProvince;
        /**
         * Province, city and county are each held twice, as a code field here and a name field
         * below. The pairs are independent, so setting a code leaves its matching name unchanged.
         */
        private String addrProvince;
        private String addrCity;
        private String addrCounty;
        /**
         * Kept as a string, not parsed into a date, so ordering or date math needs the caller to
         * parse it first.
         */
        private String begin;
        private String addrProvinceName;
        private String addrCityName;
        private String addrCountyName;
        /**
         * Both timestamps are text, and no setter orders them, so updateTime may hold any value
         * relative to insertTime.
         */
        private String updateTime;
        private String insertTime;

        public int getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getAddress() {
            return address;
        }

        public String getSchool() {
            return school;
        }

        public String getSchoolProvince() {
            return schoolProvince;
        }

        public String getAddrProvince() {
            return addrProvince;
        }

        public String getAddrCity() {
            return addrCity;
        }

        public String getAddrCounty() {
            return addrCounty;
        }

        public String getBegin() {
            return begin;
        }

        public String getAddrProvinceName() {
            return addrProvinceName;
        }

        public String getAddrCityName() {
            return addrCityName;
        }

        public String getAddrCountyName() {
            return addrCountyName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public void setSchoolProvince(String schoolProvince) {
            this.schoolProvince = schoolProvince;
        }

        public void setAddrProvince(String addrProvince) {
            this.addrProvince = addrProvince;
        }

        public void setAddrCity(String addrCity) {
            this.addrCity = addrCity;
        }

        public void setAddrCounty(String addrCounty) {
            this.addrCounty = addrCounty;
        }

        public void setBegin(String begin) {
            this.begin = begin;
        }

        public void setAddrProvinceName(String addrProvinceName) {
            this.addrProvinceName = addrProvinceName;
        }

        public void setAddrCityName(String addrCityName) {
            this.addrCityName = addrCityName;
        }

        public void setAddrCountyName(String addrCountyName) {
            this.addrCountyName = addrCountyName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }
    }
}
