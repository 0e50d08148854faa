/*
 * Plain mutable holder for one location fix: coordinates as doubles, plus province, city, district
 * and address text, each with a getter and setter.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;

/**
 * 定位结果，以"location_data"缓存
 */
public class LocationBean implements Serializable {

    /**
     * Latitude and longitude default to 0.0, so an unset coordinate reads the same as a real point
     * at 0,0; the text fields default to null.
     */
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String district;
    private String address;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
