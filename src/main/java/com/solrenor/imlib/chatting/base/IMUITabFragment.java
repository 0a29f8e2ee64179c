package com.solrenor.imlib.chatting.base;

import com.yuntongxun.plugin.common.presentercore.presenter.BasePresenter;

/**
 * SKEL
 */
public abstract class IMUITabFragment<V, T extends BasePresenter<V>> extends IMCCPFragment<V, T> {
}
