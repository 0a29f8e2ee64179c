/*
 * Loads a match's detail and saves edited scores for it. Each is a CourtManager request whose
 * non-null IntentBean result goes to v, with progress shown on start and hidden on finish. Both
 * requests write the same field, so cancelBiz stops only the later one.
 */
package com.obnotor.golf.scoring.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.scoring.bean.IntentBean;
import com.obnotor.golf.scoring.manager.CourtManager;
import com.obnotor.golf.scoring.presenter.presenter.UpdateWeChatScoringPresenter;
import com.obnotor.golf.scoring.presenter.view.UpdateWeChatScoringView;

/**
 * 微信记分修改
 */

public class UpdateWechatScoringImpl extends UpdateWeChatScoringPresenter<UpdateWeChatScoringView> {
    BeanNetUnit beanNetUnit = new BeanNetUnit();
    @Override
    public void getMatchDetail(String mMatchId) {
        // Same request as the detail load in UpdateFieldScoringImpl: CourtManager.getMatchDetail
        // with just the match id.
        beanNetUnit = new BeanNetUnit().setCall(CourtManager.getMatchDetail(mMatchId)).request(new NetBeanListener<IntentBean>() {
            @Override
            public void onSuc(IntentBean data) {
               // A null body is dropped without calling v.
               if (data!=null){
                   v.getMatchDetail(data);
               }
            }

            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onSysErr(int code, String msg) {

            }

            @Override
            public void onNetErr() {

            }

            @Override
            public void onLoadStart() {
                v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
            }
        });
    }

    @Override
    public void getUpdateInsert(String mMatchId, String mScoreArr, String mUserId) {
        // Uses the three-argument CourtManager.getUpdateInsert overload, which sends only the
        // match id, the score array string and the user id.
        beanNetUnit = new BeanNetUnit().setCall(CourtManager.getUpdateInsert(mMatchId,mScoreArr,mUserId)).request(new NetBeanListener<IntentBean>() {
            @Override
            public void onSuc(IntentBean data) {
                if (data!=null){
                    v.getUpdateInsert(data);
                }
            }

            // The error callbacks are empty, so v is not told of a failed save.
            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onSysErr(int code, String msg) {

            }

            @Override
            public void onNetErr() {

            }

            @Override
            public void onLoadStart() {
                v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
            }
        });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(beanNetUnit);
    }
}
