/*
 * Callback contract for the gift card detail screen: each method shares its name with a
 * GiftDetailsPresenter operation and takes the payload type its endpoint returns, with shareRecord
 * taking a String id.
 */
package com.obnotor.golf.gift_card.http.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.gift_card.bean.GiftBuyBean;
import com.obnotor.golf.gift_card.bean.GiftDetailsBean;
import com.obnotor.golf.mallhome.bean.GiftAddressBean;

public interface GiftDetailsView extends IBaseView {
    void giftCardTemplateDetail(GiftDetailsBean giftDetailsBean);

    void orderSubmit(GiftBuyBean giftBuyBean);

    void defaultAddress(GiftAddressBean giftAddressBean);

    void shareRecord(String giftCardId);
}
