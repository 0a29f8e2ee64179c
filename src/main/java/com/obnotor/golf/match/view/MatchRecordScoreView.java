/*
 * Contract declaring three argument-free callbacks, one MatchScoreMembers delivery, and one result
 * string passed through strResult.
 */
package com.obnotor.golf.match.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.match.bean.MatchScoreMembers;

public interface MatchRecordScoreView extends IBaseView {
    void suc();
    void clearInput();
    void getPlayers(MatchScoreMembers list);
    void strResult(String result);//字符串正确结果
    void chooseMemberResult();//成员录入正确结果
}
