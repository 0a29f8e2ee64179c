package com.obnotor.golf.scoring.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 小局账单
 */

public abstract class SmallBillPresenter<V extends IBaseView> extends BasePresenter<V> {
    /**
     * 小局账单详情
     */
    public abstract void myPersonBillDetail(String mActivityId, String mGameId, String mHole, String mMatchId,
                                            String mType, String mUserId, String id, String mTemporaryId, String role, String matchUserIdArr,
                                            String nowUserName, String numberId, String junNum);

}
