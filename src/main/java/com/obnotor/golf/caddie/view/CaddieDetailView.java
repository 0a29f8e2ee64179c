/*
 * Declares IBaseLoadView callbacks: three receive a CollectionBean, onDTListSuc receives a
 * DynamicListBean list with its PageBean, onListSuc receives a CircleResponseBean, commentList
 * receives a CaddieBottomBean list, and application takes no data.
 */
package com.obnotor.golf.caddie.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.caddie.bean.CaddieBottomBean;
import com.obnotor.golf.caddie.bean.CircleResponseBean;
import com.obnotor.golf.caddie.bean.DynamicListBean;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

public interface CaddieDetailView extends IBaseLoadView {

    void onAddblackDan(CollectionBean collectionBean);

    void onRemoveblackDan(CollectionBean collectionBean);

    void onJuBao(CollectionBean suc);

    void onDTListSuc(List<DynamicListBean> list, PageBean pageBean);

    void onListSuc(CircleResponseBean adBO);

    void commentList(List<CaddieBottomBean> list);

    void application();
}
