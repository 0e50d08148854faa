/*
 * Bank card list response made only of public fields: code and msg sit beside data, whose cardList
 * holds one CardList entry per card, with every card field kept as a string.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 从服务器后台获取的银行卡列表
 */

public class ServerToAppBackCardItemBean implements Serializable{
    public Data data;
    public String msg;
    public String code;

    public  class Data implements Serializable{
        public List<CardList> cardList;

    }

    /**
     * Inner classes, so each instance needs an enclosing ServerToAppBackCardItemBean.
     */
    public  class CardList implements Serializable{
        public String id;
        public String bankCode;
        public String bankName;
        public String bankAccount;
        public String name;
        public String idNo;
        public String idType;
        public String resMobile;
        public String isdefault;
        public String contractNo;
        public String userId;
        public String insertTime;
        public String updateTime;
    }

}
