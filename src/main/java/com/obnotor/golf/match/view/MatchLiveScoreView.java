/*
 * Contract for a screen that receives a MatchRecordSoreBean, a MemberScores list and, through
 * submitScore, a plain message string.
 */
package com.obnotor.golf.match.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.match.bean.MatchRecordSoreBean;
import com.obnotor.golf.match.bean.MemberScores;

import java.util.List;

public interface MatchLiveScoreView extends IBaseView {

    void onMatchLiveScoreData(MatchRecordSoreBean matchDetailBean);
    void getScores(List<MemberScores> list);//我的比赛结果列表（杆数回车）

    void submitScore(String message);
}
