/*
 * View callbacks for each application result, the coach detail, and the uploaded image URLs as one
 * string.
 */
package com.obnotor.golf.real_name.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.real_name.bean.RealNameBean;

public interface DataView extends IBaseView {
    void coachApplication(String s);
    void application(String s);
    void detail(RealNameBean s);
    void getImgUrls(String s);
}
