/*
 * Lists the sign-in records of one lesson order and lets each unsigned record be signed. The
 * lesson arrives as "UserClassBean"; onCreate shows its header, binds an adapter over records and
 * asks the presenter for the list, which arrives in onListSuc. A sign-in of either kind reports
 * back through onBtnSign or courseSign, and both reload the whole list so the rows show the
 * server's state.
 */
package com.obnotor.golf.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.bean.UserSignBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.SignPresenterImpl;
import com.obnotor.golf.mine.view.SignView;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 上课签到：显示一门课（"UserClassBean"）的签到记录，每条未签的记录可以签到。
 * 当前用户是这条记录的教练时走教练签到（courseSign），否则是学员签到（getSignBtn）
 */
public class SignActivity extends ObnoTorActivity<SignView, SignPresenterImpl> implements SignView {

    CoachCourse course;
    UserInfoBean userInfo;
    ListView lvSign;
    CommonlyAdapter<UserSignBean> adapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<UserSignBean> records = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("上课签到");
        course = (CoachCourse) getIntent().getSerializableExtra("UserClassBean");
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        // Without a lesson nothing can be shown or loaded; the return stops onCreate before the
        // header and the request use it.
        if (course == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_sign_course)).setText(course.getCourseName());
        ((TextView) findViewById(R.id.tv_sign_coach)).setText("教练: " + (course.getCoachName() == null ? "" : course.getCoachName()));
        ((TextView) findViewById(R.id.tv_sign_time)).setText((course.getCourseDate() == null ? "" : course.getCourseDate())
                + " " + (course.getCourseTime() == null ? "" : course.getCourseTime()));
        ((TextView) findViewById(R.id.tv_sign_site)).setText(course.getSiteName());
        lvSign = (ListView) findViewById(R.id.lv_sign);
        adapter = new CommonlyAdapter<UserSignBean>(records, this, R.layout.item_sign) {
            @Override
            public void convert(ViewHolderHelper helper, final UserSignBean item, int position) {
                // Rows are numbered from one: position 0 shows as 第1次.
                helper.setText(R.id.tv_sign_index, "第" + (position + 1) + "次");
                // Only a sign state of "1" counts as signed; any other value, null included,
                // leaves the row open.
                boolean signed = "1".equals(item.getSignState());
                helper.setText(R.id.tv_sign_record_time, signed && item.getSignTime() != null ? item.getSignTime() : "未签到");
                TextView btn = helper.getView(R.id.btn_sign);
                // A signed row's button is disabled, so that record cannot be sent again from its
                // row.
                btn.setEnabled(!signed);
                // An unsigned button shows the okStatus label set by the order page, or 签到 when
                // none was set.
                btn.setText(signed ? "已签到" : TextUtils.isEmpty(course.getOkStatus()) ? "签到" : course.getOkStatus());
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The coach id is compared as text with the user id; with no logged-in
                        // user, every tap is sent as a student sign-in.
                        if (userInfo != null && String.valueOf(item.getCaochId()).equals(userInfo.getUserId())) {
                            presenter.courseSign(item);
                        } else {
                            presenter.getSignBtn(item);
                        }
                    }
                });
            }
        };
        lvSign.setAdapter(adapter);
        presenter.getSignData(String.valueOf(course.getOrderId()));
    }

    @Override
    public void onListSuc(List<UserSignBean> list) {
        records.clear();
        if (list != null) {
            records.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBtnSign(CollectionBean collectionBean) {
        if (collectionBean != null && !TextUtils.isEmpty(collectionBean.getMessage())) {
            toast(collectionBean.getMessage());
        }
        // The list is reloaded even when the result carries no message.
        presenter.getSignData(String.valueOf(course.getOrderId()));
    }

    @Override
    public void courseSign(String data) {
        toast("签到成功");
        presenter.getSignData(String.valueOf(course.getOrderId()));
    }

    @Override
    protected void createPresenter() {
        presenter = new SignPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_sign;
    }
}
