/*
 * Base view callback that receives one WebBean detail.
 */
package com.obnotor.golf.home.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.home.bean.WebBean;

public interface WebViewV extends IBaseView {

    void getDetail(WebBean webBean);
}
