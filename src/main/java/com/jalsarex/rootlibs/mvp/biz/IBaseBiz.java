/*
 * Unit of background work that a presenter can cancel.
 */
package com.jalsarex.rootlibs.mvp.biz;

/**
 * 业务(请求)单元：可取消
 */
public interface IBaseBiz {

    void cancelRequest();
}
