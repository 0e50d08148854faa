/*
 * Holds a user's job details as public strings: company name, nature, industry, phone, position
 * and monthly income, plus an address given as province, city and county codes with their names
 * and a separate address string.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;

public class JobBean implements Serializable {
    public String companynature;
    public String addrProvince;
    public String addrCity;
    public String addrCounty;
    public String addrProvinceName;
    public String addrCityName;
    public String address;
    public String companyindustry;
    public String position;
    public String addrCountyName;
    public String monthincome;
    public String companyPhone;
    public String companyname;
    public String userId;

}
