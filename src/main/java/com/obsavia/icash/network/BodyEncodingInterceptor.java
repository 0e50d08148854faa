/*
 * OkHttp interceptor that replaces each request body with an EncodedRequestBody. That body
 * encrypts the original bytes with the stored token and sends them as a single jsonData form
 * field. Requests without a body pass through unchanged, and the response is handed back with its
 * original body.
 */
package com.obsavia.icash.network;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * 代码解释：自定义post包体格式。
 */
public class BodyEncodingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Key passed to AesUtil.encrypt for every body this interceptor wraps.
     */
    String token = "";

    public BodyEncodingInterceptor(String token) {
        this.token = token;
    }
    /**
     * 将请求体包装为加密后的jsonData表单
     */
    private RequestBody wrapBody(RequestBody body) {
        return new EncodedRequestBody(this, body);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Requests with no body, such as GETs, skip wrapping. The method is kept, so only the body
        // changes.
        final boolean hasEncodableBody = request.body() != null;

        if (hasEncodableBody) {
            request = request.newBuilder()
                    .method(request.method(), wrapBody(request.body()))
                    .build();
        }

        // The encrypted request goes to the rest of the chain. Any IOException from the network
        // propagates to the caller.
        Response response = chain.proceed(request);

        return response.newBuilder().body(response.body()).build();
    }
}
