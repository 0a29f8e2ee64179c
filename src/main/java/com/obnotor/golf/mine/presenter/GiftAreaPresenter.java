/*
 * Abstract presenter contract for gift cards: taking one over by id, and two list loads where a
 * boolean flag comes last.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class GiftAreaPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void takeOver(String id);

    public abstract void giftCardList(String type, String cardStatus, String money, boolean flag);

    public abstract void getShopOrderCenterListData(String type, String state, boolean flag);
}
