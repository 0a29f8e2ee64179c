package com.obnotor.golf.scoring.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 记分
 */

public abstract class ScoringScoringPresenter<V extends IBaseView> extends BasePresenter<V> {
    /**
     * 比赛详情
     */
    public abstract void getMatchDetail(String arg);

    /**
     * 提交成绩(含推杆、罚杆等)
     */
    public abstract void getAchievement(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6,
                                        String arg7, String arg8, String arg9, String arg10, String arg11);

    /**
     * 提交成绩
     */
    public abstract void getAchievement(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6);

}
