/*
 * Declares two IBaseView callbacks: onOrderCenterCommentSuc delivers a List of GetScoreBean, and
 * onCommitSuf delivers a CollectionBean.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.coach.bean.GetScoreBean;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

public interface OrderCenterCommentView extends IBaseView {
    void onOrderCenterCommentSuc(List<GetScoreBean> collectionBean);

    void onCommitSuf(CollectionBean collectionBean);
}
