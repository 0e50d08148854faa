/*
 * Holds a three-level region tree: an AddressBean lists Province nodes, a Province lists City
 * nodes, and a City lists Zone nodes, each node with a display text and an id.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;
import java.util.List;

public class AddressBean implements Serializable {
    public String Province;
    public String City;
    public String Zone;
    /**
     * Java keeps field and type names apart, so AddressBean.Province here names the nested class,
     * not the String field above.
     */
    public List<AddressBean.Province> province;

    public static class Province implements Serializable {
        final AddressBean addressBean;
        public String text;
        public String id;

        public Province(AddressBean addressBean) {
            this.addressBean = addressBean;
        }

        public List<AddressBean.Province.City> city;

        public static class City implements Serializable {
            final AddressBean.Province province;
            public String text;
            public String id;

            public City(AddressBean.Province province) {
                this.province = province;
            }
            /**
             * Zone is nested in Province and is built from a Province, so a zone links back to its
             * province, not to this City.
             */
            public List<AddressBean.Province.Zone> zone;
        }

        public static class Zone implements Serializable {

            final AddressBean.Province province;
            public String text;
            public String id;

            public Zone(AddressBean.Province province) {
                this.province = province;
            }
        }
    }
}
