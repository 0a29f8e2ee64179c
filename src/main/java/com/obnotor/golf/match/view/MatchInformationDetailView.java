/*
 * Contract for a screen that receives one MatchInformationBean and a no-argument callback,
 * onPariseSuc.
 */
package com.obnotor.golf.match.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.match.bean.MatchInformationBean;

public interface MatchInformationDetailView extends IBaseView {
    void onListSuc(MatchInformationBean bean);
    void onPariseSuc();
}
