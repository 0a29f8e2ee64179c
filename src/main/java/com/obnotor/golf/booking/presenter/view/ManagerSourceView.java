/*
 * View callbacks for booking sources: the list arrives as ManagerSourceBean items, and adding a
 * source reports back a String.
 */
package com.obnotor.golf.booking.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.booking.bean.ManagerSourceBean;

import java.util.List;

public interface ManagerSourceView extends IBaseView {
    void fromList(List<ManagerSourceBean> data);
    void insertCome(String data);
}
