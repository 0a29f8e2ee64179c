/*
 * View callbacks for the per-hole result listing and the result update, matching the
 * List<BillBean> and String payloads of CourtService.
 */
package com.obnotor.golf.scoring.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.scoring.bean.BillBean;

import java.util.List;

public interface BillScoringView extends IBaseView {

    /**
     * 根据每洞统计比赛结果
     */
    void getGameResultByHole(List<BillBean> list);

    /**
     * 修改比赛结果
     */
    void updateGameResult(String s);

}
