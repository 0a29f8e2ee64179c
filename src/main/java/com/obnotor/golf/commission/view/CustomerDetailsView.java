/*
 * Defines the view callback that receives a CustomerDetailsBean and a list of its result entries
 * for the user record page.
 */
package com.obnotor.golf.commission.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.commission.bean.CustomerDetailsBean;

import java.util.List;

public interface CustomerDetailsView extends IBaseLoadView {
    void userRecordPage(CustomerDetailsBean customerDetailsBean, List<CustomerDetailsBean.PageBeanBean.ResultListBean> mAllRecord);
}
