/*
 * Declares a load view whose callbacks deliver an image URL, Lists of CoachCourse, Lists of
 * WorkOrder paired with a String, an OrderDetailBean, two CollectionBean action results and a
 * String from getUserPay. addCourse carries no data.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.mine.bean.OrderDetailBean;
import com.obnotor.golf.mine.bean.WorkOrder;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

public interface WorkAreaView extends IBaseLoadView {
    void addCourse();

    /**
     * Has the same signature as getImgUrls in VipSubmitView.
     */
    void getImgUrls(String url);

    void getCoachCourse(List<CoachCourse> image);

    void getOrders(String unpaid, List<WorkOrder> image);

    void getOrderDetail(OrderDetailBean bean);

    void onYesbeSureReserve(CollectionBean yesbeSureReserveBean);

    void onCancleAppointmentOrder(CollectionBean collectionBean);

    void getUserPay(String data);
}
