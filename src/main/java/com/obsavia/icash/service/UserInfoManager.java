/*
 * Stores and reads the signed-in user's profile fields in EncryptedPrefs under fixed string keys,
 * through a lazily created singleton. Every method does nothing when preferences is null, and
 * getUserInfo then returns an empty bean. The save methods write one or a few keys each.
 * getUserInfo gathers every key into a new UserInfoBean. clearUserInfo removes the identity keys
 * and resets the push alias.
 */
package com.obsavia.icash.service;

import com.obsavia.icash.mvp.mode.UserInfoBean;
import com.obsavia.icash.util.EncryptedPrefs;
import com.obsavia.library.base.AppManager;

public class UserInfoManager {
    private static UserInfoManager instance;
    private EncryptedPrefs preferences;

    private UserInfoManager() {
        init();
    }

    public static UserInfoManager getInstance() {
        if (instance != null) return instance;
        return instance = new UserInfoManager();
    }

    private void init() {
        // A current Activity must exist at first use. EncryptedPrefs receives its application
        // Context.
        preferences = EncryptedPrefs.getInstance(AppManager.getInstance().currentActivity().getApplicationContext());
    }

    /**
     * 保存已经回正的身份证项目
     */
    public void saveBackCardItem(int item) {
        // Stored as an int, and read back the same way by getUserInfo.
        if (preferences != null) preferences.putInt("backCardItem", item);
    }

    /**
     * 保存用户身份识别后的信息
     */
    public void saveUserInfo(UserInfoBean bean) {
        // Writes only userId, mobile and isCheckedIDCard. The other profile keys keep their stored
        // values.
        if (preferences != null) {
            preferences.putString("userId", bean.getUserId());
            preferences.putString("mobile", bean.getMobile());
            preferences.putString("isCheckedIDCard", bean.getIsCheckedIDCard());
        }
    }

    public void saveCheckedIdCard(String checked) {
        if (preferences != null) {
            preferences.putString("isCheckedIDCard", checked);
        }
    }

    /**
     * Always returns a new bean, never null. Keys that were never saved come back as whatever
     * EncryptedPrefs returns for a missing entry.
     */
    public UserInfoBean getUserInfo() {
        UserInfoBean bean = new UserInfoBean();
        if (preferences != null) {
            bean.setUserId(preferences.getString("userId"));
            bean.setIsCheckedIDCard(preferences.getString("isCheckedIDCard"));
            bean.setMobile(preferences.getString("mobile"));
            bean.setIsAllCheck(preferences.getString("isAllCheck"));
            bean.setName(preferences.getString("name"));
            bean.setIDCard(preferences.getString("IDCard"));
            bean.setContractNo(preferences.getString("contractNo"));
            bean.setBackCardItem(preferences.getInt("backCardItem"));
            bean.setSi(preferences.getString("si"));
        }
        return bean;
    }

    public void saveAllCheck(String isAll) {
        if (preferences != null) {
            preferences.putString("isAllCheck", isAll);
        }
    }

    public void clearUserInfo() {
        // Removes the identity and verification keys but keeps mobile, backCardItem and si. It
        // then queues an empty alias through JpushManager, which happens only when preferences is
        // non-null.
        if (preferences != null) {
            preferences.remove("userId");
            preferences.remove("isCheckedIDCard");
            preferences.remove("isAllCheck");
            preferences.remove("name");
            preferences.remove("IDCard");
            preferences.remove("contractNo");

            //取消Tag和别名
            JpushManager.getInstance().setAlias("");
        }
    }

    /**
     * Each single-field setter below overwrites one key and leaves the others untouched.
     */
    public void saveName(String name) {
        if (preferences != null) {
            preferences.putString("name", name);
        }
    }

    public void saveMobile(String mobile) {
        if (preferences != null) {
            preferences.putString("mobile", mobile);
        }
    }

    public void saveIdCard(String idcard) {
        if (preferences != null) {
            preferences.putString("IDCard", idcard);
        }
    }

    public void saveContractNo(String contractNo) {
        if (preferences != null) {
            preferences.putString("contractNo", contractNo);
        }
    }

    public void saveSi(String si) {
        if (preferences != null) {
            preferences.putString("si", si);
        }
    }
}
