/*
 * Serializable main page response: ten string fields, including display data, two counts and three
 * is-prefixed flags, each with a plain getter and setter. The class only stores what it is given;
 * it neither derives one field from another nor checks any of them.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;

public class ServerToAppMainBean implements Serializable{

    private String msg;
    private String name;
    private String hintRepayment;
    private String mobile;
    private String IDCard;
    /**
     * couponCount and cardCount are text, so a null or non-numeric value makes Integer.parseInt
     * throw NumberFormatException; convert with a guard.
     */
    private String couponCount;
    private String cardCount;
    /**
     * The three is... flags are strings, not booleans, and their accepted values are not defined
     * here, so compare with equals against the value the server sends.
     */
    private String isBorrowing;
    private String isAllCheck;
    private String isCheckedIDCard;

    public String getCardCount() {
        return cardCount;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public String getHintRepayment() {
        return hintRepayment;
    }

    public String getIDCard() {
        return IDCard;
    }

    public String getIsAllCheck() {
        return isAllCheck;
    }

    public String getIsBorrowing() {
        return isBorrowing;
    }

    public String getIsCheckedIDCard() {
        return isCheckedIDCard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public void setCardCount(String cardCount) {
        this.cardCount = cardCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public void setHintRepayment(String hintRepayment) {
        this.hintRepayment = hintRepayment;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public void setIsAllCheck(String isAllCheck) {
        this.isAllCheck = isAllCheck;
    }

    public void setIsBorrowing(String isBorrowing) {
        this.isBorrowing = isBorrowing;
    }

    public void setIsCheckedIDCard(String isCheckedIDCard) {
        this.isCheckedIDCard = isCheckedIDCard;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }
}
