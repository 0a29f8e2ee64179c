/*
 * Screen for picking a golf course and returning it to the caller: the chosen site ID and name go
 * back as the resultDate and resultDateName extras with RESULT_OK, then the screen closes. The
 * presenter loads sites in one of two modes, "1" for the go-often tab and "2" for nearby, and
 * answers through getSite, which refills the list the adapter already holds. Tapping a row returns
 * at once, while the search button opens DataSearchActivity and forwards whatever site that screen
 * returns.
 */
package com.obnotor.golf.datastatistics.activity;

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
import com.obnotor.golf.scoring.presenter.impl.CourtScoringImpl;
import com.obnotor.golf.scoring.presenter.view.CourtScoringView;

import java.util.ArrayList;
import java.util.List;

public class CourtDataActivity extends ObnoTorActivity<CourtScoringView, CourtScoringImpl> implements CourtScoringView {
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
    CourtScoringAdapter courtScoringAdapter;
    /**
     * Last tapped row, reused when a REQ_CODE_COURT_TO_FIELD result comes back.
     */
    CourtBean courtBean;
    String seitID, seitName;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and status bar flag are set before super.onCreate, since a window
        // feature must be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//状态栏透明
        super.onCreate(savedInstanceState);
        int statusBarHeight1 = -1;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);

        // With a translucent status bar the content starts underneath it, so the title bar is
        // padded down by the bar's height.
        rlCommonTitle.setPadding(0, statusBarHeight1, 0, 0);
        //请求常去的球场
        presenter.getSite("1");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvPersonnel.setLayoutManager(layoutManager);
        // The adapter is given the dateBean list itself, so getSite updates the rows by changing
        // that list in place and notifying, never by replacing it.
        courtScoringAdapter = new CourtScoringAdapter(this, R.layout.item_coury_scoring, dateBean);
        rvPersonnel.setAdapter(courtScoringAdapter);
        //Item点击事件
        courtScoringAdapter.setOnClickView(new CourtScoringAdapter.OnClickView() {
            @Override
            public void OnClickView(CourtBean data) {
                courtBean = data;
                //界面跳转并返回数据
                Intent in = new Intent();
                in.putExtra("resultDate", courtBean.getSiteID());
                in.putExtra("resultDateName", courtBean.getSiteName());
                setResult(RESULT_OK, in);
                finish();
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_scoring_court;
    }

    /**
     * Initialized along with the instance, so it is already non-null when onCreate hands it to the
     * adapter.
     */
    List<CourtBean> dateBean = new ArrayList<>();

    @Override
    public void getSite(List<CourtBean> list) {
        if (list.size() != 0) {
            dateBean.clear();
            dateBean.addAll(list);
        } else {
            dateBean.clear();
        }

        courtScoringAdapter.notifyDataSetChanged();

    }

    /**
     * Request codes whose results are passed on to this screen's own caller.
     */
    private static final int REQ_CODE_COURT_TO_FIELD = 0x1111;
    private static final int REQ_CODE_COURT_TO_SCORING = 0x1120;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch finishes only on RESULT_OK with non-null data; a cancelled or empty result
        // leaves this screen open. The field branch sends back the row saved in courtBean, and the
        // search branch copies the extras from the returned intent.
        if (requestCode == REQ_CODE_COURT_TO_FIELD) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Intent in = new Intent();
                    in.putExtra("resultDate", courtBean.getSiteID());
                    in.putExtra("resultDateName", courtBean.getSiteName());
                    setResult(RESULT_OK, in);
                    finish();
                }

            }
        } else if (requestCode == REQ_CODE_COURT_TO_SCORING) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Intent in = new Intent();
                    in.putExtra("resultDate", data.getStringExtra("resultDate"));
                    in.putExtra("resultDateName", data.getStringExtra("resultDateName"));
                    setResult(RESULT_OK, in);
                    finish();
                }

            }
        }
    }


    /**
     * The presenter is assigned after the super call, so CourtScoringImpl is the one in use.
     */
    @Override
    protected void createPresenter() {
        super.createPresenter();
        //创建P层
        presenter = new CourtScoringImpl();
    }


    @OnClick({R.id.ll_back, R.id.ll_go_often, R.id.ll_nearby, R.id.ce_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Each tab highlights its own indicator, blanks the other one and reloads the list in
            // that tab's mode.
            case R.id.ll_go_often:
                //常去的球场
                getTextColor(viGoOften);
                getTextColorTrue(viNearby);
                presenter.getSite("1");
                break;
            case R.id.ll_nearby:
                //附近
                getTextColor(viNearby);
                getTextColorTrue(viGoOften);
                presenter.getSite("2");
                break;
            case R.id.ce_search:
                // The keyboard is hidden before leaving; the search result comes back to
                // onActivityResult under REQ_CODE_COURT_TO_SCORING.
                hideSoftKeyboard();
                Intent in = new Intent(CourtDataActivity.this, DataSearchActivity.class);
                startActivityForResult(in, REQ_CODE_COURT_TO_SCORING);
                break;
        }
    }

    /**
     * Paints both the background and the text of the given view the same green, marking the active
     * tab indicator.
     */
    public void getTextColor(TextView v1) {
        v1.setBackgroundColor(Color.parseColor("#00b783"));
        v1.setTextColor(Color.parseColor("#00b783"));
    }

    /**
     * Paints both the background and the text white, used for the inactive tab indicator.
     */
    public void getTextColorTrue(TextView v1) {
        v1.setBackgroundColor(Color.parseColor("#ffffff"));
        v1.setTextColor(Color.parseColor("#ffffff"));
    }

}
