/*
 * Lists courses passed in as a JSON string argument and opens a course's detail screen on tap.
 * init parses the argument into mCoursesList before building the adapter over that same list, so
 * the adapter has the data as soon as it is attached. An empty argument shows the empty image and
 * leaves the list empty.
 */
package com.obnotor.golf.course.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorFragment;
import com.obnotor.golf.common.adapter.OnItemClickListener;
import com.obnotor.golf.common.utils.AppManager;
import com.obnotor.golf.course.activity.CourseDetailActivity;
import com.obnotor.golf.course.adapter.CourseRvAdapter;
import com.obnotor.golf.course.bean.CourseListBean;

import java.util.ArrayList;
import java.util.List;

public class CourseListFragment extends ObnoTorFragment {
    @BindView(R.id.rv_course_list)
    RecyclerView listRv;//球场列表
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    List<CourseListBean> mCoursesList = new ArrayList<>();
    private CourseRvAdapter adapter;


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_course_list;
    }

    @Override
    protected void init() {
        super.init();
        initData();
        initView();
    }

    private void initData() {
        // A missing or empty "sites" argument leaves the list empty and shows imgEmpty; a
        // non-empty one hides imgEmpty and is parsed as a JSON array of courses.
        String sites = getArguments().getString("sites");
        if (!StringUtil.isEmpty(sites)) {
            imgEmpty.setVisibility(View.GONE);
            mCoursesList.clear();
            List<CourseListBean> courseList = (List<CourseListBean>) JSONUtil.jsonToObject(sites, new TypeReference<List<CourseListBean>>() {
            }.getType());
            mCoursesList.addAll(courseList);
        } else {
            imgEmpty.setVisibility(View.VISIBLE);
        }
    }


    private void initView() {
        listRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new CourseRvAdapter(activity, R.layout.item_course_list, mCoursesList);
        adapter.setOnItemClickListener(new OnItemClickListener<CourseListBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, CourseListBean o, int position) {
                o.setSiteID(o.getSiteID());
                // The tapped course goes to the detail screen as the "course" extra, and the
                // hosting activity is then registered with AppManager.
                startActivity(new Intent(activity, CourseDetailActivity.class).putExtra("course", o));
                AppManager.getAppManager().addActivity(getActivity());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, CourseListBean o, int position) {
                // Long presses are not consumed.
                return false;
            }
        });
        listRv.setAdapter(adapter);

    }
}
