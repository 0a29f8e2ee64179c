/*
 * Declares IBaseView callbacks: getPhoto delivers CircleResponseBean.PhotoAlbumBean items and
 * deletePhoto a String, while updateInfo and addPhoto carry no data.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.caddie.bean.CircleResponseBean;

import java.util.List;

public interface MineInfoView extends IBaseView {
    void updateInfo();

    void getPhoto(List<CircleResponseBean.PhotoAlbumBean> bean);

    void deletePhoto(String s);

    void addPhoto();
}
