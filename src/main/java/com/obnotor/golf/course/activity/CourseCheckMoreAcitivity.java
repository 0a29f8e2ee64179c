/*
 * Displays the details of one course passed as the serializable "checkMore" extra: a title, ten
 * labelled rows and an introduction text. The address row opens MapGuideUtil's popup and the phone
 * row opens the system dialer. When the extra is missing, no row text is set.
 */
package com.obnotor.golf.course.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.course.bean.CourseDetailBean;
import com.obnotor.golf.util.MapGuideUtil;
import com.obnotor.golf.view.CommonItem;

/**
 * 查看球场更多信息
 */

public class CourseCheckMoreAcitivity extends ObnoTorActivity {
    /**
     * The array follows the id list order, so items[0] is item_ballModle and items[9] is
     * item_ball_phone. onCreate fills the rows by these indices, so reordering either side puts
     * values in the wrong rows.
     */
    @BindViews({R.id.item_ballModle, R.id.item_createTime, R.id.item_ball_MianJi, R.id.item_guolingZhong, R.id.item_ballData,
            R.id.item_designer, R.id.item_ballLong, R.id.item_ball_zh, R.id.item_ball_addr, R.id.item_ball_phone})
    CommonItem[] items;
    @BindView(R.id.rightTxt)
    TextView rightTxt;
    CourseDetailBean mCourseBean;
    PopupWindow popupWindow;
    @BindView(R.id.rl_common_title)
    LinearLayout rl_common_title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        mCourseBean = (CourseDetailBean) getIntent().getSerializableExtra("checkMore");
        if (mCourseBean != null) {
            settitle(mCourseBean.getSiteName());
            items[0].rightText.setText(mCourseBean.getSiteModel());
            items[1].rightText.setText(mCourseBean.getSiteCreateTime());
            items[2].rightText.setText(mCourseBean.getSiteArea());
            items[3].rightText.setText(mCourseBean.getGreenGrassType());
            items[4].rightText.setText(mCourseBean.getParam());
            items[5].rightText.setText(mCourseBean.getSiteDesigner());
            items[6].rightText.setText(mCourseBean.getFairwayLength());
            items[7].rightText.setText(mCourseBean.getFairwayGrassType());
            items[8].rightText.setText(mCourseBean.getSiteAddress());
            items[9].rightText.setText(mCourseBean.getSitePhone());
            rightTxt.setText(mCourseBean.getIntruction());
        }
    }

    @OnClick({R.id.item_ball_addr, R.id.item_ball_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_ball_addr:
                // Passes reserve1 and reserve2 as the first two arguments, then the address, with
                // the title bar as the anchor.
                MapGuideUtil.getInstance(this).
                        showPopupWindow(mCourseBean.getReserve1(),
                                mCourseBean.getReserve2(), mCourseBean.getSiteAddress(), rl_common_title);
                break;
            case R.id.item_ball_phone:
                // An empty or missing number only shows a toast. Otherwise ACTION_DIAL opens the
                // dialer with the number filled in from a tel: URI, which places no call on its
                // own.
                if (StringUtil.isEmpty(mCourseBean.getSitePhone())) {
                    toast("您拨打的电话不能为空");
                } else {
                    try {
                        //调用系统的拨号界面
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        dialIntent.setData(Uri.parse("tel:" + mCourseBean.getSitePhone()));
                        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(dialIntent);
                    } catch (Exception e) {
                        // Any failure to start the dialer, such as no app handling ACTION_DIAL,
                        // ends in a toast instead of a crash.
                        toast("糟糕，出了点小状况");
                    }
                }
                break;
            default:
                break;
        }


    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.act_check_more;
    }
}
