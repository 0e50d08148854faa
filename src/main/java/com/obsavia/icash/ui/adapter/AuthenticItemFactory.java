package com.obsavia.icash.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.AuthenticBean;
import com.obsavia.icash.mvp.mode.AuthenticStatusBean;

import java.util.ArrayList;

/**
 * Builds the five rows of the certification list, in the order AuthenticActivity's onItemClick
 * relies on: identity, occupation, emergency contact, mobile operator, Taobao.
 */
public class AuthenticItemFactory {

    public static ArrayList<AuthenticBean> buildItems(Context context, AuthenticStatusBean info) {
        ArrayList<AuthenticBean> items = new ArrayList<>();
        // A step counts as done when its flag is not 0; with no data every step is open.
        boolean loaded = info != null;
        String siName = loaded ? info.getSiName() : null;
        items.add(item(context, "个人身份", "实名信息与人脸识别", R.drawable.authentic_idcard,
                loaded && info.getIdcard() != 0));
        items.add(item(context, "职业身份", TextUtils.isEmpty(siName) ? "工作或学籍信息" : siName,
                R.drawable.authentic_job, loaded && info.getWorkIdentity() != 0));
        items.add(item(context, "紧急联系人", "亲属及常用联系人", R.drawable.authentic_contact,
                loaded && info.getContact() != 0));
        items.add(item(context, "手机运营商", "手机号实名认证", R.drawable.authentic_operator,
                loaded && info.getMobileOperators() != 0));
        items.add(item(context, "淘宝认证", "选填，有助于提高额度", R.drawable.authentic_taobao,
                loaded && info.getTaobao() != 0));
        return items;
    }

    private static AuthenticBean item(Context context, String name, String message, int iconId, boolean done) {
        AuthenticBean bean = new AuthenticBean();
        bean.setToolName(name);
        bean.setMessage(message);
        bean.setIcon(ContextCompat.getDrawable(context, iconId));
        bean.setToolState(done ? "已认证" : "未认证");
        return bean;
    }
}
