/*
 * Abstract presenter contract whose single operation loads home data for a given guidId.
 */
package com.obnotor.golf.shop.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class MallCatPresenter<V extends IBaseView> extends BasePresenter<V> {
    /**
     * 获取东西分类
     */
    public abstract void getGuidFirstHomeData(String guidId);
}
