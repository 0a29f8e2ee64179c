/*
 * Declares IBaseView callbacks for the city list, login, sending and committing a valid code,
 * password initialisation, user info and wxBind. loginSuc pairs a LoginBean with an info String.
 * Four of the callbacks receive the whole RootResponseModel rather than a payload taken out of it.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.common.net.bean.RootResponseModel;
import com.obnotor.golf.course.bean.CityListResponseBean;
import com.obnotor.golf.mine.bean.LoginBean;

public interface LoginView extends IBaseView {


    void onCityList(CityListResponseBean cityListResponseBean);

    void loginSuc(LoginBean bean, String info);

    void onValidCodeSend(RootResponseModel response);

    void onValidCommitCode(RootResponseModel response);

    void initPwdResult(RootResponseModel response);

    void getUserInfo(String data);

    void wxBind(RootResponseModel response);
}
