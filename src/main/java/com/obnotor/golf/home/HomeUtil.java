/*
 * Search type codes held as public static ints rather than constants, so they can be reassigned.
 */
package com.obnotor.golf.home;

public class HomeUtil {

    public static int SEARCH_CITY = -1;



            public static int SEARCH_SITE = 2;

    public static int SEARCH_NEW_SHOP = 6;


    public static int SEARCH_SHOP = 7;


}
