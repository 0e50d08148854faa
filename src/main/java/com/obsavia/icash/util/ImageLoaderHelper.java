package com.obsavia.icash.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.obsavia.library.util.LogUtils;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 图片加载初始化工具类
 */
public class ImageLoaderHelper {

    private static com.nostra13.universalimageloader.core.ImageLoader imageLoader = null;

    private static DisplayImageOptions displayOptions = null;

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
        imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();

        com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context.getApplicationContext()).denyCacheImageMultipleSizesInMemory()
                .memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache(16 * 1024 * 1024))
                .memoryCacheSize(16 * 1024 * 1024)
                .diskCacheSize(100 * 1024 * 1024)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).diskCacheFileCount(100).writeDebugLogs().build();
        try {
            imageLoader.init(config);
        } catch (Exception e) {
            LogUtils.logThrowable(tag, "exception", e);
        }
    }

}
