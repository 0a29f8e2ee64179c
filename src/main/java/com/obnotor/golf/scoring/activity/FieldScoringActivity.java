/*
 * Asks the presenter for a site's course halves and shows them in two lists, one for the front
 * pick and one for the back pick, then returns both picks to the caller. The presenter answers
 * through getHalf, which fills both lists. Each list's click callback keeps a single selected row
 * and records the chosen bean. The next-step view finishes with a result only once both picks
 * exist.
 */
package com.obnotor.golf.scoring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.scoring.adapter.FieldScoringAdapter;
import com.obnotor.golf.scoring.bean.FieldBean;
import com.obnotor.golf.scoring.presenter.impl.FieldScoringImpl;
import com.obnotor.golf.scoring.presenter.view.FieldScoringView;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 选择哪个球洞
 */
public class FieldScoringActivity extends ObnoTorActivity<FieldScoringView, FieldScoringImpl> implements FieldScoringView {


    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.rv_personnel_front)
    RecyclerView rvPersonnelFront;
    @BindView(R.id.rv_personnel_after)
    RecyclerView rvPersonnelAfter;

    FieldScoringAdapter fieldScoringFront;
    FieldScoringAdapter fieldScoringAfter;
    /**
     * Both lists are filled from the same response; the back list holds copies of its FieldBean
     * objects, so a setBooPrivacy call through one list leaves the other list's flags alone.
     */
    List<FieldBean> hotBeanFront = new ArrayList<>();
    List<FieldBean> hotBeanAfter = new ArrayList<>();


    /**
     * These hold the last tapped bean of each list. They stay null until a row is tapped, and the
     * next-step check relies on that.
     */
    FieldBean fieldBeanFront;
    FieldBean fieldBeanAfter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_field_scoring;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = getResources().getDimensionPixelSize(resourceId);
        rlCommonTitle.setPadding(0, height, 0, 0);

        // The site id comes from the launching intent, and the response arrives in getHalf below
        // rather than being returned here.
        presenter.getHalf(getIntent().getStringExtra("siteId"));

        LinearLayoutManager linearLayoutManagerFront = new LinearLayoutManager(this);
        rvPersonnelFront.setLayoutManager(linearLayoutManagerFront);

        LinearLayoutManager linearLayoutManagerAfter = new LinearLayoutManager(this);
        rvPersonnelAfter.setLayoutManager(linearLayoutManagerAfter);

        fieldScoringFront = new FieldScoringAdapter(this, R.layout.item_privacy_scoring, hotBeanFront);
        fieldScoringAfter = new FieldScoringAdapter(this, R.layout.item_privacy_scoring, hotBeanAfter);

        rvPersonnelFront.setAdapter(fieldScoringFront);
        rvPersonnelAfter.setAdapter(fieldScoringAfter);

        // Single-choice selection: every flag in the list is cleared, then only the tapped
        // position is set. With three rows and a tap on position 2, the flags end as false, false,
        // true, and fieldBeanFront becomes that row's bean.
        fieldScoringFront.setOnClickView(new FieldScoringAdapter.OnClickView() {
            @Override
            public void OnClickView(FieldBean fieldBean, int position) {
                for (int i = 0; i < hotBeanFront.size(); i++) {
                    hotBeanFront.get(i).setBooPrivacy(false);
                }
                hotBeanFront.get(position).setBooPrivacy(true);
                fieldBeanFront = fieldBean;
                fieldScoringFront.notifyDataSetChanged();
            }
        });

        fieldScoringAfter.setOnClickView(new FieldScoringAdapter.OnClickView() {
            @Override
            public void OnClickView(FieldBean fieldBean, int position) {
                for (int i = 0; i < hotBeanAfter.size(); i++) {
                    hotBeanAfter.get(i).setBooPrivacy(false);
                }
                hotBeanAfter.get(position).setBooPrivacy(true);
                fieldBeanAfter = fieldBean;
                fieldScoringAfter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void getHalf(List<FieldBean> fieldBeans) {
        // An empty response leaves both lists and any earlier selection untouched.
        if (fieldBeans.size() != 0) {
            hotBeanFront.clear();
            // The front list takes the response objects themselves, while the back list is rebuilt
            // from new beans that carry only halfId and halfName.
            hotBeanFront.addAll(fieldBeans);
            hotBeanAfter.clear();
            for (FieldBean fieldBean : fieldBeans) {
                FieldBean after = new FieldBean();
                after.setHalfId(fieldBean.getHalfId());
                after.setHalfName(fieldBean.getHalfName());
                hotBeanAfter.add(after);
            }
            fieldScoringFront.notifyDataSetChanged();
            fieldScoringAfter.notifyDataSetChanged();
        }

    }

    @OnClick({R.id.iv_common_back, R.id.tv_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tv_next_step:
                // The front pick is checked first, so with neither chosen only the front prompt
                // appears. Nothing is returned until both are set.
                if (fieldBeanFront == null) {
                    toast("请选择前九洞");
                } else if (fieldBeanAfter == null) {
                    toast("请选择后九洞");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("resultDateFront", fieldBeanFront);
                    intent.putExtra("resultDateAfter", fieldBeanAfter);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                break;
        }
    }

    @Override
    protected void createPresenter() {
        // The base version runs first, then the presenter field is set to a FieldScoringImpl.
        super.createPresenter();
        presenter = new FieldScoringImpl();
    }

}
