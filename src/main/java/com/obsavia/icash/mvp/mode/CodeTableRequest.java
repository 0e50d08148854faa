/*
 * A BaseRequest that adds one typecode string, so it carries the common request fields plus that
 * code.
 */
package com.obsavia.icash.mvp.mode;

public class CodeTableRequest extends BaseRequest {
    private String typecode;

    public String getTypecode() {
        return typecode;
    }

    public void setTypecode(String typecode) {
        this.typecode = typecode;
    }
}
