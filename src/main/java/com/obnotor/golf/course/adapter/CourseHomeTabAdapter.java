/*
 * Builds the pages of the course home pager from an ordered map of tab title to fragment type. The
 * constructor copies the map and records its keys as titles in iteration order, so page position i
 * is the i-th key. getItem looks up the type for that title; for type 4097 it makes a
 * CourseListFragment carrying the course list as JSON.
 */
package com.obnotor.golf.course.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.course.fragment.CourseListFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 球场首页tab适配器
 */
public class CourseHomeTabAdapter extends FragmentPagerAdapter {

    // 球场数据
    List<CourseListBean> sites;
    // Title
    List<String> titles = new ArrayList<>();
    // Title对应的Fragment类型
    Map<String, Integer> datas = new LinkedHashMap<>();

    public CourseHomeTabAdapter(FragmentManager fm,Map<String, Integer> list, List<CourseListBean> courseListData) {
        super(fm);
        // An empty map leaves both titles and datas empty, which gives a pager with zero pages.
        if(!CollectionUtil.isEmpty(list)){
            datas.clear();
            datas.putAll(list);
            Set<String> set=list.keySet();
            for (String str : set) {
                titles.add(str);
            }
        }
        this.sites = courseListData;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to size minus 1 return no fragment.
        Fragment fragment = null;
        //参数检查
        if (position < 0 || position > datas.size() - 1) {
            return fragment;
        }
        // The course list is copied into a new list and serialized to JSON under "sites", so the
        // fragment receives its own snapshot rather than the shared list.
        Bundle bundle = new Bundle();
        //创建Framgent,球场列表
        if (datas.get(titles.get(position)) == 4097) {
            fragment = new CourseListFragment();
            List<CourseListBean> courses = new ArrayList<CourseListBean>();
            courses.addAll(sites);
            bundle.putString("sites", JSONUtil.objectToJSON(courses));
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
