/*
 * Declares IBaseView callbacks: onValidCodeSend carries no data, onValidCommitCode carries a
 * CollectionBean, and updateLoginPwd carries a String.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.shop.bean.CollectionBean;

public interface RegistView extends IBaseView {
    void onValidCodeSend();

    void onValidCommitCode(CollectionBean bean);

    void updateLoginPwd(String data);
}
