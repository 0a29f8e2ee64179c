/*
 * Activity base that ties a presenter to the screen. The subclass's createPresenter assigns the
 * field, onCreate attaches this activity as both view and context, and onDestroy asks the
 * presenter to cancel its requests.
 */
package com.jalsarex.rootlibs.mvp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalsarex.rootlibs.activity.RootActivity;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * MVP Activity基类：创建presenter并关联本界面，销毁时取消presenter的请求
 */
public abstract class BaseActivity<V extends IBaseView, P extends BasePresenter<V>> extends RootActivity {

    protected P presenter;

    /**
     * The presenter exists before the layout is set, so subclasses can use it from onCreate on.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        createPresenter();
        // createPresenter may leave the field null; the screen then runs with no attach and no
        // cancel.
        if (presenter != null) {
            // The cast only works if the subclass implements its own V type.
            presenter.attachView((V) this, this);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 创建presenter，赋给presenter
     */
    protected abstract void createPresenter();

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Cancelling here ends any requests still running for this screen.
            presenter.cancelBiz();
        }
        super.onDestroy();
    }
}
