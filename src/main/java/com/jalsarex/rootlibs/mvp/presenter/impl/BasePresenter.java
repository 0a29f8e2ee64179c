/*
 * Base presenter that receives its screen and context through attachView and must cancel all its
 * own work in cancelBiz. cancelRequest lets subclasses cancel several units in one call.
 */
package com.jalsarex.rootlibs.mvp.presenter.impl;

import android.content.Context;

import com.jalsarex.rootlibs.mvp.biz.IBaseBiz;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * Presenter基类，持有界面v和上下文context；界面销毁时cancelBiz取消进行中的请求
 */
public abstract class BasePresenter<V extends IBaseView> {

    /**
     * null until attachView; the base screens attach it in onCreate.
     */
    protected V v;

    protected Context context;

    /**
     * 界面创建presenter后关联
     */
    public void attachView(V v, Context context) {
        this.v = v;
        this.context = context;
    }

    /**
     * 取消请求单元，空的跳过
     */
    protected void cancelRequest(IBaseBiz... bizs) {
        // A call with no arguments loops over an empty array.
        for (IBaseBiz biz : bizs) {
            if (biz != null) {
                biz.cancelRequest();
            }
        }
    }

    /**
     * 取消本presenter所有进行中的请求
     */
    public abstract void cancelBiz();
}
