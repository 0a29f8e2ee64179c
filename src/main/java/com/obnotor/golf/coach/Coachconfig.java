/*
 * Shared string constants for the coach module: six of the JIAOLIAN_ and QIUTONG_ fields hold
 * their own names as values, and STORES, CLUB, COACH, CADDIE and ORDER hold the codes "0" to "4"
 * in that order.
 */
package com.obnotor.golf.coach;

/**
 *公共的参数配置
 *
 */
public class Coachconfig {
    public static String JIAOLIAN_ID = "JIAOLIAN_ID";//教练预约
    public static String JIAOLIAN_MONEY = "JIAOLIAN_MONEY";//金额
    public static String JIAOLIAN_BEAN = "JIAOLIAN_BEAN";//教练预约
    public static String JIAOLIAN_TYPE = "JIAOLIAN_TYPE";
    public static String JIAOLIAN_COACH = "JIAOLIAN_COACH";
    public static String QIUTONG_TYPE = "QIUTONG_TYPE";
    public static String JIAOLIAN_WAYS = "JIAOLIAN_Coachconfig.COACH";//从哪里进来
    public static String STORES = "0";//球会详情入口的球会
    public static String  CLUB= "1";// 排序里面的教练和球会
    public static String  COACH= "2";// 排序里面的教练和球会
    public static String  CADDIE= "3";// 排序里面的教练和球会
    public static String  ORDER= "4";// 课程
}
