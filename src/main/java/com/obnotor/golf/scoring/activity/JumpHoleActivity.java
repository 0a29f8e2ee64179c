/*
 * Lets the user choose the hole a round starts on. It reads the hole list from the intent's
 * "resultDate" extra, sorts it and shows it in a grid. Tapping a hole rotates the list so that
 * hole comes first, renumbers the play order and sends the list as JSON to the presenter with the
 * intent's "id" extra. When the presenter answers through getChangeHolePlay, a toast is shown and
 * the screen closes.
 */
package com.obnotor.golf.scoring.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.scoring.adapter.JumpHoleAdapter;
import com.obnotor.golf.scoring.bean.AddListBean;
import com.obnotor.golf.scoring.presenter.impl.JumpHoleImpl;
import com.obnotor.golf.scoring.presenter.view.JumpHoleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 洞次编辑
 */

public class JumpHoleActivity extends ObnoTorActivity<JumpHoleView, JumpHoleImpl> implements JumpHoleView {


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_jump_hole;
    }

    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Replaced in onCreate by the "resultDate" list, whose elements must be Comparable for the
     * sort there.
     */
    List<AddListBean.HoleListBean> holeListBean = new ArrayList<>();
    JumpHoleAdapter jumpHoleAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        // The platform's status bar height becomes top padding, so the title is not drawn under
        // the translucent status bar requested above.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        rlCommonTitle.setPadding(0, statusBarHeight, 0, 0);
        // Six columns, so 18 holes fill three rows.
        rvPersonnel.setLayoutManager(new GridLayoutManager(this, 6));
        holeListBean = (List<AddListBean.HoleListBean>) getIntent().getSerializableExtra("resultDate");
        tvCommonRight.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        // The sort fixes the grid order that tapped positions refer to.
        Collections.sort(holeListBean);
        jumpHoleAdapter = new JumpHoleAdapter(this, R.layout.item_jump_hole, holeListBean);
        rvPersonnel.setAdapter(jumpHoleAdapter);
        jumpHoleAdapter.setOnClickView(new JumpHoleAdapter.OnClickView() {
            @Override
            public void OnClickView(AddListBean.HoleListBean data, int iposition) {
                // Example: with 18 holes and a tap on position 4, indices 4 to 17 are copied first
                // and then 0 to 3. The tapped hole leads, and the hole before it comes last.
                newholeListBean.clear();
                for (int i = iposition; i < holeListBean.size(); i++) {
                    newholeListBean.add(holeListBean.get(i));
                }
                for (int i = 0; i < iposition; i++) {
                    newholeListBean.add(holeListBean.get(i));
                }

                // Play order becomes the strings "1" to "n" in the rotated order. The rotated list
                // holds the same objects as the grid's list, so the shown beans change too.
                for (int i = 0; i < newholeListBean.size(); i++) {
                    newholeListBean.get(i).setPlaySort((i + 1) + "");
                }
                presenter.getChangeHolePlay(getIntent().getStringExtra("id"), new GsonBuilder().create().toJson(newholeListBean));

            }

        });

    }

    List<AddListBean.HoleListBean> newholeListBean = new ArrayList<>();
    List<AddListBean.HoleListBean> oldholeListBean = new ArrayList<>();

    /**
     * The presenter calls this once the new order is accepted; the returned string is not read.
     */
    @Override
    public void getChangeHolePlay(String result) {
        toast("修改成功");
        finish();
    }

    @OnClick({R.id.iv_common_back, R.id.tv_common_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new JumpHoleImpl();
    }


}
