/*
 * Shows one customer's profile, and a list built from that customer's course orders, for a coach.
 * `onCreate` reads the customer id from the launching intent and asks the presenter for the
 * details. The presenter answers by calling back `customerDetail` through the
 * `CoachCustomerDetailsView` interface this activity implements. That callback fills the bound
 * views, loads the avatar and attaches the list adapter.
 */
package com.obnotor.golf.coach.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.coach.adapter.CoachCustomerDetailsAdapter;
import com.obnotor.golf.coach.bean.CoachCustomerDetailsBean;
import com.obnotor.golf.coach.presenter.impl.CoachCustomerDetailsImpl;
import com.obnotor.golf.coach.view.CoachCustomerDetailsView;
import com.obnotor.golf.common.ObnoTorActivity;

public class CoachCustomerDetailsActivity extends ObnoTorActivity<CoachCustomerDetailsView, CoachCustomerDetailsImpl> implements CoachCustomerDetailsView {




    @BindView(R.id.iv_cirlce)
    ImageView ivCirlce;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.fans)
    TextView fans;
    @BindView(R.id.guanzhu)
    TextView guanzhu;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.qiuling)
    TextView qiuling;
    @BindView(R.id.chadian)
    TextView chadian;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Comes from the `customerId` intent extra. `getStringExtra` gives null when the extra is
     * absent, and that value is passed to the presenter unchanged.
     */
    String customerId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("客户预定档案");
        initGoBack();
        customerId=getIntent().getStringExtra("customerId");
        // The request is made once for each `onCreate`. The views are filled only when the result
        // comes back through `customerDetail`.
        presenter.customerDetail(customerId);
    }

    @Override
    protected void createPresenter() {
        // Runs the base hook first, then sets the presenter that the request in `onCreate` goes
        // through.
        super.createPresenter();
        presenter = new CoachCustomerDetailsImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_coach_customer_details;
    }

    @Override
    public void customerDetail(CoachCustomerDetailsBean bean) {
        name.setText(bean.getName());
        // Counts are joined to fixed text labels, and age and ball age get a unit suffix. Whatever
        // the getters return, a null included, is turned into text by the concatenation.
        fans.setText("粉丝:"+bean.getFansNum());
        guanzhu.setText("关注:"+bean.getFollowNum());
        address.setText(bean.getRegion());
        age.setText(bean.getAge()+"岁");
        chadian.setText(bean.getChaDian());
        qiuling.setText(bean.getBallAge()+" 年");
        // Glide shows the default avatar while loading and again if the load fails. It applies
        // `centerCrop` before the circle-corner transform, into the round image view.
        GlideApp.with(CoachCustomerDetailsActivity.this)
                .load(bean.getHeadPortraitUrl())
                .centerCrop()
                .transform(new CircleCornerTransform(40))
                .placeholder(R.mipmap.ic_default_avatar)
                .error(R.mipmap.ic_default_avatar)
                .into(ivCirlce);

        // Every callback builds a new layout manager and adapter, so a second result replaces the
        // list rather than adding to it.
        rvList.setLayoutManager(new LinearLayoutManager(this));

        rvList.setAdapter(new CoachCustomerDetailsAdapter(this,R.layout.item_coach_customer_details,bean.getCoachCourseOrderVoList()));
    }
}
