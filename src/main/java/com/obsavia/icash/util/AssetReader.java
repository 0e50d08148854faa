package com.obsavia.icash.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class AssetReader {
    /**
     * 读取asset中的文件
     *
     * @param context      app context
     * @param templateName file name
     * @return file content
     */
    public static String readAsset(Context context, String templateName) {
        // 利用getAsset获取assets下的文件
        InputStream inputStream = null;
        String page = null;
        try {
            inputStream = context.getAssets().open(templateName);
            if (inputStream != null) {
                byte[] buffer = new byte[1024];
                int len = 0;
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                while ((len = inputStream.read(buffer)) != -1) {
                    outStream.write(buffer, 0, len);
                }
                inputStream.close();
                outStream.close();
                page = new String(outStream.toByteArray(), "utf-8");
            }
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return page;
    }
}
