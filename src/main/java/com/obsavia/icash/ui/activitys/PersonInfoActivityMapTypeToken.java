/*
 * Gson TypeToken subclass that captures Map<String, String>, so Gson can deserialize into that
 * generic map type.
 */
package com.obsavia.icash.ui.activitys;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class PersonInfoActivityMapTypeToken extends TypeToken<Map<String, String>> {
  final PersonInfoActivity activity;

  PersonInfoActivityMapTypeToken(PersonInfoActivity activity) {
    this.activity = activity;
  }
}
