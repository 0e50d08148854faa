package com.obsavia.icash.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.obsavia.library.util.LogUtils;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.c_2;

/**
 * 图片加载初始化工具类
 */
public class ImageLoaderHelper {

    private static com.nostra13.universalimageloader.core.f imageLoader = null;

    private static c_2 displayOptions = null;

    private static ImageLoaderHelper instance;

    private static String tag = "UniversalImageLoaderUtil";

    public static ImageLoaderHelper getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderHelper.class) {
                if (instance == null) {
                    instance = new ImageLoaderHelper();
                }
            }
        }
        return instance;
    }

    @SuppressLint("NewApi")
    public void init(Context context) {
        /** UIL */
        imageLoader = com.nostra13.universalimageloader.core.f.a();
        imageLoader.a(com.nostra13.universalimageloader.core.g.a(context));

        com.nostra13.universalimageloader.core.g config = new com.nostra13.universalimageloader.core.i(context.getApplicationContext()).a()
                .a(new com.nostra13.universalimageloader.a.b.a.b(16 * 1024 * 1024))
                .a(16 * 1024 * 1024)
                .b(100 * 1024 * 1024)
                .a()
                .a(new com.nostra13.universalimageloader.a.a.b.c())
                .a(QueueProcessingType.LIFO).d(100).b().c();
        try {
            imageLoader.a(config);
        } catch (Exception e) {
            LogUtils.logThrowable(tag, "exception", e);
        }
    }

}
