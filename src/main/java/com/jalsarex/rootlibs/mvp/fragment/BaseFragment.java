/*
 * Fragment counterpart of BaseActivity. Here the presenter is created after super.onCreate and
 * attached with the activity field inherited from RootFragment as its context. onDestroy cancels
 * the presenter's requests.
 */
package com.jalsarex.rootlibs.mvp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalsarex.rootlibs.fragment.RootFragment;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * MVP Fragment基类：创建presenter并关联本界面，销毁时取消presenter的请求
 */
public abstract class BaseFragment<V extends IBaseView, P extends BasePresenter<V>> extends RootFragment {

    protected P presenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenter();
        if (presenter != null) {
            // The context is whatever RootFragment's activity field holds at this point.
            presenter.attachView((V) this, activity);
        }
    }

    /**
     * 创建presenter，赋给presenter
     */
    protected abstract void createPresenter();

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // A null presenter is skipped, as in onCreate.
            presenter.cancelBiz();
        }
        super.onDestroy();
    }
}
