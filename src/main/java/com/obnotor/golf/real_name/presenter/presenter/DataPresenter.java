/*
 * Abstract presenter contract for the application screen: a concrete presenter implements the
 * coach and caddie submissions, the image upload and the detail lookup for its view.
 */
package com.obnotor.golf.real_name.presenter.presenter;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

import java.util.List;

public abstract class DataPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void coachApplication(String club, String idcard, String realname, String score, String address);

    public abstract void application(String serial, String number, String photo,String club,String phone,String code);

    public abstract void uploadImages(List<LocalMedia> list);

    public abstract void detail();
}
