/*
 * Holds shared constants: a resend timer, a password pattern, key strings, VIP and collect-type
 * codes, and the numeric tab and report codes that TabUtils puts into its maps. Several groups
 * reuse the same numbers, so a value only has meaning together with the group it came from.
 */
package com.obnotor.golf.mine;

/**
 * 用户配置信息
 */
public interface UserConfig {
    /**
     * 1000 * 60 = 60000 ms, which is 60 seconds, the same count as DEFAULT_VALIDATE_CODE_PERIOD.
     */
    int SEND_IDENTIFY_DELAY_MILLISEC = 1000 * 60; // 重新发送验证码-毫秒
    int DEFAULT_VALIDATE_CODE_PERIOD = 60; // 重新发送验证码周期

    /**
     * Accepts 8 to 12 ASCII letters or digits; the two lookaheads reject all-digit and all-letter
     * input, so "abc12345" passes while "12345678" and "abcdefgh" fail.
     */
    String PWD_FORM_REGEX = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,12}$";
    String PREF_IS_AUTOLOGIN = "IsAutoLogin";// 是否使用自动授权登录
    String PREF_CURRENT_LOGIN_USER = "CurrentLoginUser";// 当前的登录用户
    String PREF_CURRENT_LOGIN_USER_INFO = "CurrentLoginUserInfo";// 当前的登录用户信息
    String PREF_CURRENT_ADDRESS_USER_INFO = "CurrentAddressUserInfo";// 当前的登录用户常用地址信息
    String PREF_CURRENT_LOGIN_AUTH_USER = "CurrentLoginAuthUser";// 当前的登录用户授权信息

    //vip 状态
    String STATUS_VIP_NONE = "0";//未开通
    String STATUS_VIP_SUC = "1"; //已开通
    String STATUS_VIP_CHECKING = "2";//审核中
    String STATUS_VIP_FAIL = "3";   //审核失败

    String TYPE_COLLECT_COURSE = "1"; // 球场类型
    String TYPE_COLLECT_COACH = "2"; // 球教类型
    String TYPE_COLLECT_CADDIE = "3"; // 球童类型
    String TYPE_COLLECT_TEAM = "4"; // 球队类型
    String TYPE_COLLECT_MATCH = "5"; // 赛事类型
    /**
     * Shares "5" with TYPE_COLLECT_MATCH, so an equality check against either one matches both.
     */
    String TYPE_COLLECT_CLUB = "5"; // 俱乐部类型
    String TYPE_COLLECT_SELLER = "6"; // 卖家类型
    String TYPE_COLLECT_MALL = "7"; // 商城类型
    String TYPE_COLLECT_TRAVEL = "8"; // 国旅类型
    String TYPE_COLLECT_CUSTOM = "9"; // 游客叫号
    String TYPE_COLLECT_CUSTOMMANAGER = "11"; // 客户经理


    //预约tab
    int courseJubao = 1;//举报页面---->可接受球场预约（待回应）
    int courseBeSureBallCenter = 2;//(确认球位中)
    int courseCancle = 6;//（已取消）
    int courseComment = 4;//（待评价）
    int courseUnPay = 1;
    int courseCommlete = 5;

    //球童预约
    int caddieUnReply = 8;//举报页面---->可接受球童预约（待回应）
    int caddieCommplete = 11;//（已确认）
    int caddieCancle = 13;//（已取消）
    int caddieUnCommnet = 10;//（未评价）
    int caddieNoaccept = 12; //未接受
    int caddieSufYY = 9;




    ///-------------------   预约Title 教练 ----------------
    int coachUnPay = 14;
    int coachUnReply = 15;
    int coachNoaccept = 19;
    int coachSufYY = 16;
    int coachUnCommnet = 17;
    int coachcancle = 20;

    ///-------------------   预约Title 课程 ----------------
    int classUnPay = 21;
    int classUnReply = 22;
    int classNoaccept = 26;
    int classSufYY = 23;
    int classUnCommnet = 24;
    int classcancle = 27;

    ///-------------------   订单 ----------------

    int shopAll = 0;
    int shopUnPay = 28;
    int shopUnsend = 29;
    int shopYessend = 30;
    int shopComment = 31;


    //人脉订单
    int ticketOk = 0;
    int ticketNo = 1;

    /**
     * The report codes courseJubao 1, personJubao 0, shopJubao 2, CoachClassJubao 3, quanziJubao 4
     * and chartJubao 5 are all distinct.
     */
    int personJubao = 0;

    int shopJubao = 2;

    int CoachClassJubao = 3;

    int quanziJubao = 4;


    int business = 0x06;
    int businessClub = 0x07;

    int chartJubao = 5;
}
