/*
 * Gets the presenter once in onCreate and keeps it for subclasses. The activity itself is cast to
 * V, so a subclass must implement the view type its presenter expects.
 */
package com.yuntongxun.plugin.common.ui;

import android.os.Bundle;

import com.yuntongxun.plugin.common.presentercore.IBase;
import com.yuntongxun.plugin.common.presentercore.presenter.BasePresenter;

/**
 * An ECSuperActivity with a presenter: it is attached as the presenter's view from creation until
 * destruction.
 */
public abstract class BaseECSuperActivity<V, T extends BasePresenter<V>> extends ECSuperActivity implements IBase<V, T> {

    protected T mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is attached before super.onCreate, so it already has its view while
        // ECSuperActivity builds the layout.
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attach((V) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches only after super.onDestroy. If getPresenter returned null, both attaching and
        // detaching are skipped.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
