/*
 * One page of system messages; total is a separate count from the server, so it can differ from
 * the size of list.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 系统消息列表返回参数
 */
public class MessageSystemBean implements Serializable {

    private int total;
    private List<MessageBean> list;

    public int getTotal() {
        return total;
    }

    public List<MessageBean> getList() {
        return list;
    }
}
