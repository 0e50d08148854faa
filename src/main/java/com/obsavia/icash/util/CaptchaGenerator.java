package com.obsavia.icash.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;

import com.obsavia.icash.R;
import com.obsavia.library.base.AppManager;

import java.util.Random;

public class CaptchaGenerator {

    // 验证码图片的宽
    private int width = 100;
    // 验证码图片的高
    private int height = 35;
    // 验证码字符个数
    private int codeLength = 4;
    // 验证码干扰线数
    private int lineCount = 2;
    // 验证码
    private String code;
    // 验证码字符范围,去掉了易混淆的0、1、i、l、o
    private static final char[] CODE_CHARS = {'2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'm',
            'n', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z',};

    private Random random = new Random();

    // x坐标
    private int x = 0;

    // 字体高度
    private int fontSize = 25;
    // 字符Y坐标的最小值
    private int yBase = 15;
    // 相邻字符之间X轴的最小间隔
    private int minXStep = 10;
    // 相邻字符之间X轴随机间隔的最大值, 两个字符之间X轴的间隔大小是 minXStep 到 minXStep + xRandom 之间的随机值
    private int xRandom = 15;
    // 字体的Y坐标
    private int y;
    // 字体的Y坐标位置波动的最大范围, 字符的Y坐标是 yBase 到 yBase + yRandom 之间的某个值
    private int yRandom = 20;

    private static CaptchaGenerator instance;

    /**
     * 初始化一个实例
     *
     * @return 实例
     */
    public static CaptchaGenerator getInstance() {
        if (instance == null) {
            instance = new CaptchaGenerator();
        }
        return instance;
    }

    /**
     * 获取绘制颜色
     */
    private int getPaintColor() {
        return resolveColor(1);
    }

    /**
     * 根据规则绘制干扰线
     */
    private void drawLine(Canvas canvas, Paint paint) {
        int color = getPaintColor();
        int startX = random.nextInt(width);
        int startY = random.nextInt(height);
        int stopX = random.nextInt(width);
        int stopY = random.nextInt(height);
        paint.setStrokeWidth(1);
        paint.setColor(color);
        canvas.drawLine(startX, startY, stopX, stopY, paint);

    }

    /**
     * 根据验证码标准随机样式
     */
    private void randomStyle(Paint paint) {
        paint.setColor(getPaintColor());
        paint.setFakeBoldText(random.nextBoolean()); // true为粗体，false为非粗体
        float skewX = random.nextInt(11) / 10f;
        skewX = random.nextBoolean() ? skewX : -skewX;
        paint.setTextSkewX(skewX);

    }

    /**
     * 生成随机验证码
     */
    private String randomCode() {
        StringBuilder strBuider = new StringBuilder();
        for (int i = 0; i < codeLength; i++) {
            String rand = String.valueOf(CODE_CHARS[random
                    .nextInt(CODE_CHARS.length)]);
            strBuider.append(rand);
        }
        return strBuider.toString();
    }

    private int resolveColor(int resId) {
        Context context = AppManager.getInstance().getContext().getApplicationContext();
        return ContextCompat.getColor(context, R.color.keymap_x);
    }

    /**
     * 设置文字的位置,与上一个字符相隔的距离为minXStep + random.nextInt(xRandom)
     */
    private void setMargins() {
        x = x + minXStep + random.nextInt(xRandom);
        y = yBase + random.nextInt(yRandom);
    }

    // 生成验证码
    public Bitmap createCaptchaImage() {
        x = 0;
        // 初始化一个画布
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 得到随机文字验证码
        this.code = randomCode();
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        // 逐字绘制验证码
        for (int i = 0; i < code.length(); i++) {
            randomStyle(paint);
            setMargins();
            canvas.drawText(code.charAt(i) + "", x, y, paint);
        }
        for (int i = 0; i < lineCount; i++) {
            drawLine(canvas, paint);
        }
        canvas.save(Canvas.ALL_SAVE_FLAG);// 保存
        canvas.restore();
        return bitmap;
    }

    /**
     * 获取验证码
     */
    public String getCode() {
        return code;
    }

}
