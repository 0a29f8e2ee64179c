/*
 * No-op presenter installed by default in the base activity and fragment; cancelBiz does nothing.
 */
package com.obnotor.golf.common;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public class DefaultPresenterImpl extends BasePresenter<IBaseView> {
    @Override
    public void cancelBiz() {

    }
}
