package com.obsavia.icash.util;

import android.util.Log;

import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtil {
    private static String ALGORITHM = "Des3";


    public static String encrypt3Des(String text, String key) {
        String result = "";
        if (text != null && text.length() != 0) {
            try {
                byte[] keyb = key.getBytes();
                DESedeKeySpec dks = new DESedeKeySpec(keyb);
                SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
                SecretKey securekey = keyFactory.generateSecret(dks);
                Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
                IvParameterSpec iv = new IvParameterSpec("01234567".getBytes());
                cipher.init(Cipher.ENCRYPT_MODE, securekey, iv);
                byte[] bt = cipher.doFinal(text.getBytes("utf-8"));
                result = Base64Codec.encode(bt);
                result = URLEncoder.encode(result, "utf-8");
            } catch (Exception e) {
                Log.e(ALGORITHM, e.getMessage().toString());
                e.printStackTrace();
            }
        }
        return result;
    }


    public static String decrypt3Des(String text, String key) {
        if (text == null || text.length() == 0) {
            return "";
        }

        try {
            text = URLDecoder.decode(text, "utf-8");
            DESedeKeySpec dks = new DESedeKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
            SecretKey securekey = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec("01234567".getBytes());
            cipher.init(Cipher.DECRYPT_MODE, securekey, iv);
            byte[] bt = cipher.doFinal(Base64Codec.decode(text));
            text = new String(bt, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            text = "";
        }
        return text;
    }
}
