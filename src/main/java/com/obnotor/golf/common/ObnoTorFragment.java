/*
 * Base fragment that installs the no-op default presenter and an empty init, so subclasses
 * override only what they need.
 */
package com.obnotor.golf.common;

import com.jalsarex.rootlibs.mvp.fragment.BaseFragment;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class ObnoTorFragment<V extends IBaseView, P extends BasePresenter<V>>
        extends BaseFragment<V, P>{

    @Override
    protected void createPresenter() {
        presenter = (P) new DefaultPresenterImpl();
    }

    @Override
    protected void init() {

    }
}
