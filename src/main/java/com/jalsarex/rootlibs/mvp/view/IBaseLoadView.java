package com.jalsarex.rootlibs.mvp.view;

/**
 * 分页加载界面：重新加载、已加载全部、本次加载结束
 */
public interface IBaseLoadView extends IBaseView {

    /**
     * 刷新(从第一页重新加载)时回调
     */
    void onReload();

    /**
     * 已加载到最后一页
     */
    void onLoadAll();

    /**
     * 一次加载结束(成功或失败)
     */
    void onLoadFinished();
}
