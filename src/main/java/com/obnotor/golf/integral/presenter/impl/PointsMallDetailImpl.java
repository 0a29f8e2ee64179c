/*
 * Loads a points-mall item's details and sends a collect toggle request for it, passing results
 * and errors to the attached view v. goodsDetail must succeed before getShopCollectionData does
 * anything, because the toggle reads the current collect flag from the stored detail. Both methods
 * share one BeanNetUnit field, so cancelBiz cancels whichever request was started last. Every
 * failure shows a dialog whose retry button dismisses it and repeats the same call with the same
 * id.
 */
package com.obnotor.golf.integral.presenter.impl;

import android.content.DialogInterface;

import com.alibaba.fastjson.JSON;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.integral.PointsMallManager;
import com.obnotor.golf.integral.bean.PointsMallDetailsBean;
import com.obnotor.golf.integral.presenter.presenter.PointsMallDetailPresenter;
import com.obnotor.golf.integral.presenter.view.PointsMallDetailView;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.shop.bean.CollectionBean;

public class PointsMallDetailImpl extends PointsMallDetailPresenter<PointsMallDetailView> {

	/**
	 * Replaced on every request; an earlier request that is still running can no longer be reached
	 * from cancelBiz.
	 */
	BeanNetUnit beanNetUnit = new BeanNetUnit();

	/**
	 * Set only by a successful, non-null detail load. getShopCollectionData does nothing until
	 * the detail has loaded.
	 */
	PointsMallDetailsBean shopDetailBean;

	@Override
	public void goodsDetail(final String goods_id) {
		beanNetUnit = new BeanNetUnit<PointsMallDetailsBean>()
				.setCall(PointsMallManager.goodsDetail(goods_id))
				.request(new NetBeanListener<PointsMallDetailsBean>() {
					@Override
					public void onLoadStart() {
						v.showProgress();
					}

					@Override
					public void onSuc(PointsMallDetailsBean bean) {
						// A null body leaves the view untouched and keeps any previously stored
						// detail.
						if (bean != null) {
							v.goodsDetail(bean);
							shopDetailBean = bean;
						}
					}

					@Override
					public void onFail(String code, String msg) {
						v.dialogShowSystemError(
								ObnoTorUtils.getErrMsg(code, msg),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
										// Retry re-enters goodsDetail with the captured id, which
										// creates a new request and a new dialog chain if it fails
										// again.
										goodsDetail(goods_id);
									}
								}, null);
					}

					@Override
					public void onSysErr(int code, String msg) {
						v.dialogShowSystemError(
								ObnoTorUtils.getErrMsg(code, msg),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
										goodsDetail(goods_id);
									}
								}, null);
					}

					@Override
					public void onNetErr() {
						v.dialogShowNetError(
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
										goodsDetail(goods_id);
									}
								}, null);
					}

					@Override
					public void onLoadFinished() {
						v.hideProgress();

					}
				});
	}

	@Override
	public void getShopCollectionData(final String goodsid) {
		if (StringUtil.isEmpty(goodsid) || shopDetailBean == null) {
			return;
		}
		// Flag sent to the server: "0" when the loaded detail says the item is collected, "-1"
		// otherwise; for example, is_collect true sends "0". The stored detail is not updated here
		// after the toggle, so repeated calls send the same flag until goodsDetail reloads it.
		String isCollect = "-1";
		if (shopDetailBean.isIs_collect()) {
			isCollect = "0";
		} else {
			isCollect = "-1";
		}
		// Final copy so the anonymous listener can read the flag.
		final String isc = isCollect;
		beanNetUnit = new BeanNetUnit<String>()
				.setCall(
						UserCallManager.getCollectCall(goodsid,
								"7", isCollect))
				.request(new NetBeanListener<String>() {

					@Override
					public void onSuc(String bean) {
						CollectionBean cBean = new CollectionBean();
						cBean.setMessage(bean);
						cBean.setMes(isc);
						// The view receives the response string parsed by fastjson into a
						// CollectionBean.
						CollectionBean collectionBean = JSON.parseObject(bean,
								CollectionBean.class);
						v.onShopCollection(collectionBean);
					}

					@Override
					public void onFail(String p0, String p1) {
						v.dialogShowSystemError(
								ObnoTorUtils.getErrMsg(p0, p1),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
										getShopCollectionData(goodsid);
									}
								}, null);
					}

					@Override
					public void onSysErr(int p0, String p1) {
						v.dialogShowSystemError(
								ObnoTorUtils.getErrMsg(p0, p1),
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
										getShopCollectionData(goodsid);
									}
								}, null);
					}

					@Override
					public void onNetErr() {
						v.dialogShowNetError(
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
										getShopCollectionData(goodsid);
									}
								}, null);
					}

					@Override
					public void onLoadStart() {
						v.showProgress();
					}

					@Override
					public void onLoadFinished() {
						v.hideProgress();
					}
				});

	}

	@Override
	public void cancelBiz() {
		// Delegates to the base presenter with the most recent unit.
		this.cancelRequest(beanNetUnit);
	}

}
