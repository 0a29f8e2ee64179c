/*
 * Declares a plain IBaseView with one callback, ticketSuc, which delivers a List of TicketsBean.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.mine.bean.TicketsBean;

import java.util.List;

public interface TicketModelView extends IBaseView {
    void ticketSuc(List<TicketsBean> list);
}
