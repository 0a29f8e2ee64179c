/*
 * Abstract presenter contract for a gift card detail screen: subclasses implement loading a
 * template's details, submitting an order, fetching the default address and recording a share, all
 * with string arguments.
 */
package com.obnotor.golf.gift_card.http.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class GiftDetailsPresenter<V extends IBaseView> extends BasePresenter<V> {

    abstract public void giftCardTemplateDetail(String templateId);

    abstract public void orderSubmit(String templateId,String count,String payType,String blessing,String mallAddressId
            ,String toPerson,String toMobile,String sendEmail);

    abstract public void defaultAddress();

    abstract public void shareRecord(String giftCardId,String shareType,String shareId);
}
