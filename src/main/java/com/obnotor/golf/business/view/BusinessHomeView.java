package com.obnotor.golf.business.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.business.bean.BusinessBean;

import java.util.List;

/**
 * Merchant list screens: onListSuc gets every row loaded so far, onHotList the hot merchants.
 */
public interface BusinessHomeView extends IBaseLoadView {
    void onListSuc(List<BusinessBean> list);

    void onHotList(List<BusinessBean> list);
}
