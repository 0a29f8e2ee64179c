/*
 * Shows a fixed list of seven privacy options, lets the user pick exactly one, and hands the
 * choice back to the calling screen. onCreate fills the shared list and the adapter, and the
 * adapter's click callback keeps the selection flags and the privacyBean field in step. The right
 * title button returns privacyBean as the "resultDate" extra with RESULT_OK, or only shows a toast
 * if nothing has been picked. The back button finishes without setting a result.
 */
package com.obnotor.golf.scoring.activity;

import android.app.Activity;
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
import com.obnotor.golf.scoring.adapter.PrivacyScoringAdapter;
import com.obnotor.golf.scoring.bean.PrivacyBean;

import java.util.ArrayList;
import java.util.List;

public class PrivacyScoringActivity extends ObnoTorActivity {

    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    List<PrivacyBean> bean = new ArrayList<>();
    PrivacyScoringAdapter privacyScoringAdapter;
    PrivacyBean privacyBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature must be called before any content is added to the window, so both
        // window calls stay ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        //获取状态栏高度
        int statusBarHeight = getResources().getDimensionPixelSize(
                getResources().getIdentifier("status_bar_height", "dimen", "android"));
        // With a translucent status bar the layout draws under it, so the title row is pushed down
        // by the bar's height to stay visible.
        rlCommonTitle.setPadding(0, statusBarHeight, 0, 0);

        // Every option starts unselected, so privacyBean stays null until the user taps a row.
        bean.add(new PrivacyBean("0", "公开", false));
        bean.add(new PrivacyBean("1", "所有球友", false));
        bean.add(new PrivacyBean("2", "球队成员", false));
        bean.add(new PrivacyBean("3", "粉丝可见", false));
        bean.add(new PrivacyBean("4", "仅参赛人员", false));
        bean.add(new PrivacyBean("5", "我的好友可见", false));
        bean.add(new PrivacyBean("6", "我关注的人可见", false));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvPersonnel.setLayoutManager(layoutManager);
        privacyScoringAdapter = new PrivacyScoringAdapter(this, R.layout.item_privacy_scoring, bean);
        rvPersonnel.setAdapter(privacyScoringAdapter);
        privacyScoringAdapter.setOnClickView(new PrivacyScoringAdapter.OnClickView() {
            @Override
            public void OnClickView(PrivacyBean item, int position) {
                // Single choice: every flag is cleared before the tapped one is set. For example,
                // tapping row 2 after row 5 leaves only row 2 true. The position indexes bean
                // directly, so it must match the list order.
                for (int i=0;i<bean.size();i++){
                    bean.get(i).setBooPrivacy(false);
                }
                bean.get(position).setBooPrivacy(true);
                privacyBean = item;
                // A full refresh also redraws the row that was selected before, not just the
                // tapped one.
                privacyScoringAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_privacy_scoring_list;
    }

    @OnClick({R.id.iv_common_back, R.id.tv_common_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tv_common_right:
                // Confirming before any tap only shows a toast and keeps the screen open.
                if (privacyBean == null){
                    toast("请选择隐私方式");
                    return;
                }
                Intent intent = new Intent();
                // There is no putExtra overload for a plain Object, so PrivacyBean must be
                // Serializable or Parcelable for this call to compile.
                intent.putExtra("resultDate",privacyBean);
                setResult(Activity.RESULT_OK,intent);
                finish();
                break;
        }
    }
}
