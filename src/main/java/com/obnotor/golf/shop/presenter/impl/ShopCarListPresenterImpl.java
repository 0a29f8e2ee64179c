/*
 * Drives the shopping cart screen: loading the cart list, deleting an item by cart_id, changing an
 * item's quantity, and a request built by getShopAddCarCall whose result goes to onShopChecked.
 * Each request method builds a BeanNetUnit and stores it in shopcarUnit, so cancelBiz cancels only
 * the request started last. Results go to a matching view callback; errors show either a dialog or
 * a full layout, and retrying repeats the call with the same arguments. The list load also steps a
 * PageBean counter up before sending and back down on failure.
 */
package com.obnotor.golf.shop.presenter.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.shop.ShopHomeCallManager;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.shop.bean.ShopCarRes;
import com.obnotor.golf.shop.presenter.ShopCarListPresenter;
import com.obnotor.golf.shop.view.ShopCarListView;

public class ShopCarListPresenterImpl extends ShopCarListPresenter<ShopCarListView> {

    private BeanNetUnit shopcarUnit;
    /**
     * Created only when getShopCarListData is called with isRefresh true, so that must be the
     * first call.
     */
    PageBean currPage;

    @Override
    public void getShopCarListData(final Boolean isRefresh) {
        // isRefresh is a Boolean, so null throws NullPointerException on unboxing.
        if (isRefresh) {
            currPage = new PageBean<>();
        }
        // For example, with pageNo at 1 this becomes 2, and each failure callback returns it to 1,
        // so a retry lands on 2 again.
        currPage.setPageNo(currPage.getPageNo() + 1);
        shopcarUnit = new BeanNetUnit<ShopCarRes>().setCall(ShopHomeCallManager.getShopCarListCall())
                .request(new NetBeanListener<ShopCarRes>() {
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        // onLoadFinished here only hides progress; the view's own onLoadFinished
                        // is not called for any cart request.
                        v.hideProgress();
                    }

                    @Override
                    public void onSuc(ShopCarRes data) {
                        // The view receives the cart's item list as returned; nothing is stored in
                        // this presenter.
                        v.onShopCarList(data.getItemList());
                    }

                    @Override
                    public void onNetErr() {
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        // The dialog's retry button dismisses it first, then reloads with the same
                        // isRefresh, so a refresh retry starts from a new PageBean.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getShopCarListData(isRefresh);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String err) {
                        // Rolls the page counter back just as onNetErr does, then shows the
                        // message from ObnoTorUtils.getErrMsg in a dialog with a retry button.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(code, err);
                        v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getShopCarListData(isRefresh);
                            }
                        }, null);
                    }

                    @Override
                    public void onFail(String code, String err) {
                        // Handled like onSysErr: the counter is rolled back, the message is
                        // mapped, and a retry dialog is shown.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(code, err);
                        v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getShopCarListData(isRefresh);
                            }
                        }, null);
                    }
                });


    }


    @Override
    public void getShopCarDeleteData(final String cart_id) {
        // Uses the same shopcarUnit field, so starting a delete while the list is loading replaces
        // the unit that cancelBiz would cancel.
        shopcarUnit = new BeanNetUnit<CollectionBean>().setCall(ShopHomeCallManager.getShopCarDeleteCall(cart_id))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onSuc(CollectionBean data) {
                        v.onShopDelete(data);
                    }

                    @Override
                    public void onNetErr() {
                        // Delete errors use full layouts rather than the dialogs the list load
                        // uses; retry deletes the same cart_id again.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getShopCarDeleteData(cart_id);
                            }
                        });


                    }

                    @Override
                    public void onSysErr(int code, String err) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, err);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getShopCarDeleteData(cart_id);
                            }
                        });

                    }

                    @Override
                    public void onFail(String code, String err) {
                        // The message is mapped with ObnoTorUtils.getErrMsg from the String code
                        // and raw text before the layout shows it.
                        String errMsg = ObnoTorUtils.getErrMsg(code, err);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getShopCarDeleteData(cart_id);
                            }
                        });
                    }
                });
    }

    @Override
    public void getShopCarUpdateNumberData(final String cart_id, final String number, final String product_id) {
        // The argument order differs from this method's signature: the call takes cart_id, then
        // product_id, then number.
        shopcarUnit = new BeanNetUnit<CollectionBean>().setCall(ShopHomeCallManager.getShopCarUpdataNumCall(cart_id, product_id, number))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onSuc(CollectionBean data) {
                        // The server's CollectionBean reply is passed to the view as received.
                        v.onShopUpdataNumber(data);
                    }

                    @Override
                    public void onNetErr() {
                        // Network and system errors offer a retry dialog that sends the same
                        // quantity again.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                getShopCarUpdateNumberData(cart_id, number, product_id);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String err) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, err);
                        v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                getShopCarUpdateNumberData(cart_id, number, product_id);
                            }
                        }, null);
                    }

                    // A failure reply only shows a toast; no retry is offered and the view gets no
                    // onShopUpdataNumber call.
                    @Override
                    public void onFail(String code, String err) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, err);
                        v.toast(errMsg);
                    }
                });
    }

    @Override
    public void getShopCarItemCheckedStateData(final String user_id, final String goodsCartParam) {
        // The request is built by getShopAddCarCall from user_id and goodsCartParam, and its
        // result goes to onShopChecked.
        shopcarUnit = new BeanNetUnit<CollectionBean>().setCall(ShopHomeCallManager.getShopAddCarCall(user_id, goodsCartParam))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onSuc(CollectionBean data) {
                        v.onShopChecked(data);
                    }

                    @Override
                    public void onNetErr() {
                        // Errors show full layouts whose retry sends the same user_id and
                        // goodsCartParam again.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getShopCarItemCheckedStateData(user_id, goodsCartParam);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String err) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, err);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getShopCarItemCheckedStateData(user_id, goodsCartParam);
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String err) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, err);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getShopCarItemCheckedStateData(user_id, goodsCartParam);
                            }
                        });
                    }
                });
    }


    @Override
    public void cancelBiz() {
        // Each request method overwrites shopcarUnit, so only the request started most recently is
        // cancelled.
        cancelRequest(shopcarUnit);
    }
}
