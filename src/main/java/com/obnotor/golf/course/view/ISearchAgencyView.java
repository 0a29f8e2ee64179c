/*
 * Callback contract through which a presenter returns the matches of a lookup by user name as
 * SearchAgencyBean entries.
 */
package com.obnotor.golf.course.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.course.bean.SearchAgencyBean;

import java.util.List;

public interface ISearchAgencyView extends IBaseView {
    void getByUserName(List<SearchAgencyBean> beans);
}
