/*
 * Declares two abstract steps for subclasses: uploading a list of LocalMedia images and updating a
 * coach with a single string.
 */
package com.obnotor.golf.coach.presenter;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

import java.util.List;

public abstract class CoacheImagePresenter <V extends IBaseView> extends BasePresenter<V> {
    public abstract void uploadImages(List<LocalMedia> images);

    public abstract void updateCoach(String s);
}
