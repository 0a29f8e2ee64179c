/*
 * Callback contract through which a presenter delivers per-date course prices to a date picker
 * screen.
 */
package com.obnotor.golf.course.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.calander.CoursePriceBean;

import java.util.List;

public interface CourseDatePickerView extends IBaseView {
    void onPriceCalendar(List<CoursePriceBean> beans);
}
