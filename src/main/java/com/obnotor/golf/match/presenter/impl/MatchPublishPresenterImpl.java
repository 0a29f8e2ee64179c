/*
 * Submits a reply for a competition made of text content and a list of LocalMedia items, and calls
 * onMatchPublishContent on success. The request unit is held in matchpublish for cancelBiz. A
 * business failure (onFail) only shows a toast. Network and system errors show retry layouts that
 * resend the same content, media list and competition id.
 */
package com.obnotor.golf.match.presenter.impl;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.match.MatchCallManager;
import com.obnotor.golf.match.presenter.MatchPublishPresenter;
import com.obnotor.golf.match.view.MatchPublishView;

import java.util.List;

public class MatchPublishPresenterImpl extends MatchPublishPresenter<MatchPublishView> {

    /**
     * Null until the first submission; each later submission replaces it.
     */
    BeanNetUnit matchpublish;

    @Override
    public void getMatchCommitReply(final String content, final List<LocalMedia> path, final String competitionId) {
        matchpublish = new BeanNetUnit<String>().setCall(MatchCallManager.getMatchReplyCall(content,path,competitionId)).request(new NetBeanListener<String>() {
            @Override
            public void onSuc(String data) {
                // The response String is ignored, so any success, including a null body, counts as
                // published.
                v.onMatchPublishContent();
            }

            @Override
            public void onFail(String code, String message) {
                String errMsg = ObnoTorUtils.getErrMsg(code, message);
                // A toast offers no retry, so after a rejected reply the user has to submit again
                // by hand.
                v.toast(errMsg);
            }

            @Override
            public void onLoadStart() {
                v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
            }

            @Override
            public void onNetErr() {
                v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // The same LocalMedia list object is passed again, so any changes made to
                        // it before the retry are included.
                        getMatchCommitReply(content,path,competitionId);
                    }
                });
            }

            @Override
            public void onSysErr(int code, String message) {
                String errMsg = ObnoTorUtils.getErrMsg(code, message);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getMatchCommitReply(content,path,competitionId);
                    }
                });
            }
        });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(matchpublish);
    }
}
