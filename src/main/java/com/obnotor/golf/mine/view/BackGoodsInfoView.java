/*
 * Declares one IBaseView callback, returnGoodsInfoCommit, that passes one CollectionBean to the
 * implementer.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.shop.bean.CollectionBean;

public interface BackGoodsInfoView extends IBaseView {

    void returnGoodsInfoCommit(CollectionBean collectionBean);
}
