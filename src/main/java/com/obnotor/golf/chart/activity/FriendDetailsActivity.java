/*
 * Shows one friend request, identified by dynamicId, and lets the user accept it. onCreate takes
 * the id from a launching URI's query or from an intent extra, then asks the presenter for
 * details. The presenter answers through applicationDetail, which fills in the name, time,
 * avatars, headline and agree button. Tapping agree sends the same id to presenter.addFriend, and
 * its success callback, addFriend, hides the button.
 */
package com.obnotor.golf.chart.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.chart.bean.FriendDetailsBean;
import com.obnotor.golf.chart.impl.FriendDetailsImpl;
import com.obnotor.golf.chart.iview.FriendDetailsView;
import com.obnotor.golf.common.GlideRoundTransform;
import com.obnotor.golf.common.ObnoTorActivity;

public class FriendDetailsActivity extends ObnoTorActivity<FriendDetailsView, FriendDetailsImpl> implements FriendDetailsView {
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.image_head_identity)
    ImageView imageHeadIdentity;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_agree)
    TextView textAgree;
    String dynamicId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        // When a URI is present the extra is ignored, even if the query has no dynamicId, which
        // leaves the id null.
        if (uri != null) {
            dynamicId = uri.getQueryParameter("dynamicId");
        } else {
            dynamicId = getIntent().getStringExtra("dynamicId");
        }
        // The request is sent right after super.onCreate, so it relies on presenter already being
        // set at this point.
        presenter.applicationDetail(dynamicId);
        settitle("");
        initGoBack();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_friend_details;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new FriendDetailsImpl();
    }

    @Override
    public void applicationDetail(FriendDetailsBean friendDetailsBean) {
        textName.setText(friendDetailsBean.getNickName());
        // The creation time is converted to a Long and formatted, and a fixed caption is appended
        // after it.
        textTime.setText(DateUtil.timedateSeconds(Long.valueOf(friendDetailsBean.getCreateTime())) + " 申请加为好友");
        GlideApp.with(this).load(friendDetailsBean.getHeadPortraitUrl()).transform(new GlideRoundTransform(100)).into(imageHead);
        if (!TextUtils.isEmpty(friendDetailsBean.getAvatarMarkUrl())) {
            GlideApp.with(this).load(friendDetailsBean.getAvatarMarkUrl()).into(imageHeadIdentity);
        } else {
            // With no identity mark URL, the view still gets a load request with an empty string,
            // instead of keeping whatever an earlier load put there.
            GlideApp.with(this).load("").into(imageHeadIdentity);
        }

        // State "1" is the only state that shows the agree button; "2", "3" and "4" each set their
        // own headline and hide the button. Any other value, including empty or null, changes
        // neither the headline nor the button.
        if (!TextUtils.isEmpty(friendDetailsBean.getState()) && friendDetailsBean.getState().equals("1")) {
            textTitle.setText("有新朋友申请加您为好友");
            textAgree.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(friendDetailsBean.getState()) && friendDetailsBean.getState().equals("2")) {
            textTitle.setText("您已同意好友申请");
            textAgree.setVisibility(View.GONE);

        } else if (!TextUtils.isEmpty(friendDetailsBean.getState()) && friendDetailsBean.getState().equals("3")) {
            textTitle.setText("您已拒绝好友申请");
            textAgree.setVisibility(View.GONE);

        } else if (!TextUtils.isEmpty(friendDetailsBean.getState()) && friendDetailsBean.getState().equals("4")) {
            textTitle.setText("您的好友申请已过期");
            textAgree.setVisibility(View.GONE);
        }
    }

    @Override
    public void addFriend() {
        toast("添加成功");
        // Hiding the button after success keeps a second tap from sending the same request again.
        textAgree.setVisibility(View.GONE);
    }

    @OnClick(R.id.text_agree)
    public void onViewClicked(View view) {
        // Only text_agree is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.text_agree:
                presenter.addFriend(dynamicId);
                break;
        }
    }
}
