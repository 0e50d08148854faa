/*
 * Shared InputFilter instances that strip unwanted characters as text is typed or pasted, plus a
 * whole-string regex check and manifest meta-data lookups.
 */
package com.obsavia.library.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 输入过滤器与校验
 */
public class InputFilterConstants {

    /** Emoji and other pictographs (surrogate pairs and the dingbat/symbol blocks). */
    private static final String EMOJI = "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]"
            + "|[\\ud83e\\udd00-\\ud83e\\uddff]|[\\u2600-\\u27bf]|[\\ufe0f\\u200d]";

    /** 禁止换行 */
    public static final InputFilter noNewlineFilter = new RemovingFilter("[\\r\\n]");

    /** 禁止输入表情 */
    public static final InputFilter EMOJI_FILTER = new RemovingFilter(EMOJI);

    /** 禁止输入特殊字符与表情 */
    public static final InputFilter SPECIAL_CHAR_FILTER = new RemovingFilter(
            "[`~!@$%^&*+=|{}':;\"\\\\\\[\\]<>/?！￥…&*——|{}【】‘；：”“’、？\\r\\n]|" + EMOJI);

    /** 姓名、身份证号：只留汉字、字母、数字和间隔号 */
    public static final InputFilter NAME_ID_CARD_FILTER = new RemovingFilter("[^\\u4e00-\\u9fa5a-zA-Z0-9·]");

    public static boolean matches(String regex, String input) {
        // Pattern.matches needs the whole input to match; a null input gives false.
        return input != null && Pattern.matches(regex, input);
    }

    /**
     * This and getMetaValue read the same value through MetaDataUtils.
     */
    public static String getMetaData(Context context, String key) {
        return MetaDataUtils.getString(context, key);
    }

    public static String getMetaValue(Context context, String key) {
        return MetaDataUtils.getString(context, key);
    }

    /**
     * Drops the characters that match the pattern from what is typed or pasted.
     */
    private static class RemovingFilter implements InputFilter {
        private final Pattern pattern;

        RemovingFilter(String regex) {
            // Compiled once per filter, since every keystroke runs the pattern.
            this.pattern = Pattern.compile(regex);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only the inserted range is checked, not the text already in the field, so pasting
            // two lines through noNewlineFilter inserts them joined.
            String input = source.subSequence(start, end).toString();
            // A plain String is returned, so the pasted text's spans are dropped whenever any
            // character is removed.
            String kept = pattern.matcher(input).replaceAll("");
            // null keeps the input as it is
            return kept.equals(input) ? null : kept;
        }
    }
}
