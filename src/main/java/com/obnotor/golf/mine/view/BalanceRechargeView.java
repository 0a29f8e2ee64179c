/*
 * Declares two IBaseView callbacks, and each one delivers its result as a raw String.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;

public interface BalanceRechargeView extends IBaseView {
    void onBalanceRechargeSuc(String data);

    void newRecharge(String data);
}
