/*
 * Declares a single IBaseView callback, result, that passes one CollectionBean to the implementer.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.shop.bean.CollectionBean;

public interface ISettingView extends IBaseView {
    void result(CollectionBean result);
}
