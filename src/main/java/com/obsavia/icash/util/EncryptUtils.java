/*
 * All three methods return the same result as DigestUtil.digest, so any one of them gives the same
 * value for a given input.
 */
package com.obsavia.icash.util;

/**
 * 请求签名 serKey：MD5 十六进制（DigestUtil）
 */
public class EncryptUtils {

    public static String buildSerKey(String str) {
        return DigestUtil.digest(str);
    }

    public static String encrypt(String str) {
        return DigestUtil.digest(str);
    }

    public static String digest(String str) {
        return DigestUtil.digest(str);
    }
}
