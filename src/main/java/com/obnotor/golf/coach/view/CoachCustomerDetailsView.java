/*
 * Single callback through which a customer detail screen receives a loaded
 * CoachCustomerDetailsBean.
 */
package com.obnotor.golf.coach.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.coach.bean.CoachCustomerDetailsBean;

public interface CoachCustomerDetailsView extends IBaseView{
    void customerDetail(CoachCustomerDetailsBean coachCustomerDetailsBean);
}
