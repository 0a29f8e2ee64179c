/*
 * Keeps a most-recent-first history of chosen cities in a lazily created singleton, mirrored as
 * JSON in ACache under CourseConfig.CACHE_HIS_CITYS. The in-memory list is filled from the cache
 * whenever it is empty and capped at CourseConfig.MAX_SIZE_HIS_CITYS (8) entries. Every change
 * writes the whole list back.
 */
package com.obnotor.golf.course;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.jalsarex.rootlibs.utils.ACache;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.course.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市历史记录的管理类
 */
public class CityManager {
    /**
     * Created on the first sharedInstance call and shared by every caller afterwards.
     */
    private static CityManager manager;
    /**
     * Set to null when getHisList finds no cached JSON or gets no context, so callers of
     * getHisList must accept a null result.
     */
    private List<CityBean> citys = new ArrayList<>();

    private CityManager() {
    }

    public static CityManager sharedInstance() {
        if (manager == null) {
            synchronized (CityManager.class) {
                if (manager == null) {
                    manager = new CityManager();
                }
            }
        }

        return manager;
    }

    /** 获取缓存的城市历史记录 */
    public List<CityBean> getHisList(Context context) {
        // An empty list counts as not yet loaded, so an empty history re-reads the cache on every
        // call.
        if (!CollectionUtil.isEmpty(citys)) return citys;
        citys = getCachedCityBeans(context, CourseConfig.MAX_SIZE_HIS_CITYS);
        return citys;
    }

    /**
     * 将选择的城市保存在缓存列表的前面<br>
     * （仅保存最近使用的 {@link CourseConfig#MAX_SIZE_HIS_CITYS} 个城市）
     */
    public void addTipHis(Context context, CityBean bean) {
        if (bean == null) return;

        // Loading first means a new city is added to the persisted history instead of replacing
        // it.
        citys = CollectionUtil.isEmpty(citys) ? getHisList(context) : citys;

        if (!CollectionUtil.isEmpty(citys)) {
            int index = -1;
            for (int i = 0; i < citys.size(); i++) {
                // Entries are matched by name only. An empty name on either side never matches, so
                // a nameless city is always inserted as a new entry.
                if (StringUtil.isEmpty(bean.getName()) || StringUtil.isEmpty(citys.get(i).getName()))
                    continue;
                if (bean.getName().equals(citys.get(i).getName())) {
                    index = i;
                    break;
                }
            }
            // Example: history [A, B, C] plus B finds index 1, giving [B, A, C] with no duplicate.
            if (index > -1) citys.remove(index);
            citys.add(0, bean);
        } else {
            citys = new ArrayList<>();
            if (bean != null) citys.add(bean);
        }
        // With 8 entries plus a new name, the ninth and oldest entry is dropped. The kept list is
        // a subList view of the longer one.
        citys = getSizeableHisCityBeans(citys, CourseConfig.MAX_SIZE_HIS_CITYS);

        saveCachedCityBeans(context, citys);
    }

    /** 清空所有历史数据 */
    public void clear(Context context) {
        citys = new ArrayList<>();
        saveCachedCityBeans(context, citys);
    }

    /** 是否为空，没有历史记录 */
    public boolean isEmpty(Context context) {
        citys = CollectionUtil.isEmpty(citys) ? getHisList(context) : citys;
        return CollectionUtil.isEmpty(citys);
    }

    /** 获取缓存的城市：max为最大存储城市个数 */
    private List<CityBean> getCachedCityBeans(Context context, int max) {
        return context == null ? null : getSizeableHisCityBeans(getCachedCityBeans(context), max);
    }

    /** 获取控制数量后的历史城市列表 */
    private List<CityBean> getSizeableHisCityBeans(List<CityBean> cities, int max) {
        // A list at or under max is returned as the same object.
        return !CollectionUtil.isEmpty(cities) && cities.size() > max
                ? cities.subList(0, max) : cities;
    }

    /** 获取缓存城市 */
    @SuppressWarnings(value = {"unchecked", "all"})
    private List<CityBean> getCachedCityBeans(Context context) {
        if (context == null) return null;

        String cacheCity = ACache.get(context).get(CourseConfig.CACHE_HIS_CITYS);
        // The TypeReference keeps the List<CityBean> element type, so fastjson builds CityBean
        // items rather than plain maps.
        return StringUtil.isEmpty(cacheCity)
                ? null : (List<CityBean>) JSONUtil.jsonToObject(cacheCity, new TypeReference<List<CityBean>>(){}.getType());
    }

    private void saveCachedCityBeans(Context context, List<CityBean> citys) {
        // Without a context the change stays in memory only and is not persisted.
        if (context != null) {
            ACache.get(context).put(CourseConfig.CACHE_HIS_CITYS, JSONUtil.objectToJSON(citys));
        }
    }
}
