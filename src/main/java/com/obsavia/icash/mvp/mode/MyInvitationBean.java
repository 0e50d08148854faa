/*
 * Serializable response for the invitation list: a total plus a list of nested ListBean rows. Each
 * row holds an int id, a user id, insert and update times and a mobile number, as set by the
 * caller or deserializer.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 请求我的邀请列表返回参数
 */

public class MyInvitationBean implements Serializable{

    /**
     * list : [{"id":66,"userId":"","insertTime":"2018-05-16 17:23:42","updateTime":"2018-05-16 17:23:42","mobile":""}]
     * total : 2
     */

    private int total;
    /**
     * total is a separate number, not list.size(): the sample above pairs total 2 with a single
     * row. The list is not created here, so it stays null until setList runs.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested row type, so it can be built without an outer MyInvitationBean; it is
     * Serializable too, which lets the whole list serialize with its parent.
     */
    public static class ListBean implements Serializable{
        /**
         * id : 66
         * userId :
         * insertTime : 2018-05-16 17:23:42
         * updateTime : 2018-05-16 17:23:42
         * mobile :
         */
        private int id;
        private String userId;
        private String insertTime;
        private String updateTime;
        private String mobile;

        public int getId() {
            return id;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
