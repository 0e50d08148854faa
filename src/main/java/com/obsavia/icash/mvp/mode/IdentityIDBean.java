/*
 * A BaseRequest that adds a user id and the socialIdentity string, so one object carries the
 * common request fields plus these two values.
 */
package com.obsavia.icash.mvp.mode;

public class IdentityIDBean extends BaseRequest {
    private String userId;
    private String socialIdentity;


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSocialIdentity() {
        return socialIdentity;
    }

    public void setSocialIdentity(String socialIdentity) {
        this.socialIdentity = socialIdentity;
    }
}
