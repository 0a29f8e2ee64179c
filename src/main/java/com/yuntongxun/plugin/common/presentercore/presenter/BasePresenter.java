package com.yuntongxun.plugin.common.presentercore.presenter;

/**
 * A presenter knows its view (the screen) between attach and detachView.
 */
public abstract class BasePresenter<V> {

    protected V mView;

    public void attach(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
