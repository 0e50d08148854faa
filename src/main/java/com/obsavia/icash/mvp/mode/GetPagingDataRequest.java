/*
 * Paged list request adding userId, pageNo and pageSize to BaseRequest; page values are strings,
 * so callers format the numbers themselves.
 */
package com.obsavia.icash.mvp.mode;

/**
 * 分页列表的请求参数
 */
public class GetPagingDataRequest extends BaseRequest {

    private String userId;
    private String pageNo;
    private String pageSize;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
