package com.yuntongxun.plugin.common.presentercore;

import com.yuntongxun.plugin.common.presentercore.presenter.BasePresenter;

/**
 * A screen (activity or fragment) with a presenter: the base asks it for its presenter once and
 * attaches the screen to it as its view.
 */
public interface IBase<V, T extends BasePresenter<V>> {
    T getPresenter();
}
