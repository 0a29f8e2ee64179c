/*
 * Abstract presenter that declares the match detail load and the three-string score update that
 * UpdateWechatScoringImpl implements.
 */
package com.obnotor.golf.scoring.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 微信记分修改
 */

public abstract class UpdateWeChatScoringPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getMatchDetail(String mId);
    public abstract void getUpdateInsert(String mMatchId,String mScoreArr,String mUserId);
}
