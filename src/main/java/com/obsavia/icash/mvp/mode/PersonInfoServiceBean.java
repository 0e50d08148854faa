/*
 * Serializable response wrapper for stored personal details: its one result field holds a
 * ResultBean. ResultBean repeats the PersonInfoBean fields except socialIdentity, and adds an int
 * id, a ...Name partner for married, housing and education, and insert and update times. Apart
 * from the wrapper's own accessor pair, all data lives in ResultBean, whose getters and setters
 * copy values with no checks.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;

public class PersonInfoServiceBean implements Serializable {

    /**
     * Null until setResult is called, so check it before reading any detail.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Inner class rather than static nested, so each instance is created through an enclosing
     * PersonInfoServiceBean; it is Serializable like the wrapper, so the pair can be serialized
     * together.
     */
    public class ResultBean implements Serializable{

        /**
         * The only numeric field: an int defaults to 0 when never set, so 0 cannot be told apart
         * from an absent id.
         */
        private int id;
        private String userId;
        private String mobile;
        private String name;
        /**
         * idEncry is passed through untouched, as in the request type.
         */
        private String idEncry;
        /**
         * Address fields mirror PersonInfoBean's names one for one, which lets a caller copy a
         * loaded result into a new request field by field.
         */
        private String addrProvince;
        private String addrProvinceName;
        private String addrCity;
        private String addrCityName;
        private String addrCounty;
        private String addrCountyName;
        private String address;
        /**
         * married, housing and education each pair with a ...Name field, like the address levels
         * above; the two halves are independent strings and nothing here keeps them consistent.
         */
        private String married;
        private String marriedName;
        private String housing;
        private String housingName;
        private String education;
        private String educationName;
        /**
         * Insert and update times stay text as received; no parsing happens here.
         */
        private String insertTime;
        private String updateTime;

        public String getAddrCity() {
            return addrCity;
        }

        public String getAddrCityName() {
            return addrCityName;
        }

        public String getAddrCounty() {
            return addrCounty;
        }

        public String getAddrCountyName() {
            return addrCountyName;
        }

        public String getAddrProvince() {
            return addrProvince;
        }

        public String getAddrProvinceName() {
            return addrProvinceName;
        }

        public String getAddress() {
            return address;
        }

        public String getEducation() {
            return education;
        }

        public String getEducationName() {
            return educationName;
        }

        public String getHousing() {
            return housing;
        }

        public String getHousingName() {
            return housingName;
        }

        public int getId() {
            return id;
        }

        public String getIdEncry() {
            return idEncry;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public String getMarried() {
            return married;
        }

        public String getMarriedName() {
            return marriedName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setAddrCity(String addrCity) {
            this.addrCity = addrCity;
        }

        public void setAddrCityName(String addrCityName) {
            this.addrCityName = addrCityName;
        }

        public void setAddrCounty(String addrCounty) {
            this.addrCounty = addrCounty;
        }

        public void setAddrCountyName(String addrCountyName) {
            this.addrCountyName = addrCountyName;
        }

        public void setAddrProvince(String addrProvince) {
            this.addrProvince = addrProvince;
        }

        public void setAddrProvinceName(String addrProvinceName) {
            this.addrProvinceName = addrProvinceName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public void setEducationName(String educationName) {
            this.educationName = educationName;
        }

        public void setHousing(String housing) {
            this.housing = housing;
        }

        public void setHousingName(String housingName) {
            this.housingName = housingName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdEncry(String idEncry) {
            this.idEncry = idEncry;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public void setMarried(String married) {
            this.married = married;
        }

        public void setMarriedName(String marriedName) {
            this.marriedName = marriedName;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
