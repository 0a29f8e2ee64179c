/*
 * View contract with one callback, logoff, which hands the view a CancellationBean result.
 */
package com.obnotor.golf.cancellation.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.cancellation.bean.CancellationBean;

public interface CancellationView extends IBaseView {
    void logoff(CancellationBean bean);
}
