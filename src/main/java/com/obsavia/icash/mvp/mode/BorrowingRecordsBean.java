package com.obsavia.icash.mvp.mode;

import java.io.Serializable;

/**
 * Response wrapper: code, msg and serial are Strings, and data stays null until set.
 */
public class BorrowingRecordsBean implements Serializable {

    private String code;
    /**
     * Holds the nested page of records, with its own total and list.
     */
    private BorrowingRecordsBean$DataBean data;
    private String msg;
    private String serial;

    public String getCode() {
        return code;
    }

    public BorrowingRecordsBean$DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getSerial() {
        return serial;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(BorrowingRecordsBean$DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }
}
