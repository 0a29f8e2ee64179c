/*
 * A single callback taking the String payload of CourtService's getChangeHolePlay.
 */
package com.obnotor.golf.scoring.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;

public interface JumpHoleView extends IBaseView {

    /**
     * 跳洞开球
     */
    void getChangeHolePlay(String s);

}
