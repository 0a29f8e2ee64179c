/*
 * Combines IntentUpdateScoringView's two IntentBean callbacks with FieldScoringView's getHalf,
 * matching the getUpdateInsert, getMatchDetail and getHalf payloads of CourtService.
 */
package com.obnotor.golf.scoring.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.scoring.bean.FieldBean;
import com.obnotor.golf.scoring.bean.IntentBean;

import java.util.List;

public interface UpdateFieldScoringView extends IBaseView {

    /**
     * 修改比赛
     */
    void getUpdateInsert(IntentBean bean);

    /**
     * 详情
     */
    void getMatchDetail(IntentBean bean);

    /**
     * 半场成绩
     */
    void getHalf(List<FieldBean> list);

}
