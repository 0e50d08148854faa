/*
 * Carries one ID card upload: user, image data, card side, number, name and a check result, on top
 * of whatever BaseRequest adds. It has only getters and setters, and every field is null until
 * set.
 */
package com.obsavia.icash.mvp.mode;

public class UploadIDCardBean extends BaseRequest {

    private String userId;
    /**
     * The image is held as one string, and nothing here checks its size or format.
     */
    private String imgData;
    private String side;
    private String IDCard;
    private String name;
    /**
     * Typed as Object, so callers must check its runtime type before casting it.
     */
    private Object checkResult;

    public Object getCheckResult() {
        return checkResult;
    }

    public String getIDCard() {
        return IDCard;
    }

    public String getImgData() {
        return imgData;
    }

    public String getName() {
        return name;
    }

    public String getSide() {
        return side;
    }

    public String getUserId() {
        return userId;
    }

    public void setCheckResult(Object checkResult) {
        this.checkResult = checkResult;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public void setImgData(String imgData) {
        this.imgData = imgData;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
