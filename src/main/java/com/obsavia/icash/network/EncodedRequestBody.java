/*
 * Request body wrapper that copies the inner body into memory, encrypts its UTF-8 text with the
 * interceptor's token through AesUtil, and writes the result as a URL-encoded jsonData form pair.
 */
package com.obsavia.icash.network;

import android.text.TextUtils;

import com.obsavia.icash.util.AesUtil;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.net.URLEncoder;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;

class EncodedRequestBody extends RequestBody {
    final BodyEncodingInterceptor interceptor;
    final RequestBody body;

    EncodedRequestBody(BodyEncodingInterceptor interceptor, RequestBody body) {
        this.interceptor = interceptor;
        this.body = body;
    }

    @Override
    public long contentLength() {
        // The length is unknown until encryption runs, so -1 tells OkHttp that the size is not
        // known in advance.
        return -1;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    /**
     * 自定义数据流
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Buffer dataBuffer = new Buffer();
        // The inner body must be fully materialized before encryption, because the cipher works on
        // the whole JSON string.
        body.writeTo(dataBuffer);
        String json = dataBuffer.readUtf8();
        String contentStr = "";

        // An empty inner body skips encryption and produces jsonData= with an empty value.
        if (!TextUtils.isEmpty(json)) {
            contentStr = AesUtil.encrypt(json, interceptor.token);
        }
        try{
            // URL encoding escapes reserved characters in the ciphertext; for example, + becomes
            // %2B. Any failure is rethrown as IOException, so OkHttp reports it as a request
            // failure.
            sink.writeUtf8("jsonData=" + URLEncoder.encode(contentStr, "UTF-8"));
        }catch (Exception e){
            throw new IOException(e);
        }
    }
}
