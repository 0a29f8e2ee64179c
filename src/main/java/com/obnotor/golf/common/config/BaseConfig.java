/*
 * Static settings read once when the class loads: the server address, the web address and the
 * share root built from it, plus the database name and the cache keys.
 */
package com.obnotor.golf.common.config;

/**
 * 全局配置：服务器地址和缓存键。
 * 服务器地址(host:port)来自系统属性 golf.server，默认是本机回环上的服务器替身；
 * 网页地址来自 golf.webip，默认同服务器地址。
 */
public class BaseConfig {

    /**
     * 服务器地址的设置项
     */
    public static final String SERVER_PROPERTY = "golf.server";

    public static final String WEB_PROPERTY = "golf.webip";

    /**
     * 服务器替身的默认地址
     */
    public static final String DEFAULT_SERVER = "127.0.0.1:8787";

    /**
     * Read only at class load, so setting the property afterwards has no effect; a change at run
     * time goes through SetConfig.setRootServer, which also rebuilds the share root.
     */
    public static String ip = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);

    /**
     * Takes ip's value at load time, so changing ip afterwards does not move webip.
     */
    public static String webip = System.getProperty(WEB_PROPERTY, ip);

    /**
     * 分享页的根地址
     */
    public static String ROOT_SERVER_APIShare = "http://" + ip + "/dingchang/";

    public static final String DB_NAME = "obnotor_golf.db";

    /**
     * 新版本是否展示引导页
     */
    public static final boolean IS_NEW_VERSION_GUIDE = true;

    /**
     * Keys under which cached location, home data and city lists are stored; changing one leaves
     * values cached under the old key unreachable.
     */
    public static final String CACHE_LOCATION = "cache_location";

    public static final String CACHE_HOME_DATA = "cache_home_data";

    public static final String CACHE_CITY_INNER = "cache_city_inner";

    public static final String CACHE_CITY_FOREIGN = "cache_city_foreign";

    public static final String CACHE_CITY_THREE = "cache_city_three";
}
