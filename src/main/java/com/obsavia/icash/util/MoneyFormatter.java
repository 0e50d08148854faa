package com.obsavia.icash.util;

/**
 * 金额格式化的工具类
 */
public class MoneyFormatter {

    /**
     * 格式化差值，保留两位小数
     * 如：1000-300=700
     */
    public static String formatDifference(int value1, float value2){
        float value = value1-value2;
        return String.format("%.2f", value);
    }

    /**
     * 格式化三个值的乘积，保留两位小数
     */
    public static String formatProduct(int value1, int value2, float value3){
        float value = value1*value3*value2;
        return String.format("%.2f", value);
    }

}
