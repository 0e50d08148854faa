/*
 * Posts a parameter map synchronously as an encrypted form and returns the raw reply body. Gson
 * turns the map into JSON, AesUtil encrypts it, and the result is sent as the single form field
 * jsonData. One shared OkHttp client sends every call, and its timeouts are set once when the
 * class loads. A non-2xx reply becomes an IOException, so callers get either the body text or an
 * exception.
 */
package com.obsavia.icash.network;

import com.google.gson.Gson;
import com.obsavia.icash.util.AesUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 同步表单提交：参数转成 JSON，AES 加密后放进表单字段 jsonData，返回服务器的原始应答。
 * 只能在工作线程里调用。
 */
public class FormPoster {

    /**
     * A single client is shared by all calls so its connections are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();

    static {
        client.setConnectTimeout(30, TimeUnit.SECONDS);
        client.setReadTimeout(30, TimeUnit.SECONDS);
        client.setWriteTimeout(30, TimeUnit.SECONDS);
    }

    public static String post(String url, Map<String, String> params) throws IOException {
        String json = new Gson().toJson(params);
        String jsonData = AesUtil.encrypt(json, AesUtil.buildSecret());
        Request request = new Request.Builder()
                .url(url)
                .post(new FormEncodingBuilder().add("jsonData", jsonData).build())
                .build();
        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()) {
            // For example, a 404 reply throws IOException("HTTP 404") before the body is read.
            throw new IOException("HTTP " + response.code());
        }
        return response.body().string();
    }
}
