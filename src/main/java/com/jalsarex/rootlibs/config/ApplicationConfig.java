package com.jalsarex.rootlibs.config;

/**
 * 库的开关
 */
public class ApplicationConfig {

    /**
     * 请求出错时是否吐司服务器的错误信息
     */
    public static boolean IS_SERVER_ERR_TOAST = true;

    /**
     * 调试模式：输出日志，提示布局缺少异常页
     */
    public static boolean DEVELOP_DEBUG_MODE = false;
}
