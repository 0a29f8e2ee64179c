package com.tencent.lbssearch.object.param;

/**
 * Stand-in for a place-search request (see com.tencent.lbssearch.TencentSearch): the words, the
 * page, the order and the region searched.
 */
public class SearchParam {

    private String keyword;
    private int pageIndex;
    private boolean orderby;
    private int pageSize;
    private Region boundary;

    public SearchParam keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SearchParam page_index(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public SearchParam orderby(boolean orderby) {
        this.orderby = orderby;
        return this;
    }

    public SearchParam page_size(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public SearchParam boundary(Region boundary) {
        this.boundary = boundary;
        return this;
    }

    /** A search region: a named city, and whether the search may go beyond it. */
    public static class Region {
        private String poi;
        private boolean autoExtend;

        public Region poi(String poi) {
            this.poi = poi;
            return this;
        }

        public Region autoExtend(boolean autoExtend) {
            this.autoExtend = autoExtend;
            return this;
        }
    }
}
