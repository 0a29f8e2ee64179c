/*
 * Declares one constant key string, used wherever the version is cached.
 */
package com.obnotor.golf.launch.config;

public interface SplashConfig {

    //缓存 版本
    public static final String VERSION_CACHE = "version_cache";

}
