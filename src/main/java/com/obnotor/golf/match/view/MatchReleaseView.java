/*
 * Contract whose only callback passes a message string to the screen.
 */
package com.obnotor.golf.match.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;

public interface MatchReleaseView extends IBaseView {
    void onMatchReleaseData(String message);
}
