/*
 * Declares a load view that delivers Lists of OrderShopCenterTitle, Lists of GifrAreaBean paired
 * with a type String, and a String from takeOver. Its onOrderShopCenterListData has the same
 * signature as the one in AgencyOrderView and OrderCenterView.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.mine.bean.GifrAreaBean;
import com.obnotor.golf.mine.bean.OrderShopCenterTitle;

import java.util.List;

public interface GiftAreaView extends IBaseLoadView {
    void onOrderShopCenterListData(List<OrderShopCenterTitle> coachCourseBeans);

    void giftCardList(String type, List<GifrAreaBean> list);
    void takeOver(String data);
}
