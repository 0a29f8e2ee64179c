/*
 * Extends IBaseLoadView with callbacks for supporters, hope and gift messages, team money lists
 * and management, transfer confirmation, order updates and business payment. Three of them,
 * onTeamMoneyManager, updateOrder and onBusinessPaySuc, get only a String result, while the others
 * get typed beans or lists.
 */
package com.obnotor.golf.moments.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.mine.bean.TransferConfirmBean;
import com.obnotor.golf.moments.bean.HopeGiftBean;
import com.obnotor.golf.moments.bean.SupportBean;
import com.obnotor.golf.moments.bean.SupporterBean;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

public interface SupportView extends IBaseLoadView{
    void onSupportData(List<SupporterBean> supporterBeans);
    void onGetHopeMsg(CollectionBean collectionBean);
    void onSupportDetail(SupportBean supportBean);
    void onGetGiftMsg(HopeGiftBean hopeGiftBean);
    void onTeamMoneyList(List<MyTeamBean> myTeamBeans);
    void onTeamMoneyManager(String result);
    void transferConfirm(TransferConfirmBean transferConfirmBean);
    void updateOrder(String result);
    void onBusinessPaySuc(String result);
}
