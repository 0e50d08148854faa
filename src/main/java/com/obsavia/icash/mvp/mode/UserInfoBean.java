/*
 * Groups a user's mobile, name, identity number, contract number and check flags as one request
 * object extending BaseRequest. Fields are set and read only through plain accessors, with no
 * validation.
 */
package com.obsavia.icash.mvp.mode;

public class UserInfoBean extends BaseRequest {

    private String mobile;
    private String name;
    private String si;
    private String userId;
    /**
     * Stored as plain text, and nothing here links it to other beans that hold a contract number.
     */
    private String contractNo;
    private String IDCard;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int backCardItem;
    /**
     * Both check flags are strings, not booleans, so callers compare text and must allow for null.
     */
    private String isCheckedIDCard;
    private String isAllCheck;

    public int getBackCardItem() {
        return backCardItem;
    }

    public String getContractNo() {
        return contractNo;
    }

    public String getIDCard() {
        return IDCard;
    }

    public String getIsAllCheck() {
        return isAllCheck;
    }

    public String getIsCheckedIDCard() {
        return isCheckedIDCard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getSi() {
        return si;
    }

    public String getUserId() {
        return userId;
    }

    public void setBackCardItem(int backCardItem) {
        this.backCardItem = backCardItem;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public void setIsAllCheck(String isAllCheck) {
        this.isAllCheck = isAllCheck;
    }

    public void setIsCheckedIDCard(String isCheckedIDCard) {
        this.isCheckedIDCard = isCheckedIDCard;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSi(String si) {
        this.si = si;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
