/*
 * Fills each row of a coach's customer detail list with one purchased course order: a single- or
 * multi-lesson tag, the course name, its state, the purchase time and the customer's avatar.
 */
package com.obnotor.golf.coach.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.coach.bean.CoachCustomerDetailsBean;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.util.List;

//教练客户详情
public class CoachCustomerDetailsAdapter extends CommonAdapter<CoachCustomerDetailsBean.CoachCourseOrderVoListBean> {


    public CoachCustomerDetailsAdapter(Context context, int layoutId, List<CoachCustomerDetailsBean.CoachCourseOrderVoListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, CoachCustomerDetailsBean.CoachCourseOrderVoListBean item) {

        TextView textView = (TextView) holder.getView(R.id.jl_title);

        // The course count string is parsed as an integer; exactly 1 gives the single-lesson tag
        // and background, and any other count gives the multi-lesson ones.
        if (Integer.valueOf(item.getCourseNum()) == 1) {
            textView.setText("单次课");
            textView.setBackgroundResource(R.mipmap.img_dan);
        } else {
            textView.setText("多次课");
            textView.setBackgroundResource(R.mipmap.img_tao);
        }
        holder.setText(R.id.jl_content, item.getCourseName());
        holder.setText(R.id.text_state, item.getCourseState());
        TextView text_state = (TextView) holder.getView(R.id.text_state);
        // Only the exact state text 有在学 is shown in green; every other state is grey.
        if (item.getCourseState().equals("有在学")) {
            text_state.setTextColor(Color.parseColor("#4CAC7A"));
        } else {
            text_state.setTextColor(Color.parseColor("#B9B9B9"));
        }

        // createTime is a numeric string that is parsed to a long before DateUtil.timedate formats
        // it.
        holder.setText(R.id.jl_name, "购课时间:" + DateUtil.timedate(Long.valueOf(item.getCreateTime())));
        ImageView imageView = (ImageView) (holder.getView(R.id.img_avatar));
        // Only the first entry of a comma-separated image string is loaded, so "a.jpg,b.jpg" loads
        // a.jpg; a failed load shows the default avatar.
        GlideApp.with(mContext)
                .load(item.getImgUrl().split(",")[0])
                .error(R.mipmap.ic_default_avatar)
                .centerCrop()
                .into(imageView);
    }
}
