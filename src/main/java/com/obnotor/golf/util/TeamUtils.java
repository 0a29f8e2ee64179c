/*
 * Turns a member's numeric position code into a role title string.
 */
package com.obnotor.golf.util;

public class TeamUtils {
    /**
     * Codes run from 1 (captain) through 8 (ordinary member).
     */
    public static String teamName(int position) {
        String role;
        switch (position) {
            case 1:
                role = "队长";
                break;
            case 2:
                role = "副队长";
                break;
            case 3:
                role = "会长";
                break;
            case 4:
                role = "副会长";
                break;
            case 5:
                role = "队长秘书长";
                break;
            case 6:
                role = "球队秘书长";
                break;
            case 7:
                role = "干事";
                break;
            case 8:
                role = "普通成员";
                break;
            // Any other code, including 0, gives null, so callers must handle a missing title.
            default:
                role = null;
                break;
        }
        return role;
    }
}
