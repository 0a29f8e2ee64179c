/*
 * Abstract presenter contract with a single operation that requests the gift card template list.
 */
package com.obnotor.golf.gift_card.http.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class GiftListHomePresenter<V extends IBaseView> extends BasePresenter<V> {

    abstract public void giftCardTemplateList(boolean isLoading);
}
