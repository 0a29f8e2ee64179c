/*
 * Holds integer tab codes for the moments screens: an older set numbered 0x1001 to 0x1004 and a
 * newer set numbered 1 to 6, which MomentsUtil pairs with tab titles.
 */
package com.obnotor.golf.moments;

public interface MomentsConfig {

    /** 最新 */
    int TAB_CIRCLE_BEST = 0x1001;

    /** 我关注 */
    int TAB_CIRCLE_BEST_GUANZHU = 0x1004;

    /** 附近 */
    int TAB_CIRCLE_BEST_NEAR = 0x1003;

    /** 精选 */
    int TAB_CIRCLE_BEST_CHOICE = 0x1002;

    /** 好友 */
    int TAB_CIRCLE_FRIEND_NEW = 0x6;
    
    /** 活跃用户 */
    int TAB_CIRCLE_BEST_ACTIVE_NEW = 0x4;

    /** 关注 */
    int TAB_CIRCLE_BEST_GUANZHU_NEW = 0x5;

    /** 最新*/
    int TAB_CIRCLE_BEST_NEW = 0x1;

    /** 精选 */
    int TAB_CIRCLE_BEST_CHOICE_NEW = 0x2;

    /** 附近 */
    int TAB_CIRCLE_BEST_NEAR_NEW = 0x3;
    

}
