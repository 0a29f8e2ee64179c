/*
 * Declares three IBaseView callbacks: one carries a CollectionBean result, onUserInfo takes no
 * argument, and onCheckPayPwd delivers its result as a String.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.shop.bean.CollectionBean;

public interface EnterPaypasswordView extends IBaseView {
    void onEnterPaypasswordSuc(CollectionBean collectionBean);

    void onUserInfo();

    void onCheckPayPwd(String data);
}
