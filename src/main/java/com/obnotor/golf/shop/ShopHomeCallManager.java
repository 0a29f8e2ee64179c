/*
 * Builds Retrofit calls for the shop's backend requests: goods lists and details, brands,
 * comments, cart, addresses, orders, search and recommendations. Each method follows one pattern.
 * It makes a fresh ObnoTorRequestModel, puts each argument as a string under a fixed key, turns
 * that into the final request map and passes it to the matching ShopHomeService method. The
 * returned Call is only built, not sent, so the caller must execute or enqueue it, and a Call runs
 * once. Integer page arguments are converted with String.valueOf, so pageNo 3 is sent as "3".
 */
package com.obnotor.golf.shop;

import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.net.manager.HttpManager;
import com.obnotor.golf.shop.bean.ShopCarBean;

import retrofit2.Call;

public class ShopHomeCallManager {
    /**
     * No arguments are added, so the request carries only what the fresh model puts into its final
     * map.
     */
    public static Call getShopHomeCall() {
        ObnoTorRequestModel needReqParam = new ObnoTorRequestModel();
        return HttpManager.getInstance().req(ShopHomeService.class).getShopHomeData(needReqParam.getFinalRequestMap());
    }

    /**
     * Paging values arrive as strings and go out unchanged; catId is sent under cat_id.
     */
    public static Call getShopHomeGuidCall(String catId, String pageNo, String pageSize) {
        ObnoTorRequestModel needReqParam = new ObnoTorRequestModel();
        needReqParam.putMap("cat_id", catId);
        needReqParam.putMap("pageNo", pageNo);
        needReqParam.putMap("pageSize", pageSize);
        return HttpManager.getInstance().req(ShopHomeService.class).getShopGuidData(needReqParam.getFinalRequestMap());
    }

    /**
     * Takes the same five filters as getShopGeneralListCall and differs only in the endpoint it
     * calls, so a filter added to one is not added to the other.
     */
    public static Call getShopGeneralGuidCall(String catId, String cost, String brandId, String pageNo, String pageSize) {
        ObnoTorRequestModel needReqParam = new ObnoTorRequestModel();
        needReqParam.putMap("cat_id", catId);
        needReqParam.putMap("pageNo", pageNo);
        needReqParam.putMap("pageSize", pageSize);
        needReqParam.putMap("cost", cost);
        needReqParam.putMap("brand_id", brandId);
        return HttpManager.getInstance().req(ShopHomeService.class).getShopGeneralGuidData(needReqParam.getFinalRequestMap());
    }

    public static Call getShopGeneralListCall(String catId, String cost, String brandId, String pageNo, String pageSize) {
        ObnoTorRequestModel needReqParam = new ObnoTorRequestModel();
        needReqParam.putMap("cat_id", catId);
        needReqParam.putMap("pageNo", pageNo);
        needReqParam.putMap("pageSize", pageSize);
        needReqParam.putMap("cost", cost);
        needReqParam.putMap("brand_id", brandId);
        return HttpManager.getInstance().req(ShopHomeService.class).getShopGeneralListData(needReqParam.getFinalRequestMap());
    }

    /**
     * both is passed through as given; for the int page values, pageNo 1 and pageSize 20 are sent
     * as "1" and "20".
     */
    public static Call getPagedProductsByCatCall(String catId,int pageNo,int pageSize,String both) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("cat_id", catId);
        model.putMap("both",both);
        model.putMap("pageNo",String.valueOf(pageNo));
        model.putMap("pageSize",String.valueOf(pageSize));
        return HttpManager.getInstance().req(ShopHomeService.class).getProductsByCat(model.getFinalRequestMap());
    }

    /**
     * Only paging is sent; both values arrive as strings and pass unchanged.
     */
    public static Call getShopLimmitCall(String pageNo, String pageSize) {
        ObnoTorRequestModel needReqParam = new ObnoTorRequestModel();
        needReqParam.putMap("pageNo", pageNo);
        needReqParam.putMap("pageSize", pageSize);
        return HttpManager.getInstance().req(ShopHomeService.class).getShopLimmitData(needReqParam.getFinalRequestMap());
    }

    /**
     * Same paging-only parameters as getShopLimmitCall and getRecommendGoods, each going to its
     * own endpoint.
     */
    public static Call recommend(String pageNo, String pageSize) {
        ObnoTorRequestModel needReqParam = new ObnoTorRequestModel();
        needReqParam.putMap("pageNo", pageNo);
        needReqParam.putMap("pageSize", pageSize);
        return HttpManager.getInstance().req(ShopHomeService.class).recommend(needReqParam.getFinalRequestMap());
    }

    /**
     * The category goes out under catId, not the cat_id key used by the list calls, so the server
     * sees a different parameter name here.
     */
    public static Call getShopBrandCall(String catId) {
        ObnoTorRequestModel needReqParam = new ObnoTorRequestModel();
        needReqParam.putMap("catId", catId);
        return HttpManager.getInstance().req(ShopHomeService.class).getShopBrandData(needReqParam.getFinalRequestMap());
    }

    /**
     * Sends goods_id with paging values; getShopGeneralDetailCall takes the same arguments for its
     * own endpoint.
     */
    public static Call getShopDetailCall(String goods_id, int pageNo, int pageSize) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("goods_id", goods_id);
        model.putMap("pageNo",String.valueOf(pageNo));
        model.putMap("pageSize",String.valueOf(pageSize));
        return HttpManager.getInstance().req(ShopHomeService.class).getShopDetailData(model.getFinalRequestMap());
    }

    /**
     * Page number and size are read from pageNBean when the call is built, so the bean must be
     * non-null and already hold the page wanted.
     */
    public static Call getCommnetCall(String userId, String productId, String commentType, PageNBean pageNBean) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("productId", productId);
        model.putMap("userId", userId);
        model.putMap("commentType", commentType);
        model.putMap("pageNo", String.valueOf(pageNBean.getPageNo()));
        model.putMap("pageSize", String.valueOf(pageNBean.getPageSize()));
        return HttpManager.getInstance().req(ShopHomeService.class).getCommentData(model.getFinalRequestMap());
    }

    /**
     * productType is sent as given alongside the product id, with no paging.
     */
    public static Call getCommnetScoreCall(String productId, String productType) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("productId", productId);
        model.putMap("productType", productType);
        return HttpManager.getInstance().req(ShopHomeService.class).getCommentScoreData(model.getFinalRequestMap());
    }

    public static Call getShopGeneralDetailCall(String goods_id, int pageNo, int pageSize) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("goods_id", goods_id);
        model.putMap("pageNo",String.valueOf(pageNo));
        model.putMap("pageSize",String.valueOf(pageSize));
        return HttpManager.getInstance().req(ShopHomeService.class).getShopGeneralDetailData(model.getFinalRequestMap());
    }

    public static Call getShopCollectionCall(String goods_id) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("goods_id", goods_id);
        return HttpManager.getInstance().req(ShopHomeService.class).getShopCollectionData(model.getFinalRequestMap());
    }

    /**
     * goodsCartParam is a caller-built string sent as one value; this method does not inspect it.
     */
    public static Call getShopAddCarCall(String userId, String goodsCartParam) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("userId", userId);
        model.putMap("goodsCartParam", goodsCartParam);
        return HttpManager.getInstance().req(ShopHomeService.class).getShopAddCarCall(model.getFinalRequestMap());
    }

    /**
     * Like getShopHomeCall, this adds no parameters of its own.
     */
    public static Call getShopCarListCall() {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        return HttpManager.getInstance().req(ShopHomeService.class).getShopCarListData(model.getFinalRequestMap());
    }

    /**
     * Several ids, if sent, travel as one string under cart_id.
     */
    public static Call getShopCarDeleteCall(String cartids) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("cart_id", cartids);
        return HttpManager.getInstance().req(ShopHomeService.class).getShopCarDeleteData(model.getFinalRequestMap());
    }

    public static Call getShopCarUpdataNumCall(String cart_id, String product_id, String num) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("cart_id", cart_id);
        model.putMap("product_id", String.valueOf(product_id));
        model.putMap("num", num);
        return HttpManager.getInstance().req(ShopHomeService.class).getShopCarUpdataNumData(model.getFinalRequestMap());
    }

    /**
     * The argument is sent under the key ischecked, not cart_id.
     */
    public static Call getShopCarItemChoiceCall(String cart_ids) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("ischecked", cart_ids);
        return HttpManager.getInstance().req(ShopHomeService.class).getShopCarItemCheckData(model.getFinalRequestMap());
    }

    public static Call getAddressCall(String userId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("userId", userId);
        return HttpManager.getInstance().req(ShopHomeService.class).getAddressCallData(model.getFinalRequestMap());
    }

    /**
     * from and the address string are forwarded untouched; the address goes under memberAddress.
     */
    public static Call getChangeAddress(String userId, String from, String address) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("userId", userId);
        model.putMap("from", from);
        model.putMap("memberAddress", address);
        return HttpManager.getInstance().req(ShopHomeService.class).getChangeAddressCallData(model.getFinalRequestMap());
    }

    public static Call getAddressThree() {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        return HttpManager.getInstance().req(ShopHomeService.class).getAddressThreeCallData(model.getFinalRequestMap());
    }

    /**
     * 创建订单
     *
     * @param addrId       收货地址
     * @param type_id      发票id
     * @param ticket_id    优惠券id
     * @param userId       userId
     * @param jiesuanType  jiesuanType
     * @param bean         购物车商品（product_id、goods_id、num）
     * @param realMoney    realMoney
     * @param remark       remark
     * @param payTeamId    payTeamId
     * @param usePoints    usePoints
     * @return return
     */
    public static Call getGoodsInfoCall(String addrId, String type_id, String ticket_id, String userId, String jiesuanType, ShopCarBean bean,
                                        String realMoney, String remark, String payTeamId, String usePoints) {
        // product_id, goods_id and num are read from the cart bean, so bean must not be null; the
        // other nine arguments are strings sent as given.
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("addrId", addrId);
        model.putMap("type_id", type_id);
        model.putMap("ticket_id", ticket_id);
        model.putMap("userId", userId);
        model.putMap("jiesuanType", jiesuanType);
        // Whatever the bean's getters return is sent in its string form.
        model.putMap("product_id", String.valueOf(bean.getProduct_id()));
        model.putMap("goods_id", String.valueOf(bean.getGoods_id()));
        model.putMap("realMoney", realMoney);
        model.putMap("num", String.valueOf(bean.getNum()));
        model.putMap("remark", remark);
        model.putMap("payTeamId", payTeamId);
        model.putMap("usePoints", usePoints);
        return HttpManager.getInstance().req(ShopHomeService.class).getGoodsInfoData(model.getFinalRequestMap());
    }

    /**
     * As in getCommnetCall, paging comes from the PageNBean, which must be non-null.
     */
    public static Call getGoodSearchCall(String goodsName, PageNBean pageBean) {
        ObnoTorRequestModel needReqParam = new ObnoTorRequestModel();
        needReqParam.putMap("goodsName", goodsName);
        needReqParam.putMap("pageNo", String.valueOf(pageBean.getPageNo()));
        needReqParam.putMap("pageSize", String.valueOf(pageBean.getPageSize()));
        return HttpManager.getInstance().req(ShopHomeService.class).getGoodsShopHomeSearchData(needReqParam.getFinalRequestMap());
    }

    public static Call getShopIndex() {
        ObnoTorRequestModel needReqParam = new ObnoTorRequestModel();
        // Paging is fixed at page 1 with 10 items, so this call always fetches only the first
        // page.
        needReqParam.putMap("pageNo", "1");
        needReqParam.putMap("pageSize", "10");
        return HttpManager.getInstance().req(ShopHomeService.class).getShopIndex(needReqParam.getFinalRequestMap());
    }

    public static Call getShopZoneList(String id) {
        ObnoTorRequestModel needReqParam = new ObnoTorRequestModel();
        // The id goes out as subjectId.
        needReqParam.putMap("subjectId", id);
        return HttpManager.getInstance().req(ShopHomeService.class).getShopZoneList(needReqParam.getFinalRequestMap());
    }

    /**
     * Same paging pair as recommend, but sent to a separate endpoint method.
     */
    public static Call getRecommendGoods(String pageNo, String pageSize) {
        ObnoTorRequestModel needReqParam = new ObnoTorRequestModel();
        needReqParam.putMap("pageNo", pageNo);
        needReqParam.putMap("pageSize", pageSize);
        return HttpManager.getInstance().req(ShopHomeService.class).getRecommendGoods(needReqParam.getFinalRequestMap());
    }
}
