/*
 * An event object posted with a type id and one optional payload, chosen by which constructor is
 * used; the payloads not passed stay null, and there are no setters.
 */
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

    /** 数字作文字放进 msg（订单列表刷新 262192 发的是状态号，收的一方按 getMsg() 比较） */
    public EventNoticeBean(int typeId, Integer msg) {
        // A null Integer becomes the text "null" here because String.valueOf picks its Object
        // form; a bare null argument is ambiguous among the constructors, so it needs a cast.
        this(typeId, String.valueOf(msg));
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
