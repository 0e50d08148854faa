package com.obsavia.icash.ui.activitys;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.mvp.mode.ContactsBean;
import com.obsavia.icash.network.FormPoster;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.util.JsonUtil;
import com.obsavia.library.util.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads every phone number in the contacts provider and posts them with the user id. The result
 * goes back to the activity on the main thread.
 */
class ContactsUploadTask implements Runnable {
    final ContactsActivity activity;

    ContactsUploadTask(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            String userId = UserInfoManager.getInstance().getUserInfo().getUserId();
            ContactsBean contacts = new ContactsBean();
            contacts.id = userId;
            contacts.persons = new ArrayList<>();
            Cursor cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ContactsBean.Persons person = new ContactsBean.Persons();
                    person.name = cursor.getString(0);
                    person.telephone = cursor.getString(1);
                    contacts.persons.add(person);
                }
                cursor.close();
            }

            HashMap<String, String> params = new HashMap<>();
            params.put("service", "002008");
            params.put("userId", userId);
            params.put("id", contacts.id);
            params.put("persons", JsonUtil.toJson(contacts.persons));
            String response = FormPoster.post(com.obsavia.icash.network.ApiFactory.postUrl(), params);
            LogUtils.log("MJ", response);
            final BaseResponse bean = new Gson().fromJson(response, BaseResponse.class);
            activity.runOnUiThread(() -> {
                if (TextUtils.equals(bean.getCode(), "000")) {
                    activity.onContactsUploaded();
                } else {
                    activity.hideLoading();
                    activity.showMessage(bean.getMsg());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(() -> {
                activity.hideLoading();
                activity.showMessage(activity.getString(R.string.network_error));
            });
        }
    }
}
