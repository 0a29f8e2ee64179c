/*
 * Declares IBaseView callbacks: three deliver String results, getCommon delivers the whole
 * RootResponseModel, and ticketNumber delivers a PageNBean.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.bean.RootResponseModel;

public interface MineView extends IBaseView {
    void getUserInfo(String data);

    void getCommon(RootResponseModel data);

    void setting(String data);

    void userSign(String data);

    /**
     * Has the same signature as ticketNumber in TicketView.
     */
    void ticketNumber(PageNBean data);
}
