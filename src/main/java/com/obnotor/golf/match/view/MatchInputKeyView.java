/*
 * Contract with a single callback that carries no data.
 */
package com.obnotor.golf.match.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;

public interface MatchInputKeyView extends IBaseView {
    void onMatchInputKeyData();
}
