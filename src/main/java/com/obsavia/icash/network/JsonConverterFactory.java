package com.obsavia.icash.network;

import android.app.Activity;

import com.obsavia.icash.device.DeviceInfo;
import com.obsavia.library.base.AppManager;
import com.google.gson.Gson;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit.Converter;

/**
 * 代码描述：解析请求
 */
public class JsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    /**
     * Stays null when no activity is current at construction. RequestBodyConverter then sends
     * version "1.0.0".
     */
    DeviceInfo deviceInfo;

    /**
     * Create an instance using a default {@link Gson} instance for
     * conversion. Encoding to JSON and decoding from JSON (when no charset is specified by a
     * header) will use UTF-8.
     */
    public static JsonConverterFactory create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    @SuppressWarnings("ConstantConditions") // Guarding public API nullability.
    public static JsonConverterFactory create(Gson gson) {
        return new JsonConverterFactory(gson);
    }

    private JsonConverterFactory(Gson gson) {
        // Fails at construction instead of on the first request.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
        Activity activity = AppManager.getInstance().currentActivity();
        if (activity != null){
            deviceInfo = DeviceInfo.getInstance(activity.getApplicationContext());
        }
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        // Each converter holds this factory so it can reach deviceInfo.
        return new ResponseBodyConverter<>(this, gson, type);
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
        return new RequestBodyConverter<>(this, gson, type);
    }
}
