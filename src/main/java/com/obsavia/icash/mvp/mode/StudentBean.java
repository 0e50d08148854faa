package com.obsavia.icash.mvp.mode;

import java.io.Serializable;

/**
 * Public fields with no accessors; any field not assigned stays null.
 */
public class StudentBean implements Serializable  {
    //  学校地址
    public String address;
    //  入学时间
    public String begin;
    //  学校名称
    public String school;
    //  学校的 省份code
    public String schoolProvince;
    //  User ID
    public String userId;
}
