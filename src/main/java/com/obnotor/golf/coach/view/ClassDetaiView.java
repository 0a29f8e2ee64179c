/*
 * Callbacks a class detail screen receives: a loaded CoachClassRes, and a CollectionBean result
 * for deleteClassData.
 */
package com.obnotor.golf.coach.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.coach.bean.CoachClassRes;
import com.obnotor.golf.shop.bean.CollectionBean;

public interface ClassDetaiView extends IBaseView {
    void onListSuc(CoachClassRes res);

    void deleteClassData(CollectionBean collectionBean);
}
