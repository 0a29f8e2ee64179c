/*
 * Callbacks through which a presenter returns golfer list, add and delete results as StaffBean
 * lists, and reports golfer updates and default changes to the view.
 */
package com.obnotor.golf.order.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.order.bean.StaffBean;

import java.util.List;

public interface AddStaffView extends IBaseView {
    void golfersList(List<StaffBean> staffBean);

    void golfersAdd(List<StaffBean> staffBean);

    void golfersDelete(List<StaffBean> staffBean);

    void golfersUpdate();

    void golfersSetDefault();

    void golfersCancelDefault();

}
