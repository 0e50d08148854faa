package com.obsavia.icash.ui.activitys;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Subclassed so that Gson keeps the generic Map<String, String> type of the code tables.
 */
class JobMapTypeToken extends TypeToken<Map<String, String>> {
    final JobActivity activity;

    JobMapTypeToken(JobActivity activity) {
        this.activity = activity;
    }
}
