/*
 * Declares IBaseView callbacks: PhoneInfoData delivers a List of FunsBean, golfersAdd delivers a
 * List of StaffBean from the order package, and onFunsCollect delivers a CollectionBean.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.moments.bean.FunsBean;
import com.obnotor.golf.order.bean.StaffBean;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

public interface StaffPhoneInfoView extends IBaseView {
    void PhoneInfoData(List<FunsBean> list);

    void golfersAdd(List<StaffBean> list);

    void onFunsCollect(CollectionBean collectionBean);
}
