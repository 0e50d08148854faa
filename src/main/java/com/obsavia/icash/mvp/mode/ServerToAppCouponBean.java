/*
 * Coupon response in public fields: data splits coupons into an Enable group and an Unable group,
 * each with its own count and list of entries.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 服务器从后台获取的优惠券数据
 */

public class ServerToAppCouponBean implements Serializable {
    public String code;
    public String msg;
    public Data data;

    public class Data implements Serializable {
        public Enable enable;
        public Unable unable;

    }

    public class Enable implements Serializable {
        /**
         * count is a separate boxed Integer, not list.size(), and is null when never set.
         */
        public Integer count;
        public List<ListEnable> list;
    }

    public class ListEnable implements Serializable {
        public String id;
        public String type;
        public String used;
        /**
         * rate and cash are boxed, so an unset value is null and unboxing it throws
         * NullPointerException.
         */
        public Double rate;
        public Integer cash;
        public String beginDate;
        public String endDate;
        public String timeRestrict;
        public String moneyRestrict;
        public String userId;
    }

    public class Unable implements Serializable {
        public Integer count;
        public List<ListUnable> list;
    }

    /**
     * Unlike ListEnable, entries here have no id and add isExpire.
     */
    public class ListUnable implements Serializable {
        public String type;
        public String used;
        public Double rate;
        public Integer cash;
        public String beginDate;
        public String endDate;
        public String timeRestrict;
        public String moneyRestrict;
        public String userId;
        public String isExpire;
    }
}
