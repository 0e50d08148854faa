package com.obsavia.icash.mvp.mode;

import java.io.Serializable;
import java.util.List;

public class AddressBean$Province implements Serializable {
    /**
     * Final back reference, set only by the constructor and serialized along with this object.
     */
    final AddressBean addressBean;
    public String text;
    public String id;

    public AddressBean$Province(AddressBean addressBean) {
        this.addressBean = addressBean;
    }

    public List<AddressBean$Province$City> city;
}
