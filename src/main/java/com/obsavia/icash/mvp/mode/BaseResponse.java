/*
 * Generic reply wrapper where T fixes the type of data. The subscribers here take data as a
 * JsonElement and convert it per service, and they decide what to show from code ("000" means
 * success) and msg.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;

/**
 * 服务器返回的统一数据结构：code、msg、data、serial
 */
public class BaseResponse<T> implements Serializable {

    private String code;
    private String msg;
    private T data;
    private String serial;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }
}
