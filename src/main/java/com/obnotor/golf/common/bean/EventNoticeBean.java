package com.obnotor.golf.common.bean;

/**
 * EventBus 通知：typeId 说明是什么事，另带一段文字 msg 或分页数据 bean 或任意对象 obj
 */
public class EventNoticeBean {

    private int typeId;
    private String msg;
    private PageNBean bean;
    private Object obj;

    public EventNoticeBean(int typeId) {
        this.typeId = typeId;
    }

    public EventNoticeBean(int typeId, String msg) {
        this.typeId = typeId;
        this.msg = msg;
    }

    public EventNoticeBean(int typeId, PageNBean bean) {
        this.typeId = typeId;
        this.bean = bean;
    }

    public EventNoticeBean(int typeId, Object obj) {
        this.typeId = typeId;
        this.obj = obj;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getMsg() {
        return msg;
    }

    public PageNBean getBean() {
        return bean;
    }

    public Object getObject() {
        return obj;
    }
}
