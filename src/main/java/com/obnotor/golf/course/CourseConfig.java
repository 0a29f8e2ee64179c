package com.obnotor.golf.course;

/**
 * 球场模块相关常量
 */
public interface CourseConfig {
    /** tab: 当地球场 */
    int TAB_COURSE_HOME_LOCAL = 0x1001;
    /** tab: 球童 */
    int TAB_COURSE_HOME_CADDIE = 0x1002;
    /** tab: 教练 */
    int TAB_COURSE_HOME_COACH = 0x1003;
    /** tab: 代订 */
    int TAB_COURSE_HOME_SELLER = 0x1004;

    /** 球场列表排序类型：热门 */
    int TYPE_COURSE_SORT_HOT = 0;
    /** 球场列表排序类型：价格 */
    int TYPE_COURSE_SORT_PRICE = 1;
    /** 球场列表排序类型：距离 */
    int TYPE_COURSE_SORT_DISTANCE = 2;

    /** 本地缓存，城市的历史记录 */
    String CACHE_HIS_CITYS = "cache_city_his";
    /** 最多缓存的城市历史记录数量 */
    int MAX_SIZE_HIS_CITYS = 8;
}
