/*
 * Declares one caddie quick request that filters by area, free text, time, site and caddie type,
 * with an enforce flag.
 */
package com.obnotor.golf.caddie.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class CaddieQuickPresenter<V extends IBaseView> extends BasePresenter<V>{

    public abstract void getCaddieQuickData(String areaId, String content, String caddieTime, String caddieSite, String caddieType, boolean enforce);

}
