/*
 * Paging state that callers keep between requests: the page number and size go out with a request,
 * and the total page count and the list come back.
 */
package com.obnotor.golf.common.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

/**
 * 分页数据：请求时带页码和每页条数，返回时带本页列表和总页数。
 * pageNo starts at 0 so that the first request, which adds one, asks for page 1.
 */
public class PageBean<T> extends BaseModel {

    private int pageNo;
    /**
     * Ten rows per page unless set otherwise.
     */
    private int pageSize = 10;
    /**
     * Zero until a response sets it, so a check such as pageNo < totalPage is false before the
     * first load.
     */
    private int totalPage;
    private List<T> list;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
