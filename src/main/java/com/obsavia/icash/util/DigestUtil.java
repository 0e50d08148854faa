/*
 * Returns the MD5 digest of a string's UTF-8 bytes as lowercase hex.
 */
package com.obsavia.icash.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具类：MD5，32位小写十六进制
 */
public class DigestUtil {

    public static String digest(String str) {
        try {
            // UTF-8 is fixed so the same string gives the same digest whatever the device charset.
            byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff keeps bytes unsigned, so -1 prints as "ff"; %02x pads 0x0a to
                // "0a", giving 32 characters for 16 bytes.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must offer MD5, so this is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
