/*
 * Two string callbacks: getImgUrls and updateCoach each receive a response string.
 */
package com.obnotor.golf.coach.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;

public interface CoachImageView extends IBaseView{

    void getImgUrls(String res);
    void updateCoach(String res);
}
