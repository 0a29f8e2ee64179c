/*
 * Extends IBaseLoadView with one callback delivering a MallCatBean list.
 */
package com.obnotor.golf.shop.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.shop.bean.MallCatBean;

import java.util.List;

public interface MallHomeView extends IBaseLoadView {

    void onCats(List<MallCatBean> datas);
}
