/*
 * Declares IBaseView callbacks that deliver an image URL String, a List of SiteVipTypeBean, and
 * the results of saveMemberApprove.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.common.net.bean.RootResponseModel;
import com.obnotor.golf.mine.bean.SiteVipTypeBean;
import com.obnotor.golf.mine.bean.VipCertificationBean;

import java.util.List;

public interface VipSubmitView extends IBaseView {
    /**
     * saveMemberApprove is overloaded, so implementers must handle both a VipCertificationBean and
     * a whole RootResponseModel. Java picks the overload by argument type, and a bare null
     * argument would be ambiguous.
     */
    void saveMemberApprove(VipCertificationBean videoBeans);

    void getImgUrls(String url);

    void saveMemberApprove(RootResponseModel response);

    void clubMemberType(List<SiteVipTypeBean> videoBeans);
}
