/*
 * Lists team members with a round avatar and a right-hand action area whose form depends on the
 * isTrue flag: either the member's role name with an arrow icon, or a remove label in the theme
 * color. A tap on that right-hand text goes to the listener registered through
 * setOnItemClickListener, along with the row's member, so the host screen decides what a tap does
 * in either mode.
 */
package com.obnotor.golf.ballteam.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.TeamMemberListBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.view.CommonItem;

import java.util.List;

public class TeamJurisdictionMemberAdapter extends CommonlyAdapter<TeamMemberListBean> {

    public boolean isTrue;
    /**
     * Fetched again from the login manager on every row bind.
     */
    UserInfoBean userInfoBean;
    TeamJurisdictionMemberOnClickListener clickListener;

    public TeamJurisdictionMemberAdapter(List<TeamMemberListBean> mDates, Context context, int layoutId, boolean isTrue) {
        super(mDates, context, layoutId);
        this.isTrue = isTrue;
    }


    @Override
    public void convert(ViewHolderHelper vh, final TeamMemberListBean item, int position) {

        userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context);
        CommonItem commonItem = (CommonItem)vh.getView(R.id.member_name);
        commonItem.titleTv.setText(item.getName());

        ImageView iconView = (ImageView)vh.getView(R.id.iv_teamIcon);
        GlideApp.with(context)
                .load(item.getHeadImg())
                .transform(new CircleCornerTransform(25))
                .placeholder(R.mipmap.ic_head)
                .error(R.mipmap.ic_head)
                .into(iconView);

        // Each branch sets text, color and icon visibility, so a recycled row never keeps the look
        // of the other mode.
        if (isTrue){
            commonItem.rightText.setTextColor(context.getResources().getColor(R.color.item_text_color));
            commonItem.rightText.setText(item.getShenfenName());
            commonItem.rightImgView.setVisibility(View.VISIBLE);
        }else {
            commonItem.rightText.setText("移出");
            commonItem.rightText.setTextColor(context.getResources().getColor(R.color.match_theme_color));
            commonItem.rightImgView.setVisibility(View.GONE);
        }

        // setOnItemClickListener has to be called before the user can tap, because the listener is
        // invoked directly without a null check.
        commonItem.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.setOnRemovePositionItem(item);
            }
        });


    }


    public void setOnItemClickListener(TeamJurisdictionMemberOnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public interface TeamJurisdictionMemberOnClickListener {

        void setOnRemovePositionItem(TeamMemberListBean item);
    }
}
