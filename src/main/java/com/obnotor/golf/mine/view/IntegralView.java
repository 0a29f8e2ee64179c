/*
 * Declares two IBaseView callbacks: exchange delivers a String, and exchange_info delivers an
 * IntegralBean.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.mine.bean.IntegralBean;

public interface IntegralView extends IBaseView {
    void exchange(String data);

    void exchange_info(IntegralBean data);
}
