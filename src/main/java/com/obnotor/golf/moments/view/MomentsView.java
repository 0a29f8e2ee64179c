/*
 * Extends IBaseLoadView with callbacks for moment lists and details, for comment, praise, share
 * and delete results, and for gift results.
 */
package com.obnotor.golf.moments.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.moments.bean.GiftResultBean;
import com.obnotor.golf.moments.bean.MomentDetailBean;
import com.obnotor.golf.moments.bean.MomentsBean;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

public interface MomentsView extends IBaseLoadView {

    void onDTcommentData(String result);
    void onDTDetailData(MomentDetailBean momentDetailBean);
    void onDTDeleteData(List<MomentsBean> momentsBeans);
    void onMomentData(List<MomentsBean> momentsBeans);
    void onDynamicPraiseData(CollectionBean collectionBean);
    void onDynamicShareData(List<MomentsBean> momentsBeans);
    void onDeleteCommentData(List<MomentsBean> momentsBeans);
    /**
     * Overloaded for a String and a GiftResultBean, so a bare null argument matches both and will
     * not compile; callers passing null must cast it.
     */
    void onDynamicGoodsGift(String result);
    void onDynamicGoodsGift(GiftResultBean giftResultBean);

}
