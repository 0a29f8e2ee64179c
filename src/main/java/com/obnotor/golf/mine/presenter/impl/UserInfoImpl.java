/*
 * Presenter that talks to the server about a user's photo album: it fetches the album, deletes one
 * photo by URL and uploads new photos, then reports each result to the attached MineInfoView held
 * in v. Each request is a BeanNetUnit built from a UserCallManager call with a NetBeanListener,
 * and its onLoadStart and onLoadFinished show and hide the view's progress indicator. All three
 * requests store their handle in the same userInfoUtil field, so cancelBiz reaches only the one
 * started most recently.
 */
package com.obnotor.golf.mine.presenter.impl;

import android.content.DialogInterface;
import android.util.Log;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.caddie.bean.CircleResponseBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.presenter.UserInfoPresenter;
import com.obnotor.golf.mine.view.MineInfoView;

import java.util.List;
import java.util.Map;

public class UserInfoImpl extends UserInfoPresenter<MineInfoView> {
    /**
     * Handle of the latest request from getPhoto, deletePhotos or addPhotos; each call overwrites
     * it, so an earlier request still running can no longer be cancelled through it.
     */
    private BeanNetUnit userInfoUtil;

    @Override
    public void cancelBiz() {
        // The field is still null if no request has been started yet.
        cancelRequest(userInfoUtil);
    }

    @Override
    public void updateUserInfo(String uid, Map<String, String> params) {
    }

    @Override
    public void getPhoto(final String userId) {
        // On success the album list goes straight to the view; every failure path only writes to
        // the log under the tag "update", so the view gets no callback for errors.
        userInfoUtil = new BeanNetUnit<List<CircleResponseBean.PhotoAlbumBean>>()
                .setCall(UserCallManager.getPhoto(userId))
                .request(new NetBeanListener<List<CircleResponseBean.PhotoAlbumBean>>() {
                    @Override
                    public void onSuc(List<CircleResponseBean.PhotoAlbumBean> photoAlbumBeans) {
                        v.getPhoto(photoAlbumBeans);
                    }

                    @Override
                    public void onFail(String errCode, String msg) {
                        Log.e("update","onFail = " + errCode + " " + msg);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                        Log.e("update","onLoadStart = ");
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        Log.e("update","onLoadFinished = ");
                    }

                    @Override
                    public void onNetErr() {
                        Log.e("update","onNetErr = ");
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        Log.e("update","onSysErr = " + code + " " + msg);
                    }
                });

    }

    @Override
    public void deletePhotos(String url) {
        // The view learns the outcome through the single deletePhoto(String) callback: the literal
        // "onSuc" on success, or the server message from onFail or onSysErr, so a success is
        // marked only by that exact string.
        userInfoUtil = new BeanNetUnit<String>()
                .setCall(UserCallManager.deletePhoto(url))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String str) {
                        Log.e("photo","delete = " + str);
                        v.deletePhoto("onSuc");
                    }

                    @Override
                    public void onFail(String errCode, String msg) {
                        v.deletePhoto(msg);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.deletePhoto(msg);
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }
                });
    }

    @Override
    public void addPhotos(String uid, String type , List<String> paths) {
        // UserCallManager.addPhoto takes its arguments in the order uid, paths, type, unlike this
        // method's uid, type, paths. Each retry below calls addPhotos again with the same three
        // arguments, which starts a new request and replaces userInfoUtil.
        userInfoUtil = new BeanNetUnit<String>()
                .setCall(UserCallManager.addPhoto(uid,paths,type))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String str) {
                        Log.e("photo","result = " + str);
                        v.addPhoto();
                    }

                    @Override
                    public void onFail(String errCode, String msg) {
                        // A failure missing either its code or its message gets a system-error
                        // dialog with text from ObnoTorUtils.getErrMsg and a retry; only when both
                        // are present is the server message shown as a toast. Example: errCode ""
                        // with msg "x" gives the dialog, while "E1" with "x" gives a toast of "x".
                        if (StringUtil.isEmpty(errCode) || StringUtil.isEmpty( msg)) {
                            v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode,msg),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            addPhotos(uid,type,paths);
                                        }
                                    },null);
                        }else {
                            v.toast(msg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onNetErr() {
                        // Network failures open the view's network-error dialog, whose click
                        // dismisses it and then resends the same upload.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        addPhotos(uid,type,paths);
                                    }
                                }, null
                        );
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // A system error always offers a retry, with the text built by
                        // ObnoTorUtils.getErrMsg from the numeric code and message.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code,msg),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        addPhotos(uid,type,paths);
                                    }
                                },null);
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }
                });
    }
}
