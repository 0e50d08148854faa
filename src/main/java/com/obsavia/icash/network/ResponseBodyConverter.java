/*
 * Retrofit converter that decodes a response body directly into the requested type with Gson. It
 * reads from the body's char stream, whose charset comes from the Content-Type header or defaults
 * to UTF-8, and closes the stream afterwards.
 */
package com.obsavia.icash.network;

import com.google.gson.Gson;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;

import retrofit.Converter;

/**
 * 代码描述：转换响应数据
 */
public class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    final JsonConverterFactory factory;
    private final Gson gson;
    private final Type type;

    ResponseBodyConverter(JsonConverterFactory factory, Gson gson, Type type) {
        this.factory = factory;
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // Streams the body instead of loading it into a string first. Gson parse errors propagate
        // to the caller unchanged.
        Reader reader = value.charStream();
        try {
            return gson.fromJson(reader, type);
        } finally {
            // Close errors are ignored so they cannot replace the parse result or a Gson exception
            // that is already propagating.
            if (reader != null)
                try {
                    reader.close();
                } catch (IOException e) {
                }
        }
    }
}
