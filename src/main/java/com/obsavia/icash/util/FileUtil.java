package com.obsavia.icash.util;

import java.io.File;

public class FileUtil {
    /**
     * 判断文件是否存在
     *
     * @param strFile
     * @return
     */
    public static boolean fileExists(String strFile) {
        boolean bool = false;
        try {
            File file = new File(strFile);
            if (file.exists()) {
                bool = true;
            }
        } catch (Exception e) {
        }

        return bool;
    }
}
