/*
 * Extends IBaseView with callbacks for an UnrealizedHopeBean list, the CollectionBean of a publish
 * request, and contentDynamic, which takes a plain string.
 */
package com.obnotor.golf.moments.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.caddie.bean.UnrealizedHopeBean;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

public interface MyPublishView  extends IBaseView {

    void onLoadWishData(List<UnrealizedHopeBean> wishBeanList);
    void onPublishContent(CollectionBean collectionBean);
    void contentDynamic(String dynamic);
}
