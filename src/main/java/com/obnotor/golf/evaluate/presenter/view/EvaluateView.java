/*
 * Callback contract through which a presenter hands a newly added EvaluateBean back to its view.
 */
package com.obnotor.golf.evaluate.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.evaluate.bean.EvaluateBean;

public interface EvaluateView extends IBaseView {
    /**
     * 评论-添加一条评论
     */
    void commentAdd(EvaluateBean evaluateBean);
}
