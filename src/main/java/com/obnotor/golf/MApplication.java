/*
 * Keeps the running Application as a static instance and holds the latest version info in memory
 * only, so that info is gone when the process restarts.
 */
package com.obnotor.golf;

import android.app.Application;

import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.solrenor.imlib.manager.IMLibHelper;
import com.obnotor.golf.home.bean.AppVersionBean;

/**
 * 应用：全局实例、最近一次取到的版本信息；用户同意隐私协议后才读取设备信息(getStartUp)
 */
public class MApplication extends Application {

    private static MApplication instance;

    private AppVersionBean appVersion;

    public static MApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the start-up, so code run from it can already call getInstance(); before
        // onCreate, getInstance returns null.
        instance = this;
        // The privacy dialog of SplashActivity stores "jurisdiction" once accepted; from then on
        // the start-up runs with every launch.
        if (getSharedPreferences("user", MODE_PRIVATE).getBoolean("jurisdiction", false)) {
            getStartUp();
        }
    }

    /**
     * 同意隐私协议后的初始化：版本、设备信息、当前用户和缓存的定位
     */
    public void getStartUp() {
        // The project's utilities are set up before the IM library, which is given this context
        // and then started with a config built from it.
        ObnoTorUtils.init(this);
        IMLibHelper.getManager().setSDk(this);
        IMLibHelper.getManager().initIM(IMLibHelper.getManager().baseConfig(this));
    }

    /**
     * 记下版本信息(各模块的开关和新版本地址)
     */
    public void appVersion(AppVersionBean appVersion) {
        this.appVersion = appVersion;
    }

    public AppVersionBean getAppVersion() {
        return appVersion;
    }
}
