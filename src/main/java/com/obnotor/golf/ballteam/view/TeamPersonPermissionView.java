/*
 * Callback contract on IBaseView that receives member roles as TeamMemberRoleBean and a
 * no-argument callback once the list is committed.
 */
package com.obnotor.golf.ballteam.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.ballteam.bean.TeamMemberRoleBean;

import java.util.List;

/** 球队用户设置 */
public interface TeamPersonPermissionView extends IBaseView {
    void onListMember(List<TeamMemberRoleBean> list);

    void onCommitList();
}
