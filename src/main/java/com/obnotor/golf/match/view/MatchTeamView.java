/*
 * Contract whose only callback passes a MatchTeamBean to the screen.
 */
package com.obnotor.golf.match.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.match.bean.MatchTeamBean;

public interface MatchTeamView extends IBaseView {
    void onListSuc(MatchTeamBean bean);
}
