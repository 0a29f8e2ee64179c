package com.solrenor.imlib.chatting.base;

import com.yuntongxun.plugin.common.presentercore.presenter.BasePresenter;

/**
 * A fragment shown as a page of a tab bar (the conversation list).
 */
public abstract class IMUITabFragment<V, T extends BasePresenter<V>> extends IMCCPFragment<V, T> {
}
