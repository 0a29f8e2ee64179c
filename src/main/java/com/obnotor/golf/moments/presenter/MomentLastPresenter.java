/*
 * Declares, for any IBaseView, the abstract void operations a subclass provides for moment
 * comments. They cover listing comments with a bean and paging details and praise by p and s. They
 * cover deleting a comment by commentId, or a child under a parent with both bean items passed.
 * They also cover collecting, listing shares, posting a comment with atUsers, image, video, dto
 * and a reply bean, and Jubao with userId, commentId and remake. Every bean parameter is the
 * nested MomentLastDetailBean.QuanZiCommentVO1Bean type.
 */
package com.obnotor.golf.moments.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.moments.bean.MomentLastDetailBean;

public abstract class MomentLastPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void dynamicCommentsList(String dynamicId, MomentLastDetailBean.QuanZiCommentVO1Bean vo);

    public abstract void dynamicCommentsDetail(int p, int s);

    /**
     * 删除动态评论
     *
     * @param commentId
     */
    public abstract void quanziCommentDel(String commentId);

    /**
     * 删除评论
     *
     * @param parentId  父评论id
     * @param childId    子评论id
     * @param parentItem 父评论对象
     * @param childItem  子评论对象
     */
    public abstract void getDtCommentDeleteList(String parentId, String childId,MomentLastDetailBean.QuanZiCommentVO1Bean parentItem,MomentLastDetailBean.QuanZiCommentVO1Bean childItem);

    /**
     * 动态点赞新接口
     */
    public abstract void getQzDynamicPraiseDataNew(int p, int s);

    /**
     * 收藏与取消收藏
     *
     * @param dynamicId
     * @param userId
     * @param isCollect
     */
    public abstract void collect(String dynamicId, String userId, String isCollect);

    /**
     * 动态分享列表
     *
     * @param dynamicId
     * @param shareType
     */
    public abstract void getDtDynamicShareList(String dynamicId, String shareType);

    /**
     * 动态新的评论数据
     */
    public abstract void getDtDynamicCommentDataNew(String dynamicId, String userId, String content, String atUsers, String imageUrl, String videoUrl,String dto,MomentLastDetailBean.QuanZiCommentVO1Bean reply);

    public abstract void Jubao(String userId, String commentId, String remake);
}
