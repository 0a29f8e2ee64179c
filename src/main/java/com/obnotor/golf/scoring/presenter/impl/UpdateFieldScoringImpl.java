/*
 * Runs three requests for editing scores: the match detail, the half list for a match, and saving
 * the edited scores. Each one builds its call through CourtManager, shows progress on start, hides
 * it on finish and forwards a non-null result to v's method of the same name. All three share one
 * BeanNetUnit field, so cancelBiz cancels only the request started most recently.
 */
package com.obnotor.golf.scoring.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.scoring.bean.FieldBean;
import com.obnotor.golf.scoring.bean.IntentBean;
import com.obnotor.golf.scoring.manager.CourtManager;
import com.obnotor.golf.scoring.presenter.presenter.UpdateFieldScoringPresenter;
import com.obnotor.golf.scoring.presenter.view.UpdateFieldScoringView;

import java.util.List;

/**
 * 比洞记分修改
 */

public class UpdateFieldScoringImpl extends UpdateFieldScoringPresenter<UpdateFieldScoringView> {
    /**
     * Shared by getMatchDetail, getHalf and getUpdateInsert, and overwritten by each. Starting a
     * save while the detail load is still running leaves the detail request unreachable from
     * cancelBiz.
     */
    BeanNetUnit beanNetUnit = new BeanNetUnit();
    @Override
    public void getMatchDetail(String mMatchId) {
        // The result arrives as an IntentBean, the same type the save request returns.
        beanNetUnit = new BeanNetUnit().setCall(CourtManager.getMatchDetail(mMatchId)).request(new NetBeanListener<IntentBean>() {
            @Override
            public void onSuc(IntentBean data) {
                if (data!=null){
                    v.getMatchDetail(data);
                }
            }

            // Empty, as in the other two requests, so a failed request gives v no error call.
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
    public void getHalf(String mMatchId) {
        // Returns a list of FieldBean. A null list is skipped, while an empty one is forwarded.
        beanNetUnit=new BeanNetUnit().setCall(CourtManager.getHalf(mMatchId)).request(new NetBeanListener<List<FieldBean>>() {
            @Override
            public void onSuc(List<FieldBean> data) {
                if (data!=null){
                    v.getHalf(data);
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
    public void getUpdateInsert(String mAnount, String mFlag, String mGameId, String mIdArr, String mMatchId, String mMatchUserIdArr, String mNumberIdArr, String mScoreArr, String mUserId) {
        // The nine strings pass to CourtManager.getUpdateInsert unchanged and in declaration
        // order, so any reordering here or in callers sends ids and scores in the wrong slots.
        beanNetUnit = new BeanNetUnit().setCall(CourtManager.getUpdateInsert(mAnount,mFlag,mGameId,mIdArr,mMatchId,mMatchUserIdArr,mNumberIdArr,mScoreArr,mUserId)).request(new NetBeanListener<IntentBean>() {
            @Override
            public void onSuc(IntentBean data) {
                if (data!=null){
                    v.getUpdateInsert(data);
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
    public void cancelBiz() {
        // Cancels the unit in the field, which is whichever of the three requests ran last.
        cancelRequest(beanNetUnit);
    }
}
