/*
 * Declares the actions a caddie detail screen asks for, keyed by a caddie id: loading details with
 * or without an enforce flag, applying, collecting, adding to or removing from a back list, and
 * paging comments. It also declares Jubao, which takes two ids and a text argument.
 */
package com.obnotor.golf.caddie.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class CaddieDetailPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getCaddieDetailData(String caddieId);

    public abstract void getCaddieDetailDatas(String caddieId,boolean enforce);

    public abstract void application(String caddieId);

    public abstract void collect(String caddieId, String isCollect,String clickCollect);

    public abstract void addBackList(String caddieId, String selectCaddieType);

    public abstract void removeBackList(String caddieId, String selectCaddieType);

    public abstract void commentList(boolean enforce, String id, String page);

    public abstract void Jubao(String id, String selectCaddieId, String jubao);
}
