/*
 * Retrofit converter that serializes a request value to UTF-8 JSON with Gson. BaseRequest values
 * are first stamped with the platform, app version, device model and OS release, so callers never
 * set these fields themselves. When the converter is built through InterceptedApiFactory, this
 * JSON body is what BodyEncodingInterceptor then encrypts.
 */
package com.obsavia.icash.network;

import android.os.Build;

import com.obsavia.icash.mvp.mode.BaseRequest;
import com.google.gson.Gson;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okio.Buffer;
import retrofit.Converter;

/**
 * 代码描述：转换请求数据
 */
public class RequestBodyConverter<T> implements Converter<T, RequestBody> {
    final JsonConverterFactory factory;
    private final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
    private final Charset UTF8 = Charset.forName("UTF-8");
    private final Gson gson;
    private final Type type;

    RequestBodyConverter(JsonConverterFactory factory, Gson gson, Type type) {
        this.factory = factory;
        this.gson = gson;
        this.type = type;
    }

    @Override
    public RequestBody convert(T value) {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF8);
        try {
            // Values that are not BaseRequest instances are serialized as given, without the
            // device fields.
            if  (value instanceof BaseRequest) {
                BaseRequest request = (BaseRequest)value;
                request.setApp_platform("Android");
                // deviceInfo is null if no Activity was current when the factory was built. In
                // that case the version falls back to 1.0.0, the same default DeviceInfo uses.
                if (factory.deviceInfo != null){
                    request.setApp_version(factory.deviceInfo.getVersionName());
                } else {
                    request.setApp_version("1.0.0");
                }
                request.setApp_devicetype(Build.MODEL);
                request.setApp_system(Build.VERSION.RELEASE);
            }
            // Gson writes through the UTF-8 writer into the in-memory buffer. The flush is needed,
            // or characters still held by the writer would be missing from the bytes read below.
            gson.toJson(value, type, writer);
            writer.flush();
        } catch (IOException e) {
            throw new AssertionError(e); // Writing to Buffer does no I/O.
        }
        // readByteString drains the buffer into an immutable byte string, so the body can be
        // written more than once, for example on a retry.
        return RequestBody.create(mediaType, buffer.readByteString());
    }
}
