/*
 * Declares IBaseView callbacks that deliver a List of UserSignBean, a CollectionBean from
 * onBtnSign, and a String from courseSign.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.mine.bean.UserSignBean;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

public interface SignView extends IBaseView {
    void onListSuc(List<UserSignBean> list);

    void onBtnSign(CollectionBean collectionBean);

    void courseSign(String data);
}
