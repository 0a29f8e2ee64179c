/*
 * Loads UnrealizedHopeBean items page by page for a hopeState value, and submits two kinds of
 * post: a reply with text, picked media and extra fields, and a dynamic with share link details.
 * The paged loader keeps the current state, page counter and gathered items in fields, and moves
 * the counter only when a page arrives, so failures need no undo. All three requests are stored in
 * the one field mypublish, which each call overwrites, so cancelBiz cancels only the latest.
 * Network and system errors on the submissions, and any error while no items are held, bring up an
 * error layout whose retry repeats the call.
 */
package com.obnotor.golf.moments.presenter.impl;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.UnrealizedHopeBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.moments.MomentCallManager;
import com.obnotor.golf.moments.presenter.MyPublishPresenter;
import com.obnotor.golf.moments.view.MyPublishView;
import com.obnotor.golf.shop.bean.CollectionBean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyPublishPresenterImpl extends MyPublishPresenter<MyPublishView> {
   /**
    * Page counter whose page number is the last page loaded for currState; its getPageSize value
    * is sent as the size with each request.
    */
   private PageNBean currPage;
    /**
     * State whose pages fill datas, compared with TextUtils.equals, so a null state matches a null
     * state.
     */
    private String currState;
    /**
     * Items gathered for currState; the whole list goes to v.onLoadWishData after each page.
     */
    private List<UnrealizedHopeBean> datas = new ArrayList<>();
    /**
     * The latest request from any of the three methods; cancelBiz cancels this one only.
     */
    BeanNetUnit mypublish;

    @Override
    public void getPublish(final String hopeState) {
        // A new wish state starts again from the first page with an empty list; the same state
        // asks for the page after the last one loaded, which is added to the kept results.
        if (currPage == null || !TextUtils.equals(hopeState, currState)) {
            currPage = new PageNBean<>();
            currState = hopeState;
            datas.clear();
        }
        // The next page goes into a local rather than into currPage. With pages 1 and 2 loaded
        // this asks for 3; if that fails, currPage still says 2 and a retry asks for 3 again.
        final int pageNo = currPage.getPageNo() + 1;
        mypublish = new BeanNetUnit<>()
                .setCall(UserCallManager.getHopeListData(hopeState,pageNo,currPage.getPageSize()))
                .request(new NetBeanListener<PageNBean<UnrealizedHopeBean>>() {
                    @Override
                    public void onSuc(PageNBean<UnrealizedHopeBean> bean) {
                        // Drops a response for a state that is no longer current: if getPublish
                        // ran with another state while this request was in flight, currPage and
                        // datas now belong to that state and must not take these items.
                        if (!TextUtils.equals(hopeState, currState)) {
                            return;
                        }
                        // Commits the page number only now, for the page actually received.
                        currPage.setPageNo(pageNo);
                        datas.addAll(bean.getList());
                        v.onLoadWishData(datas);

                    }

                    @Override
                    public void onFail(String s, String s1) {
                        String errMsg = ObnoTorUtils.getErrMsg(s, s1);
                        // With nothing shown yet the error fills the screen with a retry layout;
                        // with items already shown only a toast appears, and the next call for the
                        // same state asks for the same page again.
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getPublish(hopeState);
                                }
                            });
                        }else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // Progress shows only for the first page of a state, while datas is empty.
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        // Same split as onFail: a full layout with retry when empty, a toast
                        // otherwise.
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                   getPublish(hopeState);
                                }
                            });
                        }else {
                            // The toast text comes from a string resource, since a network failure
                            // carries no server message.
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }

                    }



                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getPublish(hopeState);
                                }
                            });
                        }else {
                            v.toast(errMsg);
                        }


                    }
                });
    }

    /**
     * Submits a reply built from content, the picked LocalMedia list and the extra fields in bean,
     * and passes the returned CollectionBean to v.onPublishContent. A server failure only toasts
     * its message, while network and system errors show a layout whose retry submits the same
     * arguments again.
     */
    @Override
    public void getCommitReply(final String content, final List<LocalMedia> path, final Map<String, String> bean) {
        mypublish = new BeanNetUnit<>()
                .setCall(MomentCallManager.getReplyCall(content,path,bean))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                       v.onPublishContent(bean);
                    }

                    @Override
                    public void onFail(String s, String s1) {
                        String errMsg = ObnoTorUtils.getErrMsg(s, s1);
                        v.toast(errMsg);
                    }

                    @Override
                    public void onLoadStart() {
                        // A single submission, so progress always shows.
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
                                // Here bean is the Map argument, not the CollectionBean from
                                // onSuc, so the retry resends the original fields.
                                getCommitReply(content,path,bean);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getCommitReply(content,path,bean);
                            }
                        });
            }
        });
    }

    /**
     * Submits content with a share title, image and link plus the extra fields, and passes the
     * server's string reply to v.contentDynamic. Every failure kind shows an error layout whose
     * retry resends the same arguments.
     */
    @Override
    public void contentDynamic(final String content, final String shareUrlTitle, final String shareUrlImg, final String shareUrl, final Map<String, String> bean) {
        mypublish = new BeanNetUnit<>()
                .setCall(MomentCallManager.contentDynamic(content,shareUrlTitle,shareUrlImg,shareUrl,bean))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String s) {
                     v.contentDynamic(s);
                    }

                    @Override
                    public void onFail(String s, String s1) {
                        String errMsg = ObnoTorUtils.getErrMsg(s, s1);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                contentDynamic(content, shareUrlTitle, shareUrlImg, shareUrl, bean);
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
                                contentDynamic(content, shareUrlTitle, shareUrlImg, shareUrl, bean);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                contentDynamic(content, shareUrlTitle, shareUrlImg, shareUrl, bean);
                            }
                        });
                    }
                });
    }

    /**
     * Cancels whichever of the three requests was started last, since each overwrites mypublish.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(mypublish);
    }
}
