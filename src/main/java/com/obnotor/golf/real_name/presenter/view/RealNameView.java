/*
 * Callbacks that deliver the token result and, after authentication, three strings.
 */
package com.obnotor.golf.real_name.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.real_name.bean.TokenBean;

public interface RealNameView extends IBaseView {
    void RealName(TokenBean s);
    void authentication(String s,String s1,String s2);
}
