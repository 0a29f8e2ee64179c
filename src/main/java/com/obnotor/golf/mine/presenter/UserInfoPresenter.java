/*
 * Abstract presenter contract for profile data: updating it with a file and a string map, and
 * reading, adding and deleting photos per user id.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

import java.util.List;
import java.util.Map;

public abstract class UserInfoPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void updateUserInfo(String file, Map<String, String> imageBody);

    public abstract void getPhoto(String userId);

    public abstract void addPhotos(String userId, String imgPath, List<String> file);

    public abstract void deletePhotos(String userId);
}
