/*
 * Maps integer status codes to a label and a colour resource, and applies both to a TextView.
 * userMatchTypeTv pairs MatchPersonName with MatchPersonCorlor, and matchStateTv pairs MatchName
 * with MatchCorlor. When a code has no label, the view is hidden instead. The colour tables fall
 * back to a default for unlisted codes, while the name tables return null.
 */
package com.obnotor.golf.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obnotor.golf.R;

public class MatchUtils {

    /**
     * For a labelled type, the text, the text colour and a 1-pixel background stroke all get the
     * same colour. Types 2, 8 and 9 have labels but no colour case, so they use the default
     * second_text_color.
     */
    public static void userMatchTypeTv(Context context, int type, TextView tv) {
        String name = MatchPersonName(type);
        int res = MatchPersonCorlor(type);

        if (!TextUtils.isEmpty(name)) {
            tv.setText(name);
            tv.setTextColor(context.getResources().getColor(res));
            // The background must be a GradientDrawable or null; any other drawable type makes
            // this cast throw ClassCastException.
            GradientDrawable myGrad = (GradientDrawable) tv.getBackground();
            if (myGrad != null) {
                myGrad.setStroke(1, context.getResources().getColor(res));
            }

        } else {
            // Only this path changes visibility, so a labelled code does not set a hidden view
            // back to VISIBLE.
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same flow as userMatchTypeTv, keyed by match state. Types 8 to 11 have colours
     * in MatchCorlor but no label in MatchName, so their views are hidden.
     */
    public static void matchStateTv(Context mContext, int type, TextView tv, int isFinishLive) {
        String name = MatchName(type, isFinishLive);
        int res = MatchCorlor(type);

        if (!TextUtils.isEmpty(name)) {
            tv.setText(name);
            tv.setTextColor(mContext.getResources().getColor(res));
            GradientDrawable myGrad = (GradientDrawable) tv.getBackground();
            if (myGrad != null) {
                myGrad.setStroke(1, mContext.getResources().getColor(res));
            }

        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * Every branch, including default, overwrites the initial value. Types 4 and 10 share the
     * theme colour, and 5, 7 and any unlisted code use second_text_color.
     */
    public static int MatchCorlor(int type) {
        int res = R.color.match_theme_color;
        switch (type) {
            case 1:
                res = R.color.match_home_item_yurezhong;
                break;
            case 2:
                res = R.color.event_item_title_text;
                break;
            case 3:
                res = R.color.match_home_item_jijiang;
                break;
            case 4:
            case 10:
                res = R.color.match_theme_color;
                break;
            case 5:
                res = R.color.second_text_color;
                break;
            case 6:
                res = R.color.obnotor_yellow;
                break;
            case 7:
                res = R.color.second_text_color;
                break;
            case 8:
                res = R.color.colorPrimary;
                break;
            case 9:
                res = R.color.obnotor_orange;
                break;
            case 11:
                res = R.color.obnotor_shenred;
                break;
            default:
                res = R.color.second_text_color;
                break;
        }
        return res;
    }

    public static String MatchName(int type, int isFinishLive) {
        // Stays null for any type outside 1 to 7; TextUtils.isEmpty treats null as empty, so
        // callers hide the view.
        String name = null;
        switch (type) {
            case 1:
                name = "预热中";
                break;
            case 2:
                name = "报名中";
                break;
            case 3:
                name = "即将开赛";
                break;
            case 4:
                name = "正在直播";
                break;
            case 5:
                // Any nonzero isFinishLive selects the first label, and 0 selects the second.
                name = isFinishLive != 0 ? "查看成绩" : "已结束";
                break;
            case 6:
                name = "待退款";
                break;
            case 7:
                name = "赛事已取消";
                break;

        }
        return name;
    }

    /**
     * Only types 1 and 3 to 7 override the second_text_color default; 2, 8, 9 and unlisted codes
     * keep it.
     */
    public static int MatchPersonCorlor(int type) {
        int res = R.color.second_text_color;
        switch (type) {
            case 1:
                res = R.color.colorPrimary;
                break;
            case 3:
                res = R.color.match_theme_color;
                break;
            case 4:
                res = R.color.obnotor_orange;
                break;
            case 5:
                res = R.color.obnotor_yellow;
                break;
            case 6:
                res = R.color.obnotor_shenred;
                break;
            case 7:
                res = R.color.black;
                break;
        }
        return res;
    }

    /**
     * Labels are defined for types 1 to 9, and any other code returns null, which hides the view
     * in userMatchTypeTv.
     */
    public static String MatchPersonName(int type) {
        String name = null;
        switch (type) {
            case 1:
                name = "待支付";
                break;
            case 2:
                name = "待审核";
                break;
            case 3:
                name = "成功参赛";
                break;
            case 4:
                name = "退赛审核中";
                break;
            case 5:
                name = "待退款";
                break;
            case 6:
                name = "已退赛";
                break;
            case 7:
                name = "赛事待退款";
                break;
            case 8:
                name = "赛事取消";
                break;
            case 9:
                name = "报名成功";
                break;


        }
        return name;
    }

}
