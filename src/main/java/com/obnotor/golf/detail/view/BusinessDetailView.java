/*
 * Callbacks a business detail screen receives from its presenter: the loaded detail, its comment
 * list, and the results of the collect and report requests.
 */
package com.obnotor.golf.detail.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.caddie.bean.CaddieBottomBean;
import com.obnotor.golf.detail.bean.BusinessDetailBean;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

public interface BusinessDetailView extends IBaseLoadView {
    void detail(BusinessDetailBean data);

    void commentList(List<CaddieBottomBean> dataList);

    void onFunsCollect(CollectionBean data);

    void onJuBao(CollectionBean data);
}
