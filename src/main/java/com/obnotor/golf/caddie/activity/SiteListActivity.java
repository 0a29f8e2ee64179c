/*
 * Lists the courses of the club given by the qiuHuiId extra. It asks CourseHomePresenterImpl for
 * the club's sites and shows the result in a CourseListFragment. The fragment is created once with
 * the activity; each getList call serializes the list to JSON as the "sites" argument and replaces
 * the fgs container with that fragment. Of the CourseHomeView callbacks, only getList does
 * anything.
 */
package com.obnotor.golf.caddie.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.jalsarex.rootlibs.utils.JSONUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.course.bean.CourseHomeResponseBean;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.course.fragment.CourseListFragment;
import com.obnotor.golf.course.presenter.impl.CourseHomePresenterImpl;
import com.obnotor.golf.course.view.CourseHomeView;
import com.obnotor.golf.home.bean.SearchHotBean;

import java.util.List;

public class SiteListActivity extends ObnoTorActivity<CourseHomeView, CourseHomePresenterImpl> implements CourseHomeView {

    @BindView(R.id.fgs)
    FrameLayout chartComment;

    Fragment fragment;
    String qiuHuiId;

    /**
     * The fragment is built in the constructor, so every getList call reuses this one instance.
     */
    public SiteListActivity() {
        super();
        fragment = new CourseListFragment();
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new CourseHomePresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_fragment;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("球场列表");
        initGoBack();
        qiuHuiId = getIntent().getStringExtra("qiuHuiId");
        // The presenter's answer arrives in getList.
        presenter.getSiteByClub(qiuHuiId);
    }

    @Override
    public void getList(List<CourseListBean> body) {
        Bundle bundle = new Bundle();
        // The fragment receives the courses as a single JSON string under "sites", not as objects.
        bundle.putString("sites", JSONUtil.objectToJSON(body));
        // Arguments are attached before the transaction, so the fragment already has them when the
        // replace is carried out.
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fgs, fragment);
        // commit schedules the replace; the fragment is attached when the fragment manager next
        // runs its pending transactions.
        fragmentTransaction.commit();
    }

    @Override
    public void hotCommonByType(List<SearchHotBean.HotBean> body) {

    }

    @Override
    public void onHomeData(CourseHomeResponseBean body) {

    }
}
