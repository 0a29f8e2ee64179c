/*
 * Extends IBaseView, not IBaseLoadView, with callbacks for comment, praise, share, delete, onJuBao
 * and collect results, and for loading a comment list or a whole MomentLastDetailBean.
 */
package com.obnotor.golf.moments.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.moments.bean.MomentLastDetailBean;
import com.obnotor.golf.moments.bean.MomentsBean;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

public interface MomentsLastView extends IBaseView{
    void onDTcommentData(MomentLastDetailBean.QuanZiCommentVO1Bean quanZiCommentVO1Bean, MomentLastDetailBean.QuanZiCommentVO1Bean quanZiReplyBean);
    void onDynamicPraiseData(CollectionBean collectionBean);
    void onDynamicShareData(List<MomentsBean> momentsBeans);
    /**
     * Takes the updated MomentsBean list and a result string, plus the same pair of
     * QuanZiCommentVO1Bean arguments that onDTcommentData takes.
     */
    void onDeleteCommentData(List<MomentsBean> momentsBeans,String result,MomentLastDetailBean.QuanZiCommentVO1Bean quanZiCommentVO1Bean, MomentLastDetailBean.QuanZiCommentVO1Bean quanZiReplyBean);
    void dynamicCommentsList(List<MomentLastDetailBean.QuanZiCommentVO1Bean> list1, MomentLastDetailBean.QuanZiCommentVO1Bean dtBean1);
    void dynamicCommentsDetail(MomentLastDetailBean momentLastDetailBean);
    void quanziCommentDel(List<MomentsBean> momentsBeans);
    void onJuBao(CollectionBean collectionBean);
    void collect();


}
