/*
 * Abstract presenter contract for a member approval: uploading LocalMedia images from the picture
 * library, saving an ApproveCourseVIPParamBean and loading member types by club id.
 */
package com.obnotor.golf.mine.presenter;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.mine.bean.ApproveCourseVIPParamBean;

import java.util.List;

public abstract class VipSubmitPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void uploadImages(List<LocalMedia> list);

    public abstract void saveMemberApprove(ApproveCourseVIPParamBean param);

    public abstract void clubMemberType(String clubId);
}
