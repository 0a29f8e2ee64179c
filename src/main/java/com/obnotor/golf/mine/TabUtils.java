/*
 * Builds ordered tab-title maps and translates numeric status codes into display text. Each getter
 * returns a new LinkedHashMap whose iteration order is the put order, so tabs appear as listed; a
 * null Context yields an empty map. Map values are status codes taken from this class's constants
 * or from UserConfig, and getOrderState turns such a code back into a label, so both sides must
 * keep the same numbering. Keys are titles, so if two titles resolved to the same string, one
 * entry would remain, holding the later value.
 */
package com.obnotor.golf.mine;

import android.content.Context;

import com.obnotor.golf.R;
import com.obnotor.golf.util.StrContants;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * tab分类页面
 */

public class TabUtils {

    /**
     * Mutable pair of a caller-supplied type and the status code that a tab stands for;
     * getWorkTabTitle and getGiftTabTitle put the same type into every bean of one map.
     */
    static public class TypeBean{

        int type;
        int value;

        public TypeBean(int type,int value){
            this.type = type;
            this.value = value;
        }

        public void setType(int type){
            this.type = type;
        }
        public void setValue(int value){
            this.value = value;
        }

        public int getType(){
            return type;
        }

        public int getValue(){
            return value;
        }
    };

    /**
     * Wish tab codes, returned as values by getWishTabs in this order.
     */
    public static final int REALIZING = 0x01;
    public static final int COME_TRUE = 0x02;
    public static final int LOSE_EFFICACY = 0x03;

    ///-------------------   预约Title----------------
    //球场
    public final static int COURSE_WAIT_RESPONSE_PAY = 0x15;  //等待支付
    /**
     * Course codes occupy 0x15 to 0x1b (21 to 27), and UserConfig's class* tab values use the same
     * numbers; for example, classUnPay 21 equals COURSE_WAIT_RESPONSE_PAY, so getOrderState can
     * label those values.
     */
    public final static int COURSE_WAIT_RESPONSE  = 0x16;   //等待回应   AND
    public final static int COURSE_UNRECEIVED = 0x1a;   //未接受
    public final static int COURSE_SUCCESS_APPOINT = 0x17;   //预约成功    AND
    public final static int COURSE_SUCCESS_APPOINT_OTHER1 = 0x18;   //完成/评价
    public final static int COURSE_SUCCESS_APPOINT_OTHER2 = 0x19; //退款
    public final static int COURSE_CANCELED  = 0x1b;   //取消           AND

    //陪练
    public final static int COACH_WAIT_RESPONSE  = 0x0f;   //等待回应        AND
    /**
     * Coach codes occupy 0x0f to 0x14 (15 to 20) and match UserConfig.coachUnReply through
     * coachcancle; coachUnPay 14 has no counterpart here.
     */
    public final static int COACH_UNRECEIVED = 0x13;   //未接受
    public final static int COACH_SUCCESS_APPOINT = 0x10;   //预约成功      AND
    public final static int COACH_SUCCESS_APPOINT_OTHER1 = 0x11;   //完成/评价
    public final static int COACH_SUCCESS_APPOINT_OTHER2 = 0x12;   //退款
    public final static int COACH_CANCELED  = 0x14;   //取消         AND


    ///---------------   球童订单------------------

    public final static int CANCELED = 0x0d;          // 取消
    /**
     * Caddie codes occupy 0x08 to 0x0d (8 to 13) and equal UserConfig's caddie* values; for
     * example, caddieNoaccept 12 is UNRECEIVED 0x0c.
     */
    public final static int SUCCESS_APPOINT = 0x09;   // 预约成功        AND
    public final static int SUCCESS_APPOINT_OTHER1 = 0x0a;    // 完成/评价
    public final static int SUCCESS_APPOINT_OTHER2 = 0x0b;    // 退款
    public final static int WAIT_RESPONSE  = 0x08;    // 等待回应        AND
    public final static int UNRECEIVED = 0x0c;        // 未接受

    //人脉
    public static int COACH_PACE = 1;
    /**
     * These are not final, so any code may reassign COACH_PACE or COACH_TEACH, and getWorkTabTitle
     * compares type against whatever values they hold at that moment.
     */
    public static int COACH_TEACH = 2;

    //球童 下的工作tab
    public static int CADDIE_WORK = 1;

    /**
     * Picks one StrContants text per group. All caddie codes (8 to 13) give CADDIE_OTHERS. The
     * coach wait code gives PACE_WAIT_RESPONSE, and the other coach codes give PACE_OTHERS. The
     * course wait code gives TEACH_WAIT_RESPONSE, and the other course codes give TEACH_OTHERS.
     * Any other value, including COURSE_WAIT_RESPONSE_PAY (21), leaves the result null, so callers
     * must handle null.
     */
    public static String getWorkIntroduce(int state) {

        String introduct= null;

        switch (state) {

            // WAIT_RESPONSE has its own case but yields the same text as the other caddie codes.
            case WAIT_RESPONSE:
                introduct = StrContants.CADDIE_OTHERS;
                break;
            case SUCCESS_APPOINT:
            case SUCCESS_APPOINT_OTHER1:
            case SUCCESS_APPOINT_OTHER2:
            case UNRECEIVED:
            case CANCELED:
                introduct = StrContants.CADDIE_OTHERS;
                break;
            case COACH_WAIT_RESPONSE:
                introduct = StrContants.PACE_WAIT_RESPONSE;
                break;
            case COACH_SUCCESS_APPOINT:
            case COACH_SUCCESS_APPOINT_OTHER1:
            case COACH_SUCCESS_APPOINT_OTHER2:
            case COACH_UNRECEIVED:
            case COACH_CANCELED:
                introduct = StrContants.PACE_OTHERS;
                break;
            case COURSE_WAIT_RESPONSE:
                introduct = StrContants.TEACH_WAIT_RESPONSE;
                break;
            case COURSE_SUCCESS_APPOINT:
            case COURSE_SUCCESS_APPOINT_OTHER1:
            case COURSE_SUCCESS_APPOINT_OTHER2:
            case COURSE_UNRECEIVED:
            case COURSE_CANCELED:
                introduct = StrContants.TEACH_OTHERS;
                break;

        }
        return introduct;
    }

    /**
     * 返回tabs 当前status
     * @param type COACH_PACE COACH_TEACH
     * @return
     */
    public static Map<String, TypeBean> getWorkTabTitle(Context context, int type, String serviceType) {
        // The result depends on serviceType. "3" gives four caddie tabs (codes 8, 12, 9, 13). "2"
        // gives four coach tabs (15, 19, 16, 20) when type equals COACH_PACE, or five course tabs
        // (22, 21, 26, 23, 27) when type equals COACH_TEACH. Any other serviceType or type leaves
        // the map empty, and every TypeBean carries the caller's type unchanged.
        Map<String, TypeBean> map = new LinkedHashMap<>();
        if (context != null) {
            // serviceType must be non-null here, since equals is called on it; a null Context
            // skips this check and returns the empty map.
            if (serviceType.equals("3")) {//球童

                map.put(context.getString(R.string.work_to_respond_to), new TypeBean(type, WAIT_RESPONSE));//待回应
                map.put(context.getString(R.string.work_unreceived), new TypeBean(type, UNRECEIVED));//未接受
                map.put(context.getString(R.string.work_order), new TypeBean(type, SUCCESS_APPOINT));//成功预约
                map.put(context.getString(R.string.work_cancel), new TypeBean(type,CANCELED));//已取消

            } else if (serviceType.equals("2")) {//教练
                if (type == COACH_PACE) {

                    map.put(context.getString(R.string.work_to_respond_to), new TypeBean(type, COACH_WAIT_RESPONSE));//待回应
                    map.put(context.getString(R.string.work_unreceived), new TypeBean(type, COACH_UNRECEIVED));//未接受
                    map.put(context.getString(R.string.work_order), new TypeBean(type, COACH_SUCCESS_APPOINT));//成功预约
                    map.put(context.getString(R.string.work_cancel), new TypeBean(type,COACH_CANCELED));//已取消

                } else if (type == COACH_TEACH) {
                    map.put(context.getString(R.string.work_to_respond_to), new TypeBean(type, COURSE_WAIT_RESPONSE));//待回应
                    // Only the course set has a pay tab, and it is placed second, after the wait
                    // tab.
                    map.put(context.getString(R.string.work_to_respond_to_pay), new TypeBean(type, COURSE_WAIT_RESPONSE_PAY));//待支付
                    map.put(context.getString(R.string.work_unreceived), new TypeBean(type, COURSE_UNRECEIVED));//未接受
                    map.put(context.getString(R.string.work_order), new TypeBean(type, COURSE_SUCCESS_APPOINT));//成功预约
                    map.put(context.getString(R.string.work_cancel), new TypeBean(type,COURSE_CANCELED));//已取消
                }
            }
        }
        return map;
    }

    ///---------------   订单Tab------------------

    /**
     * 球场
     * @param context
     * @return
     */
    public static Map<String, Integer> getBookingOrderTabTitle(Context context) {
        // Titles are literal strings; context is only checked for null and is never read. Values
        // run 1 to 5 in tab order.
        Map<String, Integer> map = new LinkedHashMap<>();
        if (context != null) {
            map.put("待处理", 0x01);
            map.put("球位确认中", 0x02);
            map.put("确认成功", 0x03);
            map.put("待付款", 0x04);
            map.put("完成/退订", 0x05);
        }
        return map;
    }

    public static final int GIFT_TAB_ELECTRONICS = 28; //电子卡
    public static final int GIFT_TAB_ENTITY = 29; //实物卡

    /**
     * 礼品&卡券Title
     * @param context
     * @return
     */
    public static Map<String, TypeBean> getGiftTabTitle(Context context, int type) {

        // GIFT_TAB_ELECTRONICS (28) gives two tabs with codes 1 and 2; GIFT_TAB_ENTITY (29) gives
        // three tabs with codes 42, 43 and 49; any other type yields an empty map.
        Map<String, TypeBean> map = new LinkedHashMap<>();
        if (context != null) {

            if(type == GIFT_TAB_ELECTRONICS) {
                map.put("可用电子卡", new TypeBean(type, 1));//电子卡可用
                map.put("已用电子卡", new TypeBean(type, 2));//已用电子卡
            }else if(type == GIFT_TAB_ENTITY) {
                map.put("实体卡已购", new TypeBean(type, 42));
                map.put("已发货", new TypeBean(type, 43));
                map.put("已收货", new TypeBean(type, 49));
            }
        }
        return map;

    }


    public static Map<String, Integer> getOrderShopTabTitle(Context context) {

        // Values come from UserConfig: shopAll 0, then 28 to 31, so the first tab carries 0.
        Map<String, Integer> map = new LinkedHashMap<>();
        if (context != null) {

            map.put(context.getString(R.string.person_All), UserConfig.shopAll);
            map.put(context.getString(R.string.person_unPay), UserConfig.shopUnPay);
            map.put(context.getString(R.string.person_unSend), UserConfig.shopUnsend);
            map.put(context.getString(R.string.person_YesSend), UserConfig.shopYessend);
            map.put(context.getString(R.string.person_daiComment), UserConfig.shopComment);
        }
        return map;
    }


    /**
     * 人脉订单
     * @param context
     * @return
     */
    public static Map<String, Integer> getOrderBandFactoryTabTitle(Context context) {

        // Values in tab order are 2, 1, 4, 5, 6, with courseBeSureBallCenter first, and no tab
        // uses 3. None of these numbers is a code that getOrderState handles, so it labels each of
        // them "未知类型".
        Map<String, Integer> map = new LinkedHashMap<>();
        if (context != null) {

            map.put(context.getString(R.string.person_beSureBall), UserConfig.courseBeSureBallCenter);
            map.put(context.getString(R.string.person_unPay), UserConfig.courseUnPay);//未支付
            map.put(context.getString(R.string.person_daiComment), UserConfig.courseComment);//待评价
            map.put(context.getString(R.string.person_commplete), UserConfig.courseCommlete);//已完成
            map.put(context.getString(R.string.person_cancel), UserConfig.courseCancle);//已取消
        }
        return map;
    }

    public static Map<String, Integer> getOrderCaddieTabTitle(Context context) {

        // Values 8, 12, 9, 10 and 13 equal the caddie codes, so getOrderState maps them to 待回应,
        // 未接受, 成功预约, 成功预约 and 已取消, in that order.
        Map<String, Integer> map = new LinkedHashMap<>();
        if (context != null) {

            map.put(context.getString(R.string.person_unReply), UserConfig.caddieUnReply);
            map.put(context.getString(R.string.person_NoAccept), UserConfig.caddieNoaccept);//未接受
            map.put(context.getString(R.string.person_sufYy), UserConfig.caddieSufYY);//成功预约
            map.put(context.getString(R.string.person_daiComment), UserConfig.caddieUnCommnet);//待评价
            map.put(context.getString(R.string.person_unCancle), UserConfig.caddieCancle);//已取消
        }
        return map;
    }

    public static Map<String, Integer> getOrderCoachTabTitle(Context context) {

        // Values are 14, 15, 19, 16, 17, 20. The first, coachUnPay 14, matches no case in
        // getOrderState and reads "未知类型"; the rest resolve through the coach codes.
        Map<String, Integer> map = new LinkedHashMap<>();
        if (context != null) {

            map.put(context.getString(R.string.person_unPay), UserConfig.coachUnPay);
            map.put(context.getString(R.string.person_unReply), UserConfig.coachUnReply);
            map.put(context.getString(R.string.person_NoAccept), UserConfig.coachNoaccept);
            map.put(context.getString(R.string.person_sufYy), UserConfig.coachSufYY);
            map.put(context.getString(R.string.person_daiComment), UserConfig.coachUnCommnet);
            map.put(context.getString(R.string.person_unCancle), UserConfig.coachcancle);
        }
        return map;
    }

    public static Map<String, Integer> getOrderClassTabTitle(Context context) {

        // Values 21, 22, 26, 23, 24 and 27 are all course codes; for example, 21 gives "待支付" in
        // getOrderState and 26 gives "未接受".
        Map<String, Integer> map = new LinkedHashMap<>();
        if (context != null) {

            map.put(context.getString(R.string.person_unPay), UserConfig.classUnPay);
            map.put(context.getString(R.string.person_unReply), UserConfig.classUnReply);
            map.put(context.getString(R.string.person_NoAccept), UserConfig.classNoaccept);
            map.put(context.getString(R.string.person_sufYy), UserConfig.classSufYY);
            map.put(context.getString(R.string.person_daiComment), UserConfig.classUnCommnet);
            map.put(context.getString(R.string.person_unCancle), UserConfig.classcancle);
        }
        return map;
    }


    /**
     * wish模块的数据
     * @param context
     * @return
     */
    public static Map<String, Integer> getWishTabs(Context context) {
        // Values are 1, 2 and 3, from REALIZING, COME_TRUE and LOSE_EFFICACY.
        Map<String, Integer> tabList = new LinkedHashMap<>();
        if (context != null) {
            tabList.put(context.getString(R.string.wish_realizing), REALIZING);
            tabList.put(context.getString(R.string.wish_come_true), COME_TRUE);
            tabList.put(context.getString(R.string.wish_lose_efficacy), LOSE_EFFICACY);
        }
        return tabList;
    }

    public static Map<String, Integer> getBusinessTitle(Context context) {

        // The first title is a literal string and the second a resource; the values are
        // UserConfig.business 6 and businessClub 7.
        Map<String, Integer> map = new LinkedHashMap<>();
        if (context != null) {

            map.put("示例商家", UserConfig.business);
            map.put(context.getString(R.string.yfgolf_club), UserConfig.businessClub);
        }
        return map;
    }


    public static String getOrderState(int status) {

        // The fallback label survives for any code outside 8 to 27 and also for 14, which lies
        // between the caddie and coach ranges. The switch groups caddie, coach and course codes by
        // meaning, so 0x0b, 0x12 and 0x19 all read "成功预约", and only 0x15 gets "待支付".
        String state = "未知类型";
        switch (status) {

            case COURSE_WAIT_RESPONSE_PAY:
                state = "待支付";
                break;
            case WAIT_RESPONSE:
            case COACH_WAIT_RESPONSE:
            case COURSE_WAIT_RESPONSE:
                state = "待回应";
                break;
            case SUCCESS_APPOINT:
            case SUCCESS_APPOINT_OTHER1:
            case SUCCESS_APPOINT_OTHER2:
            case COACH_SUCCESS_APPOINT:
            case COACH_SUCCESS_APPOINT_OTHER1:
            case COACH_SUCCESS_APPOINT_OTHER2:
            case COURSE_SUCCESS_APPOINT:
            case COURSE_SUCCESS_APPOINT_OTHER1:
            case COURSE_SUCCESS_APPOINT_OTHER2:
                state = "成功预约";
                break;
            case UNRECEIVED:
            case COACH_UNRECEIVED:
            case COURSE_UNRECEIVED:
                state = "未接受";
                break;
            case CANCELED:
            case COACH_CANCELED:
            case COURSE_CANCELED:
                state = "已取消";
                break;
        }
        return state;
    }
}
