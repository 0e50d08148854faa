package com.obsavia.library.util;

import android.text.InputFilter;

/**
 * 文本输入过滤器
 */
public class InputFilters {

    /** 地址等普通文本：禁止特殊字符与表情 */
    public static final InputFilter TEXT_FILTER = InputFilterConstants.SPECIAL_CHAR_FILTER;
}
