/*
 * Declares a load view that delivers a List of TicketsBean, a PageNBean through ticketNumber, and
 * a String from sendTicket. Unlike TicketModelView, it extends IBaseLoadView.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.mine.bean.TicketsBean;

import java.util.List;

public interface TicketView extends IBaseLoadView {
    void ticketSuc(List<TicketsBean> ticketsBeans);

    void ticketNumber(PageNBean data);

    void sendTicket(String data);

}
