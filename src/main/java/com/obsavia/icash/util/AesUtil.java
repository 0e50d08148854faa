package com.obsavia.icash.util;

import Decoder.BASE64Encoder;

import com.obsavia.library.util.LogUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * aes工具类
 */
public class AesUtil {

    private static final String iv = DigestUtil.digest("YOUR_IV_SEED").substring(8, 24);//16位初始向量

    public static String aesTransformation = "AES/CBC/PKCS5Padding";

    /**
     * 构建密钥
     *
     * @return
     */
    public static String buildSecret() {

        StringBuffer sb = new StringBuffer();

        sb.append(getPrefix()).append(getSuffix()).append(buildSequence(6));

        return sb.toString();
    }

    private static String buildSequence(int n) {

        StringBuffer sb = new StringBuffer();

        for (int i = 1; i <= n; i++) {

            sb.append(i);

        }

        return sb.toString();
    }


    private static String getPrefix() {
        return "abcd";
    }

    private static String getSuffix() {
        return "nnnnnn";
    }


    /**
     * aes加密
     *
     * @param input
     * @param key
     * @return
     */
    public static String encrypt(String input, String key) {
        String result = "";
        try {

            SecretKeySpec sKey = toKeySpec(key);
            Cipher cipher = Cipher.getInstance(aesTransformation);

            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, sKey, ivParameterSpec);
            byte[] data = cipher.doFinal(input.getBytes("UTF-8"));
            result = new BASE64Encoder().encode(data);
            // 此处使用BASE64做转码

        } catch (Exception e) {
            LogUtils.d("MJ", "aes加密失败");
        }
        return result;
    }


    private static SecretKeySpec toKeySpec(String key) {
        byte[] bytes = key.getBytes();
        byte[] b = new byte[16];

        for (int i = 0; i < bytes.length && i < b.length; i++) {
            b[i] = bytes[i];
        }

        SecretKeySpec skeySpec = new SecretKeySpec(b, "AES");

        return skeySpec;
    }
}
