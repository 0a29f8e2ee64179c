/*
 * Request parameter base whose put writes straight into the map the subclass returns.
 */
package com.obnotor.golf.common.net.bean;

import java.util.Map;

/**
 * 请求参数基类：子类给出最终提交的参数表
 */
public abstract class BaseJsonRequestModel {

    /**
     * 放入一个参数，写进子类的最终参数表
     */
    public void put(String key, String value) {
        // Works only if getFinalRequestMap returns the same mutable map on every call; a fresh map
        // would lose the value.
        getFinalRequestMap().put(key, value);
    }

    /**
     * 最终提交给服务器的参数
     */
    public abstract Map<String, String> getFinalRequestMap();
}
