/*
 * Declares IBaseView callbacks for several app-level results: a CityListResponseBean,
 * RootResponseModel results for getCommon and updateApp, a String for updateUserInfo, and
 * advertising, chat-link and app-version beans.
 */
package com.obnotor.golf.shop.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.common.net.bean.RootResponseModel;
import com.obnotor.golf.course.bean.CityListResponseBean;
import com.obnotor.golf.home.bean.AppVersionBean;
import com.obnotor.golf.launch.bean.AdvertisingBean;
import com.obnotor.golf.shop.bean.ChatLinkUrlBean;

public interface AddressThreeView extends IBaseView {
    void onCityList(CityListResponseBean responseModel);
    /**
     * getCommon and updateApp both receive the general RootResponseModel rather than a dedicated
     * bean.
     */
    void getCommon(RootResponseModel responseModel);
    void updateUserInfo(String responseModel);
    void updateApp(RootResponseModel responseModel);

    void advertising(AdvertisingBean advertisingBean);//启动页面

    void chatLinkUrl(ChatLinkUrlBean singleRootResponseModel);//聊天链接

    void appVersion(AppVersionBean responseModel);
}
