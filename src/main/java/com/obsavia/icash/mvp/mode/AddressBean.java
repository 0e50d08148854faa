package com.obsavia.icash.mvp.mode;

import java.io.Serializable;
import java.util.List;

/**
 * Province (a String) and province (a list) are separate fields that differ only in case.
 */
public class AddressBean implements Serializable {
    public String Province;
    public String City;
    public String Zone;
    public List<AddressBean$Province> province;
}
