/*
 * Works like HttpManager but with the logging interceptor off; it is cached in its own field and
 * rebuilt when BaseConfig.ip changes the base URL.
 */
package com.obnotor.golf.common.net.manager;

/**
 * 不打印请求日志的请求管理(文件上传用)
 */
public class NologHttpManager extends HttpManager {

    private static NologHttpManager instance;

    private NologHttpManager(String baseUrl) {
        super(baseUrl, false);
    }

    public static synchronized NologHttpManager getInstance() {
        String url = baseUrl();
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new NologHttpManager(url);
        }
        return instance;
    }
}
