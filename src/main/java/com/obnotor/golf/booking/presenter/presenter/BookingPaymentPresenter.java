/*
 * Abstract presenter contract for paying a booking. It covers loading the order, paying it with a
 * type, an amount and image URLs given as one String, and uploading images picked as LocalMedia
 * items.
 */
package com.obnotor.golf.booking.presenter.presenter;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

import java.util.List;

public abstract class BookingPaymentPresenter<V extends IBaseView> extends BasePresenter<V> {
    //订单详情
    public abstract void orderDetail(String orderId);
    //订单支付
    public abstract void payOrder(String orderId, String type, String payAmount, String imgUrls);
    //上传图片
    public abstract void uploadImages(List<LocalMedia> selectList);
}
