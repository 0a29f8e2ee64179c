/*
 * Binds team members to rows showing name, role label, signature, round avatar and gender icon,
 * and sends a row tap either to login or to the member's profile screen. On a tap the current
 * login user is looked up. If there is none, the login screen opens; otherwise the member's
 * profile opens with an edit flag that is true only when the tapped member is the logged-in user.
 * The isEdit field is shared by all rows and is recomputed at the start of every tap, so it only
 * holds the result of the latest click.
 */
package com.obnotor.golf.ballteam.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.activity.TeamPersonInfoActivity;
import com.obnotor.golf.ballteam.bean.TeamMemberListBean;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;

import java.util.List;

public class TeamMemberAdapter extends CommonlyAdapter<TeamMemberListBean> {

    boolean isEdit = false;

    public TeamMemberAdapter(List<TeamMemberListBean> mDates, Context context, int layoutId) {
        super(mDates, context, layoutId);
    }


    @Override
    public void convert(final ViewHolderHelper vh, final TeamMemberListBean item, int position) {
        vh.setText(R.id.tv_member_name,item.getName());
        vh.setText(R.id.tv_member_job,item.getShenfenName());
        // Rows without a role name hide the label. Because visibility is set both ways, a recycled
        // row is reset either way.
        vh.getView(R.id.tv_member_job).setVisibility(TextUtils.isEmpty(item.getShenfenName())?View.GONE:View.VISIBLE);
        vh.setText(R.id.tv_member_personsign,item.getSignature());

        ImageView iconView = (ImageView)vh.getView(R.id.iv_teamIcon);
        ImageView genderView = (ImageView)vh.getView(R.id.iv_gender);

        GlideApp.with(context)
                .load(item.getHeadImg())
                .transform(new CircleCornerTransform(25))
                .placeholder(R.mipmap.ic_head)
                .error(R.mipmap.ic_head)
                .into(iconView);

        // Gender "1" shows the boy icon and "0" the girl icon. Any other value, including empty,
        // clears the image view.
        if(!StringUtil.isEmpty(item.getGender())&&item.getGender().equals("1")){
            genderView.setImageResource(R.mipmap.icon_boy);
        }else if (!StringUtil.isEmpty(item.getGender())&&item.getGender().equals("0")){
            genderView.setImageResource(R.mipmap.icon_girl);
        }else {
            genderView.setImageDrawable(null);
        }

        vh.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context) == null) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else{
                    // Compares the login user's id with the member's id: equal ids give isEdit
                    // true, and any other pair gives false.
                    if(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context).getUserId().equals(item.getUserId())){
                        isEdit = true;
                    }else {
                        isEdit = false;
                    }

                    // memberId is converted to a string before it is put in the intent, so the
                    // profile screen reads it as a string extra.
                    context.startActivity(new Intent(context,TeamPersonInfoActivity.class)
                            .putExtra("memberId",String.valueOf(item.getMemberId()))
                            .putExtra("isEdit",isEdit)
                    );
                }
            }
        });


    }
}
