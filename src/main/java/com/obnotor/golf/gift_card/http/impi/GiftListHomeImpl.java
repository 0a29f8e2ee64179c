/*
 * Loads gift card templates page by page, adds each page's items to datas and hands the whole list
 * to the view after every page. The first call must pass reload=true, because currPage is created
 * only on that path. The page number is raised before each request and lowered again if that
 * request fails, so the next call asks for the same page again.
 */
package com.obnotor.golf.gift_card.http.impi;

import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.gift_card.bean.GiftListHomeBean;
import com.obnotor.golf.gift_card.http.manager.GiftListHomeManager;
import com.obnotor.golf.gift_card.http.presenter.GiftListHomePresenter;
import com.obnotor.golf.gift_card.http.view.GiftListHomeView;

import java.util.ArrayList;
import java.util.List;

public class GiftListHomeImpl extends GiftListHomePresenter<GiftListHomeView> {
    private BeanNetUnit userInfoUtil;
    private PageBean currPage;
    /**
     * One list shared across pages. The same instance is passed to the view after every page, so
     * the view sees every item loaded so far.
     */
    private List<GiftListHomeBean> datas = new ArrayList<>();

    @Override
    public void giftCardTemplateList(boolean reload) {
        if (reload) {
            datas.clear();
            currPage = new PageBean();
        }
        // The number is raised before the request, so the value sent is the page being fetched.
        // onSuc treats page 1 as the first page.
        currPage.setPageNo(currPage.getPageNo() + 1);
        // Keeps a reference to this request's PageBean, so a rollback on failure changes the
        // object that was used even if a reload has since replaced currPage.
        final PageBean page = currPage;
        userInfoUtil = new BeanNetUnit<PageNBean<GiftListHomeBean>>().setCall(GiftListHomeManager.giftCardTemplateList(currPage.getPageNo())).request(new NetBeanListener<PageNBean<GiftListHomeBean>>() {
            @Override
            public void onSuc(PageNBean o) {
                PageNBean<GiftListHomeBean> bean = o;
                // An empty page past page 1 tells the view everything is loaded. An empty page 1
                // clears datas, so the view receives an empty list. In both cases
                // v.giftCardTemplateList is still called.
                if (bean.getList().size() == 0) {
                    if (currPage.getPageNo() != 1) {
                        v.onLoadAll();
                    } else {
                        datas.clear();
                    }
                } else {
                    datas.addAll(bean.getList());
                }
                v.giftCardTemplateList(datas);
            }

            @Override
            public void onLoadStart() {
                v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
                // Besides hiding progress, this tells the view separately that the load ended.
                v.onLoadFinished();
            }

            @Override
            public void onSysErr(int code, String msg) {
                // Undoes the earlier increment, so the next call without reload asks for the same
                // page. For example, if page 3 fails the count drops back to 2, and the next call
                // requests 3 again.
                page.setPageNo(page.getPageNo() - 1);
            }

            @Override
            public void onFail(String code, String msg) {
                page.setPageNo(page.getPageNo() - 1);
            }

            @Override
            public void onNetErr() {
                page.setPageNo(page.getPageNo() - 1);
            }
        });

    }

    @Override
    public void cancelBiz() {
        cancelRequest(userInfoUtil);
    }
}
