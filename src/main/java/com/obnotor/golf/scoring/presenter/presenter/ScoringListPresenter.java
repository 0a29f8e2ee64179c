package com.obnotor.golf.scoring.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 记分卡
 */

public abstract class ScoringListPresenter<V extends IBaseView> extends BasePresenter<V> {
    //修改球员是否隐藏
    public abstract void getForConceal(int mStartList);
}
