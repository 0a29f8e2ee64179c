/*
 * Declares a load view: onVipCertification delivers a List of VipCertificationBean, while cancel
 * carries no data.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.mine.bean.VipCertificationBean;

import java.util.List;

public interface VipCertificationListView extends IBaseLoadView {
    void cancel();

    void onVipCertification(List<VipCertificationBean> videoBeans);
}
