/*
 * Declares a single IBaseView callback, bandInvitationCodeSuc, that hands the implementer one
 * CollectionBean.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.shop.bean.CollectionBean;

public interface SingleEditView extends IBaseView {
    /**
     * 绑定邀请码成功
     *
     * @param collectionBean
     */
    void bandInvitationCodeSuc(CollectionBean collectionBean);
}
