/*
 * Home-screen type codes held as interface constants: ten consecutive values from 0x1010 to
 * 0x1019, each distinct, so each can serve as a switch key.
 */
package com.obnotor.golf.home;

public interface HomeConfig {

    int TYPE_HOME_COURSE = 0x1010;
    // 商城
    int TYPE_HOME_GOODS = 0x1011;
    // 球童
    int TYPE_HOME_CADDIE = 0x1012;
    // 教练
    int TYPE_HOME_COACH = 0x1013;
    int TYPE_HOME_CLUB = 0x1014;
    // 球会
    int TYPE_HOME_QIUHUI = 0x1015;
    // 限定商品
    int TYPE_HOME_LIMMIT_GOODS = 0x1016;
    int TYPE_HOME_TRAVEL = 0x1017;
    // 比赛
    int TYPE_HOME_MATCH = 0x1018;
    // 球队
    int TYPE_HOME_TEAM = 0x1019;

}
