/*
 * Subclasses Gson's TypeToken to keep Map<String, String> available at runtime for deserializing
 * string maps.
 */
package com.obsavia.icash.ui.activitys;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class StudentMapTypeToken extends TypeToken<Map<String, String>> {
    final StudentActivity activity;

    StudentMapTypeToken(StudentActivity activity) {
        this.activity = activity;
    }
}
