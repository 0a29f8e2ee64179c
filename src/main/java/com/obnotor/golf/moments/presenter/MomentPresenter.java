/*
 * Declares, for any IBaseView, the abstract void operations a subclass provides for the moments
 * feed. These are refreshable latest and follow lists taking an int s, two comment-posting
 * variants, comment, detail and praise lists by p and s, deleting a comment or a dynamic, the
 * share list, and goods and gift calls. One posting variant takes image URLs and at-user ids; the
 * other takes atUsers and a parentCommentId.
 */
package com.obnotor.golf.moments.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.moments.view.MomentsView;

public abstract class MomentPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getMomentList(boolean isRefresh, int s);

    /**
     * 动态评论新添加
     */
    public abstract void getDtCommentlList(String dynamicId, String userId, String content, String imageUrls, String atUserIds);

    /**
     * 动态全部评论列表
     */
    public abstract void getDtDetailList(int p, int s);


    /**
     * 动态点赞列表
     */
    public abstract void getDtDynamicPraiseList(int p, int s);

    /**
     * 删除动态全部评论
     *
     * @param commentId
     */
    public abstract void getDtCommentDeleteList(String commentId);

    /**
     * 动态新的评论数据
     * ,parentCommentId 父评论id
     */
    public abstract void getDtDynamicCommentDataNew(String dynamicId, String userId, String content, String atUsers, String parentCommentId);

    /**
     * 动态点赞新的评论数据
     */
    public abstract void getQzDynamicPraiseDataNew(int p, int s);

    /**
     * 动态分享列表
     *
     * @param dynamicId
     * @param shareType
     */
    public abstract void getDtDynamicShareList(String dynamicId, String shareType);

    /**
     * The only member typed to MomentsView rather than the generic V, so it takes that view type
     * directly.
     */
    public abstract void setView(MomentsView view);

    public abstract void getDtDeleteList(String dynamicId);

    public abstract void getFollowMomentList(boolean isRefresh, int s);

    public abstract void getDtDynamicGoodsList();

    public abstract void getGiftGroup(String userId);

    public abstract void getDtDynamicGoodsSend(String dynamicId, String slaveUsers, String masterUserId);
}
