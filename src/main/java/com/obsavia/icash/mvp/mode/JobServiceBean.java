package com.obsavia.icash.mvp.mode;

import java.io.Serializable;

public class JobServiceBean implements Serializable {
    /**
     * Wraps a single result object that stays null until set.
     */
    private JobServiceBean$ResultBean result;

    public JobServiceBean$ResultBean getResult() {
        return result;
    }

    public void setResult(JobServiceBean$ResultBean result) {
        this.result = result;
    }

}
