/*
 * Same paging state as PageBean, with extra fields that some responses send along with the page:
 * coupon counts, a subject name, a type and a url. Like PageBean it only stores values, so every
 * extra field is zero or null unless a response or a caller sets it.
 */
package com.obnotor.golf.common.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

/**
 * 分页数据(新接口)：同 PageBean，另带一些接口随分页返回的字段。
 * pageNo starts at 0 so that the first request, which adds one, asks for page 1.
 */
public class PageNBean<T> extends BaseModel {

    private int pageNo;
    /**
     * Ten rows per page unless set otherwise.
     */
    private int pageSize = 10;
    private int totalPage;
    private List<T> list;
    /** 券的可用/不可用张数 */
    private int availableNum;
    /**
     * Zero unless set, so a zero can mean either none or not sent.
     */
    private int unavailableNum;
    /** 专题名 */
    private String subjectName;
    /**
     * Free text as received; this class defines no values for it.
     */
    private String type;
    private String url;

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

    public int getAvailableNum() {
        return availableNum;
    }

    public void setAvailableNum(int availableNum) {
        this.availableNum = availableNum;
    }

    public int getUnavailableNum() {
        return unavailableNum;
    }

    public void setUnavailableNum(int unavailableNum) {
        this.unavailableNum = unavailableNum;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
