/*
 * Computes the whole-day difference between two yyyy-MM-dd strings and formats the current time.
 * Both use one shared static SimpleDateFormat, rebuilt on each call.
 */
package com.obsavia.icash.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {


    private static SimpleDateFormat formatter;
    public static String defaultPattern = "yyyy-MM-dd";

    /**
     *
     * @param start 默认格式为：yyyy-MM-dd
     * @param end 默认格式为：yyyy-MM-dd
     */

    public static int daysBetween(String start, String end) {
        Date startTime = null;
        Date endTime = null;

        formatter = new SimpleDateFormat(defaultPattern);
        try {
            startTime = formatter.parse(start);
            endTime = formatter.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long startTimeLong = startTime.getTime();
        long endTimeLong = endTime.getTime();
        long diffMilliseconds = endTimeLong - startTimeLong;

        // Integer division truncates: 172800000 ms gives 2 days, 129600000 ms (1.5 days) gives 1,
        // and an end before the start gives a negative count.
        return (int)(diffMilliseconds / (24*60*60*1000));
    }


    /**
     * 获取当前日期
     * @return 默认返回 yyyy-MM-dd HH:mm:ss 格式的日期
     */
    public static String currentDateTime(){
        return formatCurrentTime("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 格式化当前日期
     */
    public static String formatCurrentTime(String pattern){
        // The pattern follows SimpleDateFormat syntax and is applied in the default locale and
        // time zone.
        formatter = new SimpleDateFormat(pattern);
        Date date = new Date();
        return formatter.format(date);
    }

}
