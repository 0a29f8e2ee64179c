/*
 * Builds the points-mall requests. Each method puts its parameters into an ObnoTorRequestModel and
 * sends the final map through the PointsMallService call it gets from HttpManager.
 */
package com.obnotor.golf.integral;

import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.net.manager.HttpManager;

import retrofit2.Call;

public class PointsMallManager {
    /**
     * 商品列表
     */
    public static Call goodsList(String pageNo, String category) {
        ObnoTorRequestModel rq = new ObnoTorRequestModel();
        // The list request always asks for points goods in pages of ten, so pageNo counts pages of
        // ten items.
        rq.putMap("pointsGoods", "1");
        rq.putMap("catId", category);
        rq.putMap("pageNo", pageNo);
        rq.putMap("pageSize", "10");
        return HttpManager.getInstance()
                .req(PointsMallService.class)
                .goodsList(rq.getFinalRequestMap());
    }
    /**
     * 商品详情
     */
    public static Call goodsDetail(String id) {
        ObnoTorRequestModel rq = new ObnoTorRequestModel();
        rq.putMap("goodsId", id);
        return HttpManager.getInstance()
                .req(PointsMallService.class)
                .goodsDetail(rq.getFinalRequestMap());
    }
}
