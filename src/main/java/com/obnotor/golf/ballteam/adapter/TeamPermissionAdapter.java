/*
 * Shows team roles as checkbox rows, adds a fixed tip under the two roles named in convert, and
 * reports checkbox taps to a listener set through setOnCheckedListener. The adapter never changes
 * a role's isTrue itself; each bind reads the checked state from the item. upDataTeamPermission
 * replaces the list and redraws all rows, so any changes the listener makes to the items become
 * visible.
 */
package com.obnotor.golf.ballteam.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.TeamMemberRoleBean;

import java.util.List;

public class TeamPermissionAdapter extends CommonlyAdapter<TeamMemberRoleBean> {

    TeamPermissionOnCheckListener listener;

    public TeamPermissionAdapter(List<TeamMemberRoleBean> mDates, Context context, int layoutId) {
        super(mDates, context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper vh, final TeamMemberRoleBean item, final int position) {
        vh.setText(R.id.tv_name,item.getName());
        TextView textView = (TextView)vh.getView(R.id.tv_tip);
        CheckBox check = (CheckBox)vh.getView(R.id.cb);
        // Both selected and checked state are set from isTrue in each branch, so a recycled row
        // shows its own role's state.
        if (item.isTrue()){
            check.setSelected(true);
            check.setChecked(true);
        }else {
            check.setSelected(false);
            check.setChecked(false);
        }
        if(item.getName().equals("队长")){
            textView.setVisibility(View.VISIBLE);
            textView.setText("队长默认拥有所有权限功能");
        }else if (item.getName().equals("会长")){
            textView.setVisibility(View.VISIBLE);
            textView.setText("会长默认拥有所有权限功能");
        }else {
            textView.setVisibility(View.GONE);
        }

        // The listener gets this bind's position as well as the item, so it can locate the role by
        // index or by reference.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setOnCheckListener(item,position);
            }
        });


    }



    public void upDataTeamPermission(List<TeamMemberRoleBean> mDates){
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    public void setOnCheckedListener(TeamPermissionOnCheckListener onCheckedListener){
        this.listener = onCheckedListener;
    }

    public interface TeamPermissionOnCheckListener{
        void setOnCheckListener(TeamMemberRoleBean item,int position);
    }

}
