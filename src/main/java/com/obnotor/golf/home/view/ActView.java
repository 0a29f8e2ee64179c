/*
 * Screen callback that receives one loaded ActiveBean, plus the inherited load-view callbacks.
 */
package com.obnotor.golf.home.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.home.bean.ActiveBean;

public interface ActView extends IBaseLoadView {

    void getActDetail(ActiveBean activeBean);
}
