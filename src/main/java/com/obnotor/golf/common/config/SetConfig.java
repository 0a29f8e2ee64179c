/*
 * Switches the server at run time by rewriting BaseConfig's static fields.
 */
package com.obnotor.golf.common.config;

/**
 * 切换服务器地址(开发用)。可选的几个地址都指向BaseConfig的设置(本机的服务器替身)，
 * 选中的地址写进BaseConfig.ip，之后的请求都发往它。
 */
public class SetConfig {

    /**
     * These four are copied from BaseConfig.ip when SetConfig loads, so setRootServer does not
     * change them.
     */
    public static final String ServerApi = BaseConfig.ip;

    public static final String ChaoServerApi = BaseConfig.ip;

    public static final String YinServerApi = BaseConfig.ip;

    public static final String ServerApiTest = BaseConfig.ip;

    public static String getRootServer() {
        return BaseConfig.ip;
    }

    public static void setRootServer(String server) {
        // Rebuilds the share root too, since BaseConfig builds it only once at load; webip is left
        // as it was.
        BaseConfig.ip = server;
        BaseConfig.ROOT_SERVER_APIShare = "http://" + server + "/dingchang/";
    }
}
