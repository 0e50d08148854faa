/*
 * Request carrying the user's personal details on top of BaseRequest: contact data, an address
 * split into province, city and county levels, a free-text address and four profile selections.
 * All fifteen fields are strings with plain getters and setters and no checks.
 */
package com.obsavia.icash.mvp.mode;

public class PersonInfoBean extends BaseRequest {

    /**
     * userId and mobile sit beside the address data with no link between them; every field starts
     * null and stays null until its setter is called.
     */
    private String userId;
    private String mobile;
    private String name;
    private String idEncry;
    /**
     * Each address level comes as a pair, such as addrProvince with addrProvinceName; a setter
     * changes one side only, so keep both halves of a pair in step when editing.
     */
    private String addrProvince;
    private String addrProvinceName;
    private String addrCity;
    private String addrCityName;
    private String addrCounty;
    private String addrCountyName;
    /**
     * Free-text line kept apart from the three structured levels above.
     */
    private String address;

    /**
     * socialIdentity has the same name and type as the field in ProfessionBean, so a value picked
     * there can be copied here as is.
     */
    private String socialIdentity;
    private String education;
    private String married;
    private String housing;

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

    public String getHousing() {
        return housing;
    }

    public String getIdEncry() {
        return idEncry;
    }

    public String getMarried() {
        return married;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getSocialIdentity() {
        return socialIdentity;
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

    public void setHousing(String housing) {
        this.housing = housing;
    }

    public void setIdEncry(String idEncry) {
        this.idEncry = idEncry;
    }

    public void setMarried(String married) {
        this.married = married;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSocialIdentity(String socialIdentity) {
        this.socialIdentity = socialIdentity;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
