/*
 * Carries one row of display data for a borrowing tool (its name, icon, state, message, and the
 * show and dec strings), each kept in a private field behind a plain getter and setter with no
 * checks.
 */
package com.obsavia.icash.mvp.mode;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class AuthenticBean implements Serializable {
    private String toolName;//借款工具
    private Drawable icon;//图标
    private String toolState;//借款工具状态
    /**
     * message, show and dec are free-form strings, and nothing here limits their values or ties
     * them to toolState.
     */
    private String message;
    private String show;
    private String dec;

    public String getDec() {
        return dec;
    }

    public void setDec(String dec) {
        this.dec = dec;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getToolName() {
        return toolName;
    }

    public void setToolName(String toolName) {
        this.toolName = toolName;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getToolState() {
        return toolState;
    }

    public void setToolState(String toolState) {
        this.toolState = toolState;
    }
}
