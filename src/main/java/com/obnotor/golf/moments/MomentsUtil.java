/*
 * Builds ordered title-to-code maps for the moments tab bars and turns an older tab code into a
 * search type. Both map builders read their titles through the given Context, so they return an
 * empty map when it is null.
 */
package com.obnotor.golf.moments;

import android.content.Context;

import com.obnotor.golf.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class MomentsUtil {
    
    public static Map<String, Integer> getMomentsTabTitle(Context context) {
        // LinkedHashMap iterates in insertion order, so the titles come out in the order they are
        // put; a repeated title string would replace the earlier code but keep that entry's place.
        Map<String, Integer> indicators = new LinkedHashMap<>();
        if (context != null) {
            indicators.put(context.getString(R.string.moments_best), MomentsConfig.TAB_CIRCLE_BEST);
            indicators.put(context.getString(R.string.moments_best_choice),
                    MomentsConfig.TAB_CIRCLE_BEST_CHOICE);
            indicators.put(context.getString(R.string.moments_fu_jin),
                    MomentsConfig.TAB_CIRCLE_BEST_NEAR);
            indicators.put(context.getString(R.string.moments_guan_zhu),
                    MomentsConfig.TAB_CIRCLE_BEST_GUANZHU);
        }
        return indicators;
    }
    
    
    /**
     * Unlike the older map, this puts moments_best_choice first and adds codes 4 and 6, each under
     * its own title resource, giving six entries when every title is distinct.
     */
    public static Map<String, Integer> getMomentsNewTabTitle(Context context) {
        Map<String, Integer> indicators = new LinkedHashMap<>();
        if (context != null) {
            indicators.put(context.getString(R.string.moments_best_choice),
                    MomentsConfig.TAB_CIRCLE_BEST_CHOICE_NEW);
            indicators.put(context.getString(R.string.moments_best), MomentsConfig.TAB_CIRCLE_BEST_NEW);
            indicators.put(context.getString(R.string.moments_fu_jin),
                    MomentsConfig.TAB_CIRCLE_BEST_NEAR_NEW);
            indicators.put(context.getString(R.string.moments_huo_yue), MomentsConfig.TAB_CIRCLE_BEST_ACTIVE_NEW);
            indicators.put(context.getString(R.string.moments_huo_yue_one), MomentsConfig.TAB_CIRCLE_FRIEND_NEW);
            indicators.put(context.getString(R.string.moments_guan_zhu),
                    MomentsConfig.TAB_CIRCLE_BEST_GUANZHU_NEW);

        }
        return indicators;
    }

    /**
     * Maps a moments tab type to the search type, or -1 if it has none.
     */
    public static int getNetSearchType(int postId) {
        int searchType = -1;
        // Only the three older codes are mapped, e.g. 0x1002 yields 2; 0x1004 and every newer
        // code, such as 0x2, fall through to -1.
        switch (postId) {
            case MomentsConfig.TAB_CIRCLE_BEST:
                searchType = 1;
                break;
            case MomentsConfig.TAB_CIRCLE_BEST_CHOICE:
                searchType = 2;
                break;
            case MomentsConfig.TAB_CIRCLE_BEST_NEAR:
                searchType = 3;
                break;
        }
        return searchType;
    }

 
}
