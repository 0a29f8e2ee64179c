/*
 * Declares callbacks that hand results to the implementer: lists of OrderShopCenterTitle or
 * CoachCourse, and a CollectionBean for each single order action. It extends IBaseLoadView, so
 * implementers also take on that interface's contract.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.mine.bean.OrderShopCenterTitle;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

public interface AgencyOrderView extends IBaseLoadView {
    /**
     * 拿到商店订单数据
     * @param coachCourseBeans
     */
    void onOrderShopCenterListData(List<OrderShopCenterTitle> coachCourseBeans);


    void onShopAddCar(CollectionBean addCarSuccesBean);

    void ondeleteOrder(CollectionBean integerCollectionBean);

    void onUnsubscribe(CollectionBean collectionBean);

    void onYesbeSureReserve(CollectionBean yesbeSureReserveBean);

    void onCanclePayOrder(CollectionBean collectionBean);

    void getOrderByProxyUser(List<CoachCourse> list);
}
