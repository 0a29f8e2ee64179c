/*
 * Declares the abstract operations a main-tab presenter bound to an IBaseView subtype must
 * provide: app start-up and common data, the chat link, ads, user info and contact lookups,
 * version checks and update downloads, and listing or leaving groups. Subclasses supply the
 * requests, and nothing here fixes the order in which they are called.
 */
package com.obnotor.golf.home.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

import java.util.Map;

/**
 * updateUserInfo takes the user id plus a map of fields to change and a log string, while downFile
 * takes a file path.
 */
public abstract class MainTabPresenter<V extends IBaseView> extends BasePresenter<V> {
    /**
     * 数据初始化
     */
    public abstract void initApp();

    /**
     * 初始化聊天连接
     */
    public abstract void chatLinkUrl();

    /**
     * 公共信息
     */
    public abstract void getCommon();

    /**
     * 获取广告数据
     */
    public abstract void advertising();

    /**
     * 更新用户信息
     *
     * @param userId
     */
    public abstract void updateUserInfo(String userId, Map<String, String> paraMap, String log);
    /**
     * 查询第三方模式 和 获取用户信息
     */
    public abstract void getAddressThree();

    /**
     * 获取用户信息
     */
    public abstract void getUserInfo();

    /**
     * 检测版本更新
     */
    public abstract void appVersion();

    /**
     * 下载更新包
     */
    public abstract void updateApp();

    /**
     * 获取群组数据
     */
    public abstract void getGroups();
    /**
     * 获取用户联系电话
     */
    public abstract void getUserContact(String userId);
    /**
     * 下载更新包
     */
    public abstract void downFile(String filePath);

    /**
     * 退出群组
     * @param groupId
     */
    public abstract void quitGroup(String groupId);
}
