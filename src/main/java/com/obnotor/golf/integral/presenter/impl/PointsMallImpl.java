/*
 * Requests one page of points-mall goods by page number and type and forwards it to a list view.
 * Errors are reported as toasts, and every request ends with hideProgress and onLoadFinished.
 */
package com.obnotor.golf.integral.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.integral.PointsMallManager;
import com.obnotor.golf.integral.bean.PointsMallBean;
import com.obnotor.golf.integral.presenter.presenter.PointsMallPresenter;
import com.obnotor.golf.integral.presenter.view.PointsMallView;

public class PointsMallImpl extends PointsMallPresenter<PointsMallView> {

	BeanNetUnit beanNetUnit = new BeanNetUnit();

	@Override
	public void goodsList(final int pageNo, String type) {
		beanNetUnit = new BeanNetUnit<PointsMallBean>()
				.setCall(PointsMallManager.goodsList(pageNo + "", type))
				.request(new NetBeanListener<PointsMallBean>() {
					@Override
					public void onLoadStart() {
						v.showProgress();
					}

					@Override
					public void onSuc(PointsMallBean bean) {
						if (bean != null) {
							// Page 1 is always delivered, even when empty, so the list can be
							// replaced; later pages with an empty result list only show a
							// no-more-data toast.
							if (pageNo == 1) {
								v.goodsList(bean);
							} else {
								if (bean.getGoodsList().getResultList().size() == 0) {
									v.toast("暂无更多数据");
								} else {
									v.goodsList(bean);
								}

							}
						}
					}

					@Override
					public void onFail(String code, String msg) {
						v.toast(msg);
					}

					@Override
					public void onSysErr(int code, String msg) {
						v.toast(msg);
					}

					@Override
					public void onNetErr() {
						v.toast("网络异常，请检查网络");
					}

					@Override
					public void onLoadFinished() {
						v.hideProgress();
						// Signals the list view to stop its loading state after success or any
						// error.
						v.onLoadFinished();
					}
				});
	}

	@Override
	public void cancelBiz() {
		this.cancelRequest(beanNetUnit);
	}

}
