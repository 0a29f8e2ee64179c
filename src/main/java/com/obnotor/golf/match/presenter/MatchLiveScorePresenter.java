/*
 * Abstract presenter for live scores. It declares calls to load scores for a group, match and
 * round, to submit a score with a code, and to fetch one match's score.
 */
package com.obnotor.golf.match.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * File descripition:   赛事直播成绩逻辑层接口
 *
 */

public abstract class MatchLiveScorePresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract  void getMatchLiveScoreData(String groupId,String matchId,String roundId);
    public abstract void commitScore(String code);
    public abstract void getScore(String matchId);
}
