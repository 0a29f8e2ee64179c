/*
 * Lets the user pick a course from a list and returns the chosen site plus two FieldBean results
 * to the screen that started it. On create, and on the "go often" and "nearby" tabs, the presenter
 * loads sites with code "1" or "2" and calls back getSite, which refills the dateBean list the
 * adapter shows. Tapping a site stores it in courtBean and opens FieldScoringActivity, while
 * tapping the search box opens ScoringSearchActivity. A RESULT_OK reply from either screen is
 * repackaged as resultDate, resultDateName, resultDateFront and resultDateAfter and sent back with
 * RESULT_OK before this screen finishes.
 */
package com.obnotor.golf.scoring.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.scoring.adapter.CourtScoringAdapter;
import com.obnotor.golf.scoring.bean.CourtBean;
import com.obnotor.golf.scoring.bean.FieldBean;
import com.obnotor.golf.scoring.presenter.impl.CourtScoringImpl;
import com.obnotor.golf.scoring.presenter.view.CourtScoringView;

import java.util.ArrayList;
import java.util.List;

public class CourtScoringActivity extends ObnoTorActivity<CourtScoringView, CourtScoringImpl>
        implements CourtScoringView {

    /**
     * The adapter holds this same list instance, so getSite mutates it rather than replacing it.
     */
    List<CourtBean> dateBean = new ArrayList<>();
    CourtScoringAdapter courtScoringAdapter;
    String seitID;
    String seitName;
    /**
     * Remembers the tapped site; the field-path branch of onActivityResult reads its id and name,
     * which is why it is assigned before FieldScoringActivity starts.
     */
    CourtBean courtBean;
    @BindView(R.id.tv_go_often)
    TextView tvGoOften;
    @BindView(R.id.vi_go_often)
    TextView viGoOften;
    @BindView(R.id.tv_nearby)
    TextView tvNearby;
    @BindView(R.id.vi_nearby)
    TextView viNearby;
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    FieldBean fieldBeanFront;
    FieldBean fieldBeanAfter;
    /**
     * The two request codes tell a reply from the field picker apart from a reply from the search
     * screen.
     */
    private static final int REQ_CODE_COURT_TO_FIELD = 0x1111;
    private static final int REQ_CODE_COURT_TO_SCORING = 0x1120;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_scoring_court;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new CourtScoringImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //状态栏透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        int statusBarHeight = getResources().getDimensionPixelSize(getResources()
                .getIdentifier("status_bar_height","dimen","android"));
        rlCommonTitle.setPadding(0, statusBarHeight, 0, 0);
        // The initial load uses code "1", matching the "go often" tab.
        presenter.getSite("1");
        LinearLayoutManager layoutManager = new LinearLayoutManager(CourtScoringActivity.this);
        rvPersonnel.setLayoutManager(layoutManager);
        courtScoringAdapter = new CourtScoringAdapter(this, R.layout.item_coury_scoring, dateBean);
        rvPersonnel.setAdapter(courtScoringAdapter);
        courtScoringAdapter.setOnClickView(new CourtScoringAdapter.OnClickView() {
            @Override
            public void OnClickView(CourtBean courtS) {
                courtBean = courtS;
                // Only the site id is passed on; the name stays in courtBean for the reply.
                startActivityForResult(new Intent(CourtScoringActivity.this, FieldScoringActivity.class).putExtra("siteId", courtS.getSiteID()), REQ_CODE_COURT_TO_FIELD);
            }
        });
    }

    /**
     * Both branches clear the list, and only a non-empty result is added back, so an empty reply
     * shows an empty list.
     */
    @Override
    public void getSite(List<CourtBean> obtain) {
        if (obtain.size() != 0) {
            dateBean.clear();
            dateBean.addAll(obtain);
        } else {
            dateBean.clear();
        }
        courtScoringAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Field path: site id and name come from the remembered courtBean, while the two
        // FieldBeans come from the reply.
        if (requestCode == REQ_CODE_COURT_TO_FIELD && resultCode == RESULT_OK && data != null) {
            fieldBeanFront = (FieldBean) data.getSerializableExtra("resultDateFront");
            fieldBeanAfter = (FieldBean) data.getSerializableExtra("resultDateAfter");
            Intent intent = new Intent();
            intent.putExtra("resultDate", courtBean.getSiteID());
            intent.putExtra("resultDateName", courtBean.getSiteName());
            intent.putExtra("resultDateFront", fieldBeanFront);
            intent.putExtra("resultDateAfter", fieldBeanAfter);
            setResult(RESULT_OK, intent);
            finish();
        } else if (requestCode == REQ_CODE_COURT_TO_SCORING && resultCode == RESULT_OK && data != null) {
            fieldBeanFront = (FieldBean) data.getSerializableExtra("resultDateFront");
            fieldBeanAfter = (FieldBean) data.getSerializableExtra("resultDateAfter");
            Intent intent = new Intent();
            intent.putExtra("resultDate", data.getStringExtra("resultDate"));
            intent.putExtra("resultDateName", data.getStringExtra("resultDateName"));
            intent.putExtra("resultDateFront", fieldBeanFront);
            intent.putExtra("resultDateAfter", fieldBeanAfter);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_go_often, R.id.ll_nearby, R.id.ce_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // The chosen tab's indicator turns green and the other turns white before that tab's
            // code is requested.
            case R.id.ll_go_often:
                getTextColor(viGoOften);
                getTextColorTrue(viNearby);
                presenter.getSite("1");
                break;
            case R.id.ll_nearby:
                getTextColor(viNearby);
                getTextColorTrue(viGoOften);
                presenter.getSite("2");
                break;
            case R.id.ce_search:
                // Hides the keyboard before the search screen is launched.
                hideSoftKeyboard();
                startActivityForResult(new Intent(CourtScoringActivity.this, ScoringSearchActivity.class), REQ_CODE_COURT_TO_SCORING);
                break;
        }
    }

    /**
     * Background and text get the same green, so any text is hidden and the view shows only as a
     * coloured selected indicator.
     */
    public void getTextColor(TextView textView) {
        textView.setBackgroundColor(Color.parseColor("#00b783"));
        textView.setTextColor(Color.parseColor("#00b783"));
    }

    /**
     * White counterpart used for the unselected tab's indicator.
     */
    public void getTextColorTrue(TextView textView) {
        textView.setBackgroundColor(Color.parseColor("#ffffff"));
        textView.setTextColor(Color.parseColor("#ffffff"));
    }
}
