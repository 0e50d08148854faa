package com.obsavia.icash.mvp.mode;

import java.io.Serializable;
import java.util.List;

public class AddressBean$Province$City implements Serializable {
    /**
     * Set once by the constructor and not transient, so it is serialized along with the city.
     */
    final AddressBean$Province province;
    public String text;
    public String id;

    public AddressBean$Province$City(AddressBean$Province province) {
        this.province = province;
    }
    public List<AddressBean$Province$Zone> zone;
}
