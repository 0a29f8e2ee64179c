/*
 * Generic response envelope with a typed data field.
 */
package com.obnotor.golf.common.net.bean;

/**
 * 服务器返回的统一外壳：status 为 "0" 表示成功，message 为提示，data 为数据
 */
public class BaseResponseModel<T> {

    public static final String STATUS_SUC = "0";

    public String status;

    public String message;

    public T data;

    /**
     * 返回的原文，监听的类型和接口声明的不同时从中读出data
     */
    public transient String json;

    public boolean isSuccess() {
        // The constant comes first, so a null status counts as failure instead of throwing.
        return STATUS_SUC.equals(status);
    }
}
