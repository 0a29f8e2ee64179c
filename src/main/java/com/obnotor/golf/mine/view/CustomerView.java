/*
 * Declares a load view whose single callback hands over a List of the nested
 * CustomerListBean.ResultListBean type.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.mine.bean.CustomerListBean;

import java.util.List;

public interface CustomerView extends IBaseLoadView {

    void courseOrder(List<CustomerListBean.ResultListBean> list);
}
