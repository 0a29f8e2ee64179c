/*
 * Abstract presenter listing the chat-side operations a subclass must carry out: tickets, gifts
 * and coupons, groups and their membership and admin actions, comments, red packets, password
 * checks, contacts and team money. Every method returns void, and IIMView declares callbacks with
 * matching names, such as getGroups, sendRedPacket and getRedPacketState. The view type is bound
 * only to IBaseView.
 */
package com.obnotor.golf.chart.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.chart.iview.IIMView;

public abstract class IMPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getInfo(String mEaseUiId);

    public abstract void getGifts(String merchantId);

    public abstract void getTicket(String s, String merchantId, String isUpdate);

    public abstract void getCoupons();

    /**
     * isUpdate is passed as a String here and in getTicket, while getInfoMsg takes a boolean
     * refresh flag.
     */
    public abstract void getGroups(String isUpdate);

    public abstract void quitGroup(String cover);

    public abstract void getComments();

    /**
     * Unlike the other methods, this one receives the view explicitly as a parameter instead of
     * using the bound view V.
     */
    public abstract void getRedPacketState(IIMView IIMView, String mMessage);

    public abstract void sendRedPacket(String userId, String amount, String number, String mMessage);

    public abstract void redPacketsWars(String mMessage);

    public abstract void getGroupMembers(String groupId);

    public abstract void agreeInGroup(String groupId, String userId);

    /**
     * type is a free-form String that selects the admin action to apply to userId in groupId.
     */
    public abstract void adminDealGroup(String groupId, String userId, String type);

    public abstract void deleteGroupMembers(String groupId, String s);

    public abstract void inviteMembers(String groupId, String s);

    public abstract void checkInGroup(String groupId, String userId);

    public abstract void getInfoMsg(boolean isRefresh);

    public abstract void checkPwd(String orientation, String checkType, String s, String orientationType);

    public abstract void getMobileContacts(String page, String pages);

    public abstract void getUserTeamMoney(String teamId);

    public abstract void getUserTeamMoneyList(String teamId);

    public abstract void getTeamContacts(String userId, String identifier);

    public abstract void inviteJoinTeam(String teamId, String groupId);
}
