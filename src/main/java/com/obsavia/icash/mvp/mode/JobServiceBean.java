/*
 * Wraps one job record in result, covering company, industry, position, income and a three-level
 * address, where each coded value has a matching name, plus an id and timestamps. Compared with
 * JobBean, ResultBean adds id, companyindustryName, positionName, insertTime and updateTime, and
 * has no companynature. All fields are private behind plain getters and setters, and no value is
 * checked or converted.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;

public class JobServiceBean implements Serializable {
    /**
     * result is null until set, and getResult then returns null, so callers check it before
     * reading any field.
     */
    private JobServiceBean.ResultBean result;

    public JobServiceBean.ResultBean getResult() {
        // Returns the held ResultBean itself, not a copy, so changes made through it affect this
        // object.
        return result;
    }

    public void setResult(JobServiceBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        /**
         * id defaults to 0 when unset, so 0 reads the same as a missing id.
         */
        private int id;
        private String userId;
        private String companyname;
        private String companyPhone;
        /**
         * Each code field has a matching name field, such as companyindustry with
         * companyindustryName. The two are set separately, and nothing here keeps a pair in step.
         */
        private String companyindustry;
        private String companyindustryName;
        private String position;
        private String positionName;
        /**
         * The address comes in three levels, addrProvince, addrCity and addrCounty, each as a code
         * plus a name, with address held as a separate string.
         */
        private String addrProvince;
        private String addrProvinceName;
        private String addrCity;
        private String addrCityName;
        private String addrCounty;
        private String addrCountyName;
        private String address;
        /**
         * monthincome is a string, so no numeric range or format is enforced here, and a caller
         * parses it before any arithmetic.
         */
        private String monthincome;
        /**
         * insertTime and updateTime are plain strings that nothing here parses or fills, so they
         * hold whatever was set.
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

        public String getCompanyPhone() {
            return companyPhone;
        }

        public String getCompanyindustry() {
            return companyindustry;
        }

        public String getCompanyindustryName() {
            return companyindustryName;
        }

        public String getCompanyname() {
            return companyname;
        }

        public int getId() {
            return id;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public String getMonthincome() {
            return monthincome;
        }

        public String getPosition() {
            return position;
        }

        public String getPositionName() {
            return positionName;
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

        public void setCompanyPhone(String companyPhone) {
            this.companyPhone = companyPhone;
        }

        public void setCompanyindustry(String companyindustry) {
            this.companyindustry = companyindustry;
        }

        public void setCompanyindustryName(String companyindustryName) {
            this.companyindustryName = companyindustryName;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public void setMonthincome(String monthincome) {
            this.monthincome = monthincome;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
