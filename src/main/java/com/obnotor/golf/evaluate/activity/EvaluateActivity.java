/*
 * Rating form: onCreate takes the attribute list from the intent, zeroes each rating and shows it
 * through EvaluateNewAdapter, which writes star changes back into the same beans. Submit checks
 * the comment, joins ids and whole-number ratings into comma lists for EvaluateImpl, whose success
 * callback commentAdd toasts and closes the screen.
 */
package com.obnotor.golf.evaluate.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.course.bean.CourseScoreBean;
import com.obnotor.golf.evaluate.adapter.EvaluateNewAdapter;
import com.obnotor.golf.evaluate.bean.EvaluateBean;
import com.obnotor.golf.evaluate.presenter.impl.EvaluateImpl;
import com.obnotor.golf.evaluate.presenter.view.EvaluateView;

import java.util.ArrayList;
import java.util.List;

public class EvaluateActivity extends ObnoTorActivity<EvaluateView, EvaluateImpl> implements EvaluateView {


    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.et_comment)
    EditText etComment;

    EvaluateNewAdapter evaluateNewAdapter;

    /**
     * Replaced in onCreate by the list passed in the intent; the adapter holds that same list, so
     * its star edits are what submit reads.
     */
    List<CourseScoreBean> scoreBeans = new ArrayList<>();

    //球场评分集合
    List<String> courseId = new ArrayList<>();
    /**
     * Parallel to courseId: entry i is the rating for attribute id i; both are cleared and rebuilt
     * on each submit.
     */
    List<String> courseStar = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new EvaluateImpl();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both window calls come before super.onCreate, since a window feature can only be
        // requested before content is added; the translucent flag lets the layout extend under the
        // status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        //按名称获取系统资源id，type是dimen，name是status_bar_height，即手机状态栏的高度
        int resourceId = this.getResources().getIdentifier("status_bar_height","dimen","android");
        //获取status_bar_height的值，单位是px
        int statusBarHeight = this.getResources().getDimensionPixelSize(resourceId);
        //设置自定义View到状态栏上
        rlCommonTitle.setPadding(0,statusBarHeight,0,0);

        scoreBeans = (List<CourseScoreBean>) getIntent().getSerializableExtra("resultDate");
        //评分初始化
        for (int i = 0; i < scoreBeans.size(); i++) {
            // Ratings start at zero whatever the caller passed, so a row left untouched is
            // submitted as 0.
            scoreBeans.get(i).setRating(0);
        }
        //设置recyclerview 竖向，禁止竖向滚动
        LinearLayoutManager layoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvList.setLayoutManager(layoutManager); // 布局管理器
        //绑定适配器
        evaluateNewAdapter = new EvaluateNewAdapter(this, R.layout.item_caddie_evaluate, scoreBeans);
        rvList.setAdapter(evaluateNewAdapter); // 设置适配器
    }

    @Override
    public void commentAdd(EvaluateBean data) {
        toast("评价成功");
        finish();
    }

    @OnClick({R.id.iv_common_back, R.id.tv_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tv_comment:

                // Only the comment text is checked; attributes still rated 0 are submitted as they
                // are.
                if (TextUtils.isEmpty(etComment.getText().toString())){
                    toast("请输入评价");
                    return;
                }
                //评分接口数据整理
                courseId.clear();
                courseStar.clear();
                for (int i = 0; i < scoreBeans.size(); i++) {
                    courseId.add(scoreBeans.get(i).getAttr_id());
                    // The cast truncates half stars: a rating of 3.5 is sent as 3.
                    courseStar.add((int) scoreBeans.get(i).getRating()+"");
                }

                // List.toString gives "[12, 15]"; stripping the brackets and spaces leaves
                // "12,15". With ratings 4.5 and 3, score becomes "4,3", so the two strings line up
                // position by position.
                presenter.commentAdd(getIntent().getStringExtra("product_id"),getIntent().getStringExtra("product_type"),
                        courseId.toString().replace("[", "").replace("]", "").replace(" ",""),
                        courseStar.toString().replace("[", "").replace("]", "").replace(" ",""),
                        etComment.getText().toString());
                break;
        }
    }
}
