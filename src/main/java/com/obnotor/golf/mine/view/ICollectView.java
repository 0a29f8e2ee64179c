/*
 * Declares a load view whose single callback takes a raw, unparameterised List, so its elements
 * come out as Object and must be cast.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

public interface ICollectView extends IBaseLoadView {
    void getCollects(List axiDateBeans);
}
