/*
 * Abstract contract for an order-confirmation screen: subclasses fetch user info, team money
 * totals and lists for a user id, and product detail by id. They also fetch the confirmation data,
 * built from goods, quantity, SKU, address, coupon, freight, share and cart values plus a
 * ShopCarBean.
 */
package com.obnotor.golf.shop.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.shop.bean.ShopCarBean;

public abstract class GoodsInfoPresenter<V extends IBaseView> extends
		BasePresenter<V> {
	public abstract void getUserInfo();


	/**
	 * 确认订单接口
	 */
	public abstract void getGoodsInfoData(final String goodsId, String quantity, String item_id, String skuId,
			String addressId, ShopCarBean shopCarBean, final String couponId, final String freightType,String shareId,String cart);

	/**
	 * 获取队员赚钱
	 */
	public abstract void getUserTeamMoney(String userId);
	/**
	 * 获取队员赚钱列表
	 */
	public abstract void getUserTeamMoneyList(String userId);

	/**
	 * 获取商品详情的页面
	 */
	public abstract void detail(String id);

}
