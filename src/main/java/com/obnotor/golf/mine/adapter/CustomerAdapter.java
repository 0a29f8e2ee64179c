/*
 * Binds one CustomerListBean.ResultListBean per row. Each row shows the name; a gender, age and
 * belong line; the course state; phone and ball age; the booking count; and a circular avatar.
 * Tapping a row opens CoachCustomerDetailsActivity for that customer. Each row is filled in
 * convert from its own item, and the adapter keeps no state of its own.
 */
package com.obnotor.golf.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.coach.activity.CoachCustomerDetailsActivity;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.mine.bean.CustomerListBean;

import java.util.List;

public class CustomerAdapter extends CommonAdapter<CustomerListBean.ResultListBean> {
    public CustomerAdapter(Context context, int layoutId, List<CustomerListBean.ResultListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final CustomerListBean.ResultListBean item) {
        holder.setText(R.id.text_name, item.getName());
        // Gender "1" shows 男 and any other value shows 女. getGender must be non-null here, because
        // equals is called on it.
        if (item.getGender().equals("1")) {
            holder.setText(R.id.text_information, "    " + "男" + "    " + item.getAge() + "岁" + "    " + item.getBelong());
        } else {
            holder.setText(R.id.text_information, "    " + "女" + "    " + item.getAge() + "岁" + "    " + item.getBelong());
        }
        holder.setText(R.id.text_state, item.getCourseState());
        holder.setText(R.id.text_phone, "电话:" + item.getPhone() + "    球龄 ");
        holder.setText(R.id.text_years, item.getBallAge() + "年");
        TextView text_state = (TextView) holder.getView(R.id.text_state);
        // Course state numbers "1" and "3" share #B9B9B9 and "2" uses #4CAC7A. Any other value
        // leaves the text color unchanged. getCourseStateNum must be non-null here.
        if (item.getCourseStateNum().equals("1")) {
            text_state.setTextColor(Color.parseColor("#B9B9B9"));
        } else if (item.getCourseStateNum().equals("2")) {
            text_state.setTextColor(Color.parseColor("#4CAC7A"));
        } else if (item.getCourseStateNum().equals("3")) {
            text_state.setTextColor(Color.parseColor("#B9B9B9"));
        }
        holder.setText(R.id.text_quantity, "预约次数:" + item.getCourseNum());
        ImageView view = (ImageView) holder.getView(R.id.iv_coach);

        // A null or empty URL loads the default avatar resource directly instead of requesting an
        // empty URL. The same resource is also the error fallback.
        GlideApp.with(mContext)
                .load(TextUtils.isEmpty(item.getHeadPortraitUrl()) ? R.mipmap.ic_default_avatar : item.getHeadPortraitUrl())
                .error(R.mipmap.ic_default_avatar)
                .centerCrop()
                .transform(new CircleCornerTransform(35))
                .into(view);
        // item is final, so each row's listener captures its own customer. Tapping a row opens the
        // details screen with that row's userId under the extra key customerId.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CoachCustomerDetailsActivity.class).putExtra("customerId", item.getUserId()));
            }
        });
    }
}
