package com.obsavia.icash.util;

/**
 * 常用正则表达式
 */
public class RegexConstant {

    /**
     * 中文姓名：2-15个汉字，少数民族姓名可含间隔号"·"
     */
    public static final String REGEX_NAME = "^(?=.{2,15}$)[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$";

    /**
     * 18位身份证号：17位数字加1位数字或X
     */
    public static final String REGEX_ID_CARD = "^\\d{17}[\\dXx]$";
}
