/*
 * Lets the user reorder a game's holes by dragging them in a six-column grid, then saves the new
 * order. The hole list comes in as the serializable extra "resultDate". It is sorted with
 * Collections.sort and handed to CavePerfaceAdapter, with an ItemTouchHelper using
 * MyItemTouchHelperCallback attached for dragging. The right title button numbers each hole's
 * playSort by its list position and sends the list as JSON, with the id extra, to the presenter.
 * The presenter's getChangeHolePlay callback shows a toast and closes the screen.
 */
package com.obnotor.golf.scoring.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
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
import com.obnotor.golf.scoring.adapter.CavePerfaceAdapter;
import com.obnotor.golf.scoring.bean.AddListBean;
import com.obnotor.golf.scoring.plug_in_unit.MyItemTouchHelperCallback;
import com.obnotor.golf.scoring.presenter.impl.JumpHoleImpl;
import com.obnotor.golf.scoring.presenter.view.JumpHoleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CavePrefaceActivity extends ObnoTorActivity<JumpHoleView, JumpHoleImpl> implements JumpHoleView {


    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * The empty list is replaced in onCreate by the extra; the adapter and the save step both use
     * that same list object, so saving sends whatever order the list holds at click time.
     */
    List<AddListBean.HoleListBean> holeListBean = new ArrayList<>();


    CavePerfaceAdapter jumpHoleAdapter;

    private ItemTouchHelper helper;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);

        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        rlCommonTitle.setPadding(0, statusBarHeight, 0, 0);

        // The cast is unchecked; if the extra is missing this is null and the sort below throws.
        holeListBean = (List<AddListBean.HoleListBean>) getIntent().getSerializableExtra("resultDate");

        tvCommonTitle.setText("跳洞设置");
        tvTips.setVisibility(View.VISIBLE);
        rvPersonnel.setLayoutManager(new GridLayoutManager(this, 6));
        // Sorting comes before the adapter is built, so the grid starts in HoleListBean's natural
        // order.
        Collections.sort(holeListBean);
        jumpHoleAdapter = new CavePerfaceAdapter(this, R.layout.item_jump_hole, holeListBean);
        rvPersonnel.setAdapter(jumpHoleAdapter);

        // The callback receives both the adapter and this activity, and the helper adds drag
        // handling to the grid.
        helper = new ItemTouchHelper(new MyItemTouchHelperCallback(jumpHoleAdapter, this));
        helper.attachToRecyclerView(rvPersonnel);


    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new JumpHoleImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_jump_hole;
    }

    @OnClick({R.id.iv_common_back, R.id.tv_common_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tv_common_right:
                // playSort becomes a 1-based string from each hole's current position: a list
                // ordered B, A, C gets "1", "2", "3" in that order.
                for (int i = 0; i < holeListBean.size(); i++) {
                    holeListBean.get(i).setPlaySort((i + 1) + "");
                }
                presenter.getChangeHolePlay(getIntent().getStringExtra("id"), new GsonBuilder().create().toJson(holeListBean));


                break;
        }
    }

    @Override
    public void getChangeHolePlay(String stringHole) {
        // Success only shows a toast and finishes, so the caller sees the change only after
        // reloading it itself.
        toast("修改成功");
        finish();
    }

}
