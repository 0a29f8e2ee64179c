/*
 * Declares IBaseView callbacks receiving an OderInfoBean, a single AddressBean, a MyTeamBean list,
 * a BusinessDetailBean, and a String result for onTeamMoneyManager.
 */
package com.obnotor.golf.shop.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.detail.bean.BusinessDetailBean;
import com.obnotor.golf.shop.bean.AddressBean;
import com.obnotor.golf.shop.bean.OderInfoBean;

import java.util.List;

public interface GoodsInfoView  extends IBaseView {
    void onGoodsInfoData(OderInfoBean datas);
    void onAddress(AddressBean datas);
    void onTeamMoneyList(List<MyTeamBean> datas);
    void detail(BusinessDetailBean datas);
    void onTeamMoneyManager(String datas);

}
