/*
 * Abstract presenter with one void operation that submits return details for a single child order
 * id.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class BackGoodsInfoPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void returnGoodsInfoCommit(String reason, String remark, String remarkImg, String childOrderId);
}
