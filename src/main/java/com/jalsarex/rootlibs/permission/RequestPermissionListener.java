package com.jalsarex.rootlibs.permission;

/**
 * 权限申请结果
 */
public interface RequestPermissionListener {

    /**
     * 已通过的权限
     */
    void onPass(String[] permissions);

    /**
     * 未通过的权限(可能为null)
     */
    void onUnPass(String[] permissions);
}
