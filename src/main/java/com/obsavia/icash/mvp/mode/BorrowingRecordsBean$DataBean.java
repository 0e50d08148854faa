package com.obsavia.icash.mvp.mode;

import java.io.Serializable;
import java.util.List;

public class BorrowingRecordsBean$DataBean implements Serializable{

    /**
     * total is kept apart from list and may differ from list.size(). It reads 0 when unset.
     */
    private int total;
    private List<BorrowingRecordsBean$DataBean$ListBean> list;

    public List<BorrowingRecordsBean$DataBean$ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<BorrowingRecordsBean$DataBean$ListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
