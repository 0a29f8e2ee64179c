/*
 * Declares a load view with two callbacks, onBalanceRecordSuc and recordByType, and both deliver a
 * List of BalanceRecord to the implementer.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.mine.bean.BalanceRecord;

import java.util.List;

public interface BalanceRecordView extends IBaseLoadView{
    void onBalanceRecordSuc(List<BalanceRecord> userLoveClass);

    void recordByType(List<BalanceRecord> userLoveClass);
}
