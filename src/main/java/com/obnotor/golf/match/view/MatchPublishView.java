/*
 * Contract with one callback, onMatchPublishContent, which carries no data.
 */
package com.obnotor.golf.match.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;

public interface MatchPublishView extends IBaseView {
    void onMatchPublishContent();
}
