/*
 * One callback, join, through which a screen receives a response string.
 */
package com.obnotor.golf.coach.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;

public interface InvitationCoachView extends IBaseView{

    void join(String res);
}
