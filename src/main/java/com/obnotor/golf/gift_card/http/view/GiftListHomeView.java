/*
 * View contract, extending IBaseLoadView, that receives the gift card templates as a plain list.
 */
package com.obnotor.golf.gift_card.http.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.gift_card.bean.GiftListHomeBean;

import java.util.List;

public interface GiftListHomeView extends IBaseLoadView {
    void giftCardTemplateList(List<GiftListHomeBean> giftListHomeBeanList);
}
