/*
 * Screen callback: merchantIfun hands the driving range screen one DrivingRangeBean holding its
 * merchant list.
 */
package com.obnotor.golf.business.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.business.bean.DrivingRangeBean;

//练习场
public interface DrivingRangeView extends IBaseView {
    void merchantIfun(DrivingRangeBean bean);
}
