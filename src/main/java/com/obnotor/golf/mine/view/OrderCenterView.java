/*
 * Declares a load view that delivers Lists of CoachCourse or OrderShopCenterTitle, a single detail
 * object of either type, and a CollectionBean for each order action.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.mine.bean.OrderShopCenterTitle;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

public interface OrderCenterView extends IBaseLoadView {
    void onOrderCenterListData(List<CoachCourse> coachCourseBeans);

    void onOrderShopCenterListData(List<OrderShopCenterTitle> coachCourseBeans);

    void onOrderShopDetailData(OrderShopCenterTitle data);

    /**
     * Six callbacks, from here to onCanclePayOrder, share the CollectionBean type, so the method
     * called is the only thing that tells the implementer which action finished.
     */
    void onShopAddCar(CollectionBean addCarSuccesBean);

    void ondeleteOrder(CollectionBean integerCollectionBean);

    void onUnsubscribe(CollectionBean collectionBean);

    void onYesbeGoods(CollectionBean yesbeGoodsBean);

    void onYesbeSureReserve(CollectionBean yesbeSureReserveBean);

    void onCanclePayOrder(CollectionBean collectionBean);

    void orderDetail(CoachCourse data);
}
