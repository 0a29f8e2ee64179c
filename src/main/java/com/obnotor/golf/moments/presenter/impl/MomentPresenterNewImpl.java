/*
 * Loads two paged lists from the server, moments for a searchType and a friend contact list, and
 * sends a friend delete request, passing each result and each error to v. Each paged loader keeps
 * its own page counter and gathered list in fields: a refresh call replaces the counter and
 * empties the list, and a load-more call keeps both and appends the next page. Every request is
 * built with BeanNetUnit and stored in the one field momentListUnit, which each method overwrites,
 * so cancelBiz cancels only the request started most recently. Failures step the page counter back
 * and open a dialog whose button repeats the same call with the same arguments.
 */
package com.obnotor.golf.moments.presenter.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.moments.MomentCallManager;
import com.obnotor.golf.moments.bean.FriendHomeListBean;
import com.obnotor.golf.moments.bean.MomentsNewBean;
import com.obnotor.golf.moments.presenter.MomentNewPresenter;
import com.obnotor.golf.moments.view.MomentsNewView;

import java.util.ArrayList;
import java.util.List;

public class MomentPresenterNewImpl extends MomentNewPresenter<MomentsNewView> {
    /**
     * Page counter for the moment list. It is replaced on refresh or while still null, and its
     * page number decides both the first-page case and the end-of-list check in the listener.
     */
    private PageBean currPage;
    /**
     * Holds the request built last by any of the three request methods; cancelBiz hands this one
     * to cancelRequest.
     */
    private BeanNetUnit momentListUnit;
    /**
     * Moments gathered over every page loaded since the last reset. The same list instance goes to
     * v.onMomentData after each success and grows by each non-empty page.
     */
    List<MomentsNewBean> mDatas = new ArrayList<>();

    /**
     * Page counter for the contact list. It is created with the field, so it is never null in the
     * shown code and only isRefresh true resets it.
     */
    PageBean friendBean = new PageBean();
    /**
     * Friends gathered over every contact page loaded since the last reset, handed whole to
     * v.contactList after each success.
     */
    List<FriendHomeListBean> friendListBeans = new ArrayList<>();
    /**
     * Requests the next page of moments for searchType and merges it into mDatas. The retry
     * handlers call back with the original isRefresh, so a failed refresh retries from a fresh
     * counter and an empty list.
     */
    @Override
    public void getMomentList(final boolean isRefresh,final int searchType) {
        if (isRefresh || currPage == null) {
            currPage = new PageBean<>();

            mDatas.clear();
            v.onReload();//上拉加载模式重置
        }
        // The page advances before every request. A failed request or an empty first page steps
        // it back, so a retry with isRefresh false asks for the same page again.
        currPage.setPageNo(currPage.getPageNo() + 1);
        // The call is built after the increment, so the server is asked for the new page number.
        momentListUnit = new BeanNetUnit<>()
                .setCall(MomentCallManager.getMomentListCallLiet( searchType, currPage))
                .request(new NetBeanListener<PageBean<MomentsNewBean>>() {
                    @Override
                    public void onSuc(PageBean<MomentsNewBean> bean) {
                        // A null list leaves mDatas as it was, and v.onMomentData below still
                        // receives the items already held.
                        if (bean.getList() != null) {
                            if (bean.getList().size() == 0) {
                                // An empty page after page 1 means the list has run out. An empty
                                // page 1 means there are no moments: the counter steps back so the
                                // empty layout's retry asks for page 1 again, and any held items
                                // are cleared.
                                if (currPage.getPageNo() != 1) {
                                    v.onLoadAll();
                                }else{
                                    currPage.setPageNo(currPage.getPageNo() - 1);
                                    v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                        @Override
                                        public void onRetry() {
                                            getMomentList(isRefresh, searchType);
                                        }
                                    });
                                    mDatas.clear();
                                }
                            }else {
                                mDatas.addAll(bean.getList());
                            }
                        }
                        v.onMomentData(mDatas);
                        // A load-more call reaches the end once the page just loaded is at or past
                        // totalPage: with totalPage 3, the third load leaves pageNo at 3 and calls
                        // onLoadAll. A refresh skips this check and calls onReload, even when its
                        // first page is also the last.
                        if (!isRefresh) {
                            if (currPage.getPageNo() >= bean.getTotalPage()) {
                                v.onLoadAll();
                            }
                        } else{
                            v.onReload();
                        }
                    }

                    @Override
                    public void onFail(String s, String s1) {
                        // Undoes the increment made before the request. With page 4 failing, the
                        // counter drops back to 3 and the dialog's retry raises it to 4 again.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(s, s1);
                        v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                                getMomentList(isRefresh, searchType);
                            }
                        },null);
                    }

                    @Override
                    public void onLoadStart() {
                        // Progress shows for a refresh or while nothing is loaded yet; a load-more
                        // call on a non-empty list shows none.
                        if (CollectionUtil.isEmpty(mDatas) || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        // hideProgress runs unconditionally, whether or not onLoadStart showed
                        // progress.
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        // Same step back as onFail, so the network-error dialog's retry asks for
                        // the page that failed.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                                getMomentList(isRefresh, searchType);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // Same step back as onFail, for an error code reported by the server.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                                getMomentList(isRefresh, searchType);
                            }
                        },null);
                    }
                });
    }

    /**
     * Same paging scheme as getMomentList, with friendBean as the counter and friendListBeans as
     * the gathered list, delivered through v.contactList.
     */
    @Override
    public void contactList(final boolean isRefresh) {
        if (isRefresh || friendBean == null) {
            friendBean = new PageBean<>();
            friendListBeans.clear();
            v.onReload();//上拉加载模式重置
        }
        friendBean.setPageNo(friendBean.getPageNo() + 1);
        // Overwrites momentListUnit, so once a contact load starts, cancelBiz reaches it rather
        // than any earlier moment request.
        momentListUnit = new BeanNetUnit<>()
                .setCall(MomentCallManager.contactList(friendBean))
                .request(new NetBeanListener<PageBean<FriendHomeListBean>>() {
                    @Override
                    public void onSuc(PageBean<FriendHomeListBean> bean) {
                        if (bean.getList() != null) {
                            if (bean.getList().size() == 0) {
                                // An empty page after page 1 ends the list; an empty page 1 steps
                                // the counter back for the empty layout's retry and clears the
                                // list.
                                if (friendBean.getPageNo() != 1) {
                                    v.onLoadAll();
                                }else{
                                    friendBean.setPageNo(friendBean.getPageNo() - 1);
                                    v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                        @Override
                                        public void onRetry() {
                                            contactList(isRefresh);
                                        }
                                    });
                                    friendListBeans.clear();
                                }
                            }else {
                                friendListBeans.addAll(bean.getList());
                            }
                        }
                        v.contactList(friendListBeans);
                        // Same end check as the moment list: with totalPage 2, the second
                        // load-more leaves pageNo at 2 and calls onLoadAll.
                        if (!isRefresh) {
                            if (friendBean.getPageNo() >= bean.getTotalPage()) {
                                v.onLoadAll();
                            }
                        } else{
                            v.onReload();
                        }
                    }

                    @Override
                    public void onFail(String s, String s1) {
                        // Undoes the increment so the retry asks for the same page.
                        friendBean.setPageNo(friendBean.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(s, s1);
                        v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                                contactList(isRefresh);
                            }
                        },null);
                    }

                    @Override
                    public void onLoadStart() {
                        // Shows progress for a refresh or an empty list only.
                        if (CollectionUtil.isEmpty(friendListBeans) || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        friendBean.setPageNo(friendBean.getPageNo() - 1);
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                                contactList(isRefresh);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        friendBean.setPageNo(friendBean.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                                contactList(isRefresh);
                            }
                        },null);
                    }
                });
    }

    /**
     * Cancels only the request last stored in momentListUnit; an earlier request from another
     * method of this class is no longer held there.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(momentListUnit);
    }

    /**
     * Sends a delete request for the friend with this id and calls v.friendDelete on success. It
     * has no paging, so a failure leaves no counter to undo, and each error dialog's retry sends
     * the same id again.
     */
    @Override
    public void friendDelete(final String id) {
        momentListUnit = new BeanNetUnit<>()
                .setCall(MomentCallManager.friendDelete(id))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String s) {
                        v.friendDelete();
                    }

                    @Override
                    public void onFail(String s, String s1) {
                        String errMsg = ObnoTorUtils.getErrMsg(s, s1);
                        v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                                friendDelete(id);
                            }
                        },null);
                    }

                    @Override
                    public void onLoadStart() {
                        // A single action, so progress always shows, unlike the paged loaders.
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
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                                friendDelete(id);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                                friendDelete(id);
                            }
                        },null);
                    }
                });
    }

}
