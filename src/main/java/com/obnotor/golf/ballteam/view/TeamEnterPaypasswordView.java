/*
 * Callback contract on IBaseView for pay-password entry results and a no-argument
 * validation-code-sent callback.
 */
package com.obnotor.golf.ballteam.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.shop.bean.CollectionBean;

public interface TeamEnterPaypasswordView extends IBaseView {
    void onEnterPaypasswordSuc(CollectionBean bean);

    void onValidCodeSend();
}
