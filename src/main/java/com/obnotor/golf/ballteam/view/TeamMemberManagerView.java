/*
 * Callback contract on IBaseView that receives the member list and a no-argument callback for
 * member removal.
 */
package com.obnotor.golf.ballteam.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.ballteam.bean.TeamMemberListBean;

import java.util.List;

/**球队成员管理 */
public interface TeamMemberManagerView extends IBaseView {

    void onListMember(List<TeamMemberListBean> list);

    void onRemoveMember();
}
