/*
 * Shows one player's bill breakdown. onCreate makes the status bar translucent, pads the title
 * below it, sets up a vertical list backed by the bean list, and asks the presenter for details
 * using thirteen Intent extras. The presenter answers through myPersonBillDetail, which fills the
 * avatar, name and amount and replaces the list contents before notifying the adapter. The back
 * icon finishes the activity.
 */
package com.obnotor.golf.scoring.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.scoring.adapter.SmallBillAdapter;
import com.obnotor.golf.scoring.bean.SmallBillBean;
import com.obnotor.golf.scoring.presenter.impl.SmallBillImpl;
import com.obnotor.golf.scoring.presenter.view.SmallBillView;

import java.util.ArrayList;
import java.util.List;

public class SmallBillActivity extends ObnoTorActivity<SmallBillView, SmallBillImpl> implements SmallBillView {
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_collective)
    TextView tvCollective;
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    /**
     * The adapter keeps this same list instance, so it must be changed in place and never
     * reassigned.
     */
    List<SmallBillBean.DetailListBean> bean = new ArrayList<>();
    SmallBillAdapter smallBillAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_small_bill;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both window changes come before super.onCreate, because requestWindowFeature has to be
        // called before any content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        // The platform's own status_bar_height dimen gives the pixel height; padding the title by
        // it keeps the title clear of the translucent status bar, so a 72px status bar yields 72px
        // of top padding.
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        rlCommonTitle.setPadding(0, statusBarHeight, 0, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPersonnel.setLayoutManager(layoutManager);
        smallBillAdapter = new SmallBillAdapter(this, R.layout.adapter_small_bill, bean);
        rvPersonnel.setAdapter(smallBillAdapter);
        // The arguments are passed by position, so their order must match the presenter method;
        // any missing extra arrives as null.
        presenter.myPersonBillDetail(getIntent().getStringExtra("id"), getIntent().getStringExtra("billId"),
                getIntent().getStringExtra("billMoney"), getIntent().getStringExtra("personMoney"),
                getIntent().getStringExtra("weMoney"), getIntent().getStringExtra("playMoney"),
                getIntent().getStringExtra("eatMoney"), getIntent().getStringExtra("outMoney"),
                getIntent().getStringExtra("tip"), getIntent().getStringExtra("billPlayerId"),
                getIntent().getStringExtra("golfersId"), getIntent().getStringExtra("headPortraitUrl"),
                getIntent().getStringExtra("realname"));
    }

    /**
     * The presenter is assigned after the base call and must be non-null by the time onCreate
     * calls myPersonBillDetail.
     */
    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new SmallBillImpl();
    }

    /**
     * Called by the presenter with the loaded bill. The avatar is drawn with a rounded transform
     * and falls back to the default banner image while loading or on error.
     */
    @Override
    public void myPersonBillDetail(SmallBillBean success) {
        GlideApp.with(this)
                .load(success.getBillVO().getHeadPortraitUrl())
                .placeholder(R.mipmap.bg_banner_default)
                .transform(new CircleCornerTransform(50))
                .error(R.mipmap.bg_banner_default)
                .into(ivPicture);
        tvName.setText(success.getBillVO().getRealname());
        tvCollective.setText(success.getBillVO().getPersonMoney());
        // Clearing and then adding keeps the adapter's list reference, so a repeated response
        // replaces the rows instead of appending to them.
        bean.clear();
        bean.addAll(success.getDetailList());
        smallBillAdapter.notifyDataSetChanged();
    }

    /**
     * The title bar is also wired to this handler but has no case in the switch, so tapping it
     * does nothing.
     */
    @OnClick({R.id.iv_common_back, R.id.rl_common_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
        }
    }


}
