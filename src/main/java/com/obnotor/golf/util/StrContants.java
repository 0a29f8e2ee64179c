/*
 * Holds the booking notice texts for the teach, caddie and pace flows, each with a
 * waiting-for-response and an other-states variant, plus suffixes for image URLs. All fields are
 * public static and not final.
 */
package com.obnotor.golf.util;

public class StrContants {

    public static String TEACH_OTHERS = "预约过程中的协调及违约情况，双方需自行协商解决。";
    public static String TEACH_WAIT_RESPONSE = "预约过程中的协调及违约情况，双方需自行协商解决。如产生预约失败、退费等交易中途终止的情况，已扣除的推广佣金平台无法退还。";

    public static String CADDIE_OTHERS = "预约过程中的协调及违约情况，双方需自行协商解决。";
    public static String CADDIE_WAIT_RESPONSE = "预约过程中的协调及违约情况，双方需自行协商解决。如产生预约失败、退费等交易中途终止的情况，已扣除的推广佣金平台无法退还。";

    public static String PACE_WAIT_RESPONSE = "预约过程中的协调及违约情况，双方需自行协商解决。如产生预约失败、退费等交易中途终止的情况，已扣除的推广佣金平台无法退还。";
    public static String PACE_OTHERS = "预约过程中的协调及违约情况，双方需自行协商解决。预约成功后，双方进行赴约确认，您即受到当次陪打费用";

    /**
     * Appended to an image URL as an Alibaba Cloud OSS processing query that resizes the image by
     * its longer side.
     */
    public static String IMG_COMPRESS = "?x-oss-process=image/resize,l_300";
    public static String IMG_COMPRESS_700 = "?x-oss-process=image/resize,l_700";


}
