package com.obsavia.icash.mvp.mode;

import java.io.Serializable;

public class AddressBean$Province$Zone implements Serializable {

    /**
     * Points to the owning province, not to a city, and is set once by the constructor.
     */
    final AddressBean$Province province;
    public String text;
    public String id;

    public AddressBean$Province$Zone(AddressBean$Province province) {
        this.province = province;
    }
}
