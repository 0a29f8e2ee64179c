/*
 * Sends network requests for hope details, claiming a hope to an address, gift messages, a paged
 * supporter list, transfers, business payment data, order updates and team money, and passes each
 * outcome to calls on v. Each method builds a BeanNetUnit with a call from MomentCallManager or
 * UserCallManager, requests it with an anonymous NetBeanListener, and stores the returned unit in
 * supportNetUnit, which cancelBiz hands to cancelRequest. Retry listeners re-invoke the same
 * method with the same arguments, so a retry starts a new unit rather than resuming the old one.
 * Only getSupportList uses shared state: mDatas, currPage and the refresh flag carry paging across
 * calls.
 */
package com.obnotor.golf.moments.presenter.impl;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.bean.TransferConfirmBean;
import com.obnotor.golf.moments.MomentCallManager;
import com.obnotor.golf.moments.bean.HopeGiftBean;
import com.obnotor.golf.moments.bean.SupportBean;
import com.obnotor.golf.moments.bean.SupporterBean;
import com.obnotor.golf.moments.presenter.SupportPresenter;
import com.obnotor.golf.moments.view.SupportView;
import com.obnotor.golf.shop.bean.AddressBean;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.ArrayList;
import java.util.List;

public class SupportPresenterImpl  extends SupportPresenter<SupportView> {
    /**
     * Supporters gathered across pages by getSupportList. The same list object goes to
     * v.onSupportData after every page. Its emptiness decides whether an error gets a full-screen
     * layout or a toast, and whether progress is shown.
     */
    List<SupporterBean> mDatas = new ArrayList<>();

    /**
     * Null until the first getSupportList call. Its page number is raised before each request and
     * lowered again on an empty page or any failure, so it stays on the last page that loaded. A
     * successful page replaces it with the server's PageNBean.
     */
    private PageNBean currPage;
    /**
     * Every request method below overwrites this, so cancelBiz reaches only the unit from the most
     * recent call, whichever method made it.
     */
    private BeanNetUnit supportNetUnit;
    boolean isRefresh;
    int   pageNo;
    @Override
    public void getHopeDetails(String id){
        supportNetUnit = new BeanNetUnit<SupportBean>()
                .setCall(MomentCallManager.geQzHopeDetailCall(id))
                .request(new NetBeanListener<SupportBean>() {
                    @Override
                    public void onSuc(SupportBean bean) {
                        v.onSupportDetail(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg ="";

                        // Display text comes from ObnoTorUtils.getErrMsg using the String-code
                        // overload. onSysErr below uses the int-code one.
                        errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getHopeDetails(id);
                            }
                        });
                    }

                    @Override
                    public void onLoadStart() {
                        // Paired with hideProgress in onLoadFinished, which runs after success and
                        // after failure alike.
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getHopeDetails(id);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg ="";
                        errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getHopeDetails(id);
                            }
                        });
                    }
                });
    }


    /**
     * Precondition: addressBean must carry an address id. TextUtils.isEmpty is true for both null
     * and "", and either case only shows a toast and sends no request. On success the
     * CollectionBean goes to v.onGetHopeMsg. Retries pass the same id and the same addressBean
     * reference back through this method, so the address check runs again on each retry.
     */
    @Override
    public void getHope(String id, AddressBean addressBean){
        if (TextUtils.isEmpty(addressBean.getAddr_id())){
            v.toast("请填写收货地址");
            return;
        }

        supportNetUnit = new BeanNetUnit<CollectionBean>()
                .setCall(MomentCallManager.getHopeCall(id,addressBean))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        v.onGetHopeMsg(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg ="";

                        errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getHope(id,addressBean);
                            }
                        });
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getHope(id,addressBean);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg ="";
                        errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getHope(id,addressBean);
                            }
                        });
                    }
                });
    }

    @Override
    public void getHopeMsg(String hopeId){
        // Same shape as getHopeDetails. The HopeGiftBean is passed to v.onGetGiftMsg, and every
        // failure path offers a retry with the same hopeId.
        supportNetUnit = new BeanNetUnit<HopeGiftBean>()
                .setCall(MomentCallManager.getHopeMsg(hopeId))
                .request(new NetBeanListener<HopeGiftBean>() {
                    @Override
                    public void onSuc(HopeGiftBean bean) {
                        Log.e("222", "page =======  "+bean);
                        v.onGetGiftMsg(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg ="";

                        errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getHopeMsg(hopeId);
                            }
                        });
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getHopeMsg(hopeId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg ="";
                        errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getHopeMsg(hopeId);
                            }
                        });
                    }
                });
    }

    /**
     * Loads one page of supporters for id. isRefresh true, or no page yet, starts over from a
     * fresh PageNBean. Otherwise it asks for the page after currPage. The listener reads the
     * isRefresh parameter captured for this call, not the field, so each response is handled with
     * the flag it was requested with.
     */
    @Override
    public void getSupportList(boolean isRefresh, String id) {
        this.isRefresh = isRefresh;
        // v.onReload runs before the request is sent. mDatas is not touched yet, so the old rows
        // stay until the new page arrives.
        if (isRefresh||currPage==null){
            currPage = new PageNBean();
            v.onReload();
        }
        // The page number is raised before the call so the request asks for the next page.
        // Example: after a page came back with pageNo 2 of totalPage 3, a load-more asks for 3. If
        // that fails or returns no rows, the matching decrement puts it back to 2, and the next
        // attempt asks for 3 again.
        currPage.setPageNo(currPage.getPageNo()+1);
        supportNetUnit = new BeanNetUnit<PageNBean<SupporterBean>>()
                .setCall(MomentCallManager.geQzHopeListCall(id,currPage))
                .request(new NetBeanListener<PageNBean<SupporterBean>>() {
                    @Override
                    public void onSuc(PageNBean<SupporterBean> bean) {
                        // An empty page steps the page number back. A load-more with rows listed
                        // ends paging; otherwise a refresh clears mDatas and the empty layout
                        // shows. Its retry repeats the same call with the same refresh flag.
                        if (CollectionUtil.isEmpty(bean.getList()) && !isRefresh
                                && !CollectionUtil.isEmpty(mDatas)){
                            // Rolls back the increment, so a later load-more asks for this same
                            // page again instead of skipping past it.
                            currPage.setPageNo(currPage.getPageNo() - 1);
                            v.toast(R.string.common_load_all);
                            v.onLoadAll();
                        }else if (CollectionUtil.isEmpty(bean.getList())){
                            // An empty refresh or first load also rolls back, so the retry on the
                            // empty layout requests the same page number.
                            currPage.setPageNo(currPage.getPageNo() - 1);
                            if (isRefresh) {
                                mDatas.clear();
                            }
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getSupportList(isRefresh, id);
                                }
                            });
                        }else{
                            currPage = bean;
                            // Pages are appended to mDatas. A refresh clears it only once its page
                            // has arrived, so a failed refresh leaves the rows already shown.
                            if (isRefresh) {
                                mDatas.clear();
                            }
                            mDatas.addAll(bean.getList());
                            v.onSupportData(mDatas);
                            // The end is detected by equality of pageNo and totalPage from the
                            // server's page. Example: page 3 of 3 calls v.onLoadAll. Only a
                            // load-more also shows the "all loaded" toast. A refresh that lands on
                            // the last page ends paging silently.
                            if (currPage.getPageNo()==currPage.getTotalPage()){
                                if (!isRefresh){
                                    v.toast(R.string.common_load_all);
                                }
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Rolls back the increment so the retry, or the next load-more, asks for
                        // the same page. With no rows shown, the failure takes the whole screen
                        // with a retry. With rows shown, only a toast appears and the list stays
                        // as it is.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);

                        if (CollectionUtil.isEmpty(mDatas)){
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getSupportList(isRefresh, id);
                                }
                            });
                        }else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // A load-more over rows already shown runs without the progress indicator.
                        // Only a first load or a refresh shows it.
                        if (CollectionUtil.isEmpty(mDatas)||isRefresh)
                            v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        // hideProgress runs even when onLoadStart showed nothing. v.onLoadFinished
                        // is called after every outcome, including success and empty pages.
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        // Same rollback and same choice between the full layout and a toast as
                        // onFail. The toast text is the common_neterror_exc string resource read
                        // through context.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        if (CollectionUtil.isEmpty(mDatas)){
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getSupportList(isRefresh, id);
                                }
                            });
                        }else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // Same handling as onFail, using the int-code overload of getErrMsg for
                        // the message.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(mDatas)){
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getSupportList(isRefresh, id);
                                }
                            });
                        }else {
                            v.toast(errMsg);
                        }
                    }
                });
    }

    @Override
    public void transferConfirm( String transferId,String money,String toUserId,String password) {
        // Success and loading state reach the view. Failures are reported with a toast.
        supportNetUnit = new BeanNetUnit<TransferConfirmBean>()
                .setCall(UserCallManager.transferConfirm(transferId,money,toUserId,password))
                .request(new NetBeanListener<TransferConfirmBean>() {
                    // No retry listener is attached on any path, so a failed transfer is repeated
                    // only by calling transferConfirm again with the same arguments.
                    @Override
                    public void onSuc(TransferConfirmBean bean) {
                        v.transferConfirm(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        v.toast(ObnoTorUtils.getErrMsg(code, msg));
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        v.toast(context.getString(R.string.common_neterror_exc));
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.toast(ObnoTorUtils.getErrMsg(code, msg));
                    }
                });
    }

    @Override
    public void getBusinessPayData(final String channel, final String description, final String money,
                                   final String type, final String recipient, final String hopeId,
                                   final String ticketId, final String oldMoney, final String payteamId,
                                   final String remark,final String inviterId){

        // All eleven arguments go to UserCallManager.getBusinessPayData unchanged and in the same
        // order. The raw String result is passed straight to v.onBusinessPaySuc.
        supportNetUnit = new BeanNetUnit<String>()
                .setCall(UserCallManager.getBusinessPayData(channel,description,money,type,recipient,hopeId,ticketId,
                        oldMoney,payteamId,remark,inviterId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String result) {
                        v.onBusinessPaySuc(result);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        // When the failure code equals the literal "-111444", that code string is
                        // passed to v.onBusinessPaySuc instead of a toast. That callback can
                        // therefore receive either a server result or this code, and its handler
                        // has to tell the two apart. Any other failure code shows a toast.
                        if (code.equals("-111444")){
                            v.onBusinessPaySuc(code);
                        }else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        // A network error opens a dialog whose click listener dismisses it and
                        // re-sends all eleven captured arguments. The second argument is null.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getBusinessPayData(channel, description, money, type, recipient, hopeId, ticketId, oldMoney, payteamId,
                                        remark,inviterId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // System errors have an int code, so the literal check in onFail does not
                        // apply here. They always show a toast.
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.toast(errMsg);
                    }
                });
    }

    @Override
    public void updateOrder(final String orderId, final String amount) {
        // The result goes to v.updateOrder on success, but the special failure code below is
        // routed to v.onBusinessPaySuc, the same target getBusinessPayData uses.
        supportNetUnit = new BeanNetUnit<String>()
                .setCall(UserCallManager.updateOrder(orderId,amount))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String result) {
                        v.updateOrder(result);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        if (code.equals("-111444")){
                            v.onBusinessPaySuc(code);
                        }else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Retries with the same orderId and amount, so the request sent is
                                // identical to the one that failed.
                                updateOrder(orderId,amount);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.toast(errMsg);
                    }
                });
    }

    @Override
    public void getUserTeamMoney(final String userId) {

        // Runs without any progress indicator, since onLoadStart and onLoadFinished are empty.
        supportNetUnit = new BeanNetUnit<String>()
                .setCall(UserCallManager.getUserTeamCall(userId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String result) {
                        // The result is parsed as a JSON object and only its "flag" value is
                        // forwarded. Example: {"flag":"1"} calls v.onTeamMoneyManager("1"). An
                        // empty result, or an object without "flag", calls nothing on v.
                        if (!StringUtil.isEmpty(result)){
                            JSONObject object = JSON.parseObject(result);
                            if (object.containsKey("flag")){
                                v.onTeamMoneyManager(object.getString("flag"));
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Unlike the layout-based methods above, failures open a system error
                        // dialog. Clicking it dismisses the dialog and repeats the request for the
                        // same userId.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getUserTeamMoney(userId);
                            }
                        }, null);
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getUserTeamMoney(userId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getUserTeamMoney(userId);
                            }
                        }, null);
                    }
                });
    }

    @Override
    public void getUserTeamMoneyList(final String userId) {
        // The list is passed to v.onTeamMoneyList as received, with no empty check here. Like
        // getUserTeamMoney, it shows no progress. Every failure opens a dialog whose click
        // dismisses it and retries with the same userId.
        supportNetUnit = new BeanNetUnit<List<MyTeamBean>>()
                .setCall(UserCallManager.getUserTeamMoneyListCall(userId))
                .request(new NetBeanListener<List<MyTeamBean>>() {
                    @Override
                    public void onSuc(List<MyTeamBean> list) {
                        v.onTeamMoneyList(list);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getUserTeamMoneyList(userId);
                            }
                        }, null);
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getUserTeamMoneyList(userId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getUserTeamMoneyList(userId);
                            }
                        }, null);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Passes only the unit stored by the latest request. Units from earlier calls are no
        // longer referenced here.
        cancelRequest(supportNetUnit);
    }
}
