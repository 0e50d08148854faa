package com.obsavia.icash.util;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

final class CardNumberWatcher implements TextWatcher {
    final EditText editText;

    /**
     * 存储上一次修改后的长度
     */
    int lastLength;

    /**
     * 修改后的长度
     */
    int newLength;

    /**
     * 是否格式化
     */
    boolean formatting;

    /**
     * 光标的位置
     */
    int cursor;

    /**
     * 存储所有的数字
     */
    private StringBuffer digits;

    /**
     * 输入框中原有的空格个数
     */
    int spaceCount;

    /**
     * EditText中的字符
     */
    private char[] chars;


    private Editable editable;

    CardNumberWatcher(EditText editText) {
        this.editText = editText;
        lastLength = 0;
        newLength = 0;
        formatting = false;
        cursor = 0;
        digits = new StringBuffer();
        spaceCount = 0;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting == true) {
            //记录当前输入的光标
            cursor = editText.getSelectionEnd();

            //去掉所有空格
            int index = 0;
            while (index < digits.length()) {
                if (digits.charAt(index) == ' ') {
                    digits.deleteCharAt(index);
                } else {
                    index++;
                }
            }

            int newSpaceCount = 0;  //当前的空格个数
            for (int i = 0; i < digits.length(); i++) {
                //每四位加一个空白
                if (i == 4 || i == 9 || i == 14 || i == 19) {
                    digits.insert(i, ' ');
                    newSpaceCount++;
                }
            }

            //如果增加了空格,则光标位置向后移动
            if (newSpaceCount > spaceCount) {
                cursor = cursor + (newSpaceCount - spaceCount);
            }

            chars = new char[digits.length()];
            digits.getChars(0, digits.length(), chars, 0);
            String str = digits.toString();

            //修正光标的位置,如果光标超过字符串长度,将其置于末尾
            if (cursor > str.length()) {
                cursor = str.length();
            } else if (cursor < 0) {//光标位置小于0,设置为0
                cursor = 0;
            }

            editText.setText(str);
            editable = editText.getText();

            //设置新的光标所在位置
            Selection.setSelection(editable, cursor);

            formatting = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        lastLength = s.length();

        if (digits.length() > 0) {
            digits.delete(0, digits.length());
        }
        //获取原字符中空白的个数
        this.spaceCount = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ') {
                spaceCount++;
            }

        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        newLength = s.length();

        digits.append(s.toString());
        if (newLength != lastLength && newLength > 3 && formatting == false) {
            formatting = true;
        } else {
            formatting = false;
        }
    }
}
