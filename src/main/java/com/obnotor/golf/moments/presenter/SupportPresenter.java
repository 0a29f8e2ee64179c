/*
 * Declares, for any IBaseView, abstract void calls keyed mostly by id, tradeNo or userId. They
 * cover a refreshable support list, an order status update, a pay request carrying eleven string
 * fields, hope lookups including one with an AddressBean, team money queries and transferConfirm.
 * Every parameter except the refresh flag and the AddressBean is a String.
 */
package com.obnotor.golf.moments.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.shop.bean.AddressBean;

public abstract class SupportPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getSupportList(boolean isRefresh, String id);

    public abstract void updateOrder(String tradeNo,String status);

    public abstract void getBusinessPayData(String tradeNo,String payType,String id,String no,String shopId, String recordId, String money, String productId, String returnMoney, String address, String remark);

    public abstract void getHope(String id, AddressBean msg);

    public abstract void getHopeMsg(String id);

    public abstract void getHopeDetails(String tradeNo);

    public abstract void getUserTeamMoneyList(String userId);

    public abstract void getUserTeamMoney(String userId);

    /**
     * 划入零钱
     * @param id
     * @param type
     * @param money
     * @param code
     */
    public abstract void transferConfirm(String id,String type,String money,String code);
}
