/*
 * Both public methods draw the drawable into a Bitmap through drawableToBitmap and compress it as
 * PNG, one into a byte array and one into a file under AppPaths.rootDir.
 */
package com.obsavia.icash.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.obsavia.icash.device.AppPaths;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片转换与保存
 */
public class ImageUtils {

    /**
     * Drawable转PNG字节
     */
    public static byte[] drawableToBytes(Drawable drawable) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        drawableToBitmap(drawable).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * 把Drawable存为PNG，文件放在AppPaths.rootDir下
     */
    public static void saveDrawable(Drawable drawable, String fileName) {
        File dir = new File(AppPaths.rootDir);
        if (!dir.exists()) {
            // The mkdirs result is not checked; if the folder cannot be made, opening the file
            // fails and lands in the catch below.
            dir.mkdirs();
        }
        // A file with the same name is overwritten, and the stream is closed even when compress
        // fails.
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            drawableToBitmap(drawable).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Errors are only printed, so the caller cannot tell whether the file was written.
            e.printStackTrace();
        }
    }

    private static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // The drawable's own bitmap is returned as is, without a copy.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without a size report -1, so the size is held at 1 or more; a ColorDrawable,
        // for example, becomes a 1 by 1 bitmap.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable keeps these new bounds after the call.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
