/*
 * Callback contract through which a presenter delivers a site's tee time entries to a time period
 * picker.
 */
package com.obnotor.golf.course.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.course.bean.TeetimeBean;

import java.util.List;

public interface TimePeriodPickView extends IBaseView {
    void siteCloseTime(List<TeetimeBean> list);
}
