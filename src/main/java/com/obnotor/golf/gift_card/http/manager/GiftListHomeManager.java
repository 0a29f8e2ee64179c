/*
 * Each static method puts its arguments into a request model and returns a Retrofit Call from the
 * GiftListHomeService proxy without starting it. The presenters in this package start the returned
 * call by passing it to BeanNetUnit.
 */
package com.obnotor.golf.gift_card.http.manager;

import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.net.manager.HttpManager;
import com.obnotor.golf.gift_card.http.service.GiftListHomeService;

import retrofit2.Call;

/**
 * Builds the Retrofit calls for the gift card endpoints. Each call fills a ObnoTorRequestModel and
 * sends its final request map. Every value is sent as a string.
 */
public class GiftListHomeManager {

    public static Call giftCardTemplateList(int currPage) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // The page number becomes a string by concatenation. The page size is fixed at 10, so each
        // request asks for at most ten templates.
        model.putMap("pageNo", currPage + "");
        model.putMap("pageSize", "10");
        return HttpManager.getInstance().req(GiftListHomeService.class).giftCardTemplateList(model.getFinalRequestMap());
    }

    public static Call giftCardTemplateDetail(String id) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("giftCardTemplateId", id);
        return HttpManager.getInstance().req(GiftListHomeService.class).giftCardTemplateDetail(model.getFinalRequestMap());
    }

    public static Call orderSubmit(String giftCardTemplateId, String giftCardCoverId, String num, String type, String realMoney, String payTeamId, String addrId, String blessingLanguage) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // The order fields are put in as given, with no checks or conversion here, so the caller
        // must format the number and money values.
        model.putMap("giftCardTemplateId", giftCardTemplateId);
        model.putMap("giftCardCoverId", giftCardCoverId);
        model.putMap("num", num);
        model.putMap("blessingLanguage", blessingLanguage);
        model.putMap("type", type);
        model.putMap("realMoney", realMoney);
        model.putMap("payTeamId", payTeamId);
        model.putMap("addrId", addrId);
        return HttpManager.getInstance().req(GiftListHomeService.class).orderSubmit(model.getFinalRequestMap());
    }

    public static Call defaultAddress() {
        // No fields are put, so the call sends only what getFinalRequestMap produces from an empty
        // model.
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        return HttpManager.getInstance().req(GiftListHomeService.class).defaultAddress(model.getFinalRequestMap());
    }

    public static Call shareRecord(String id, String blessingLanguage, String remark) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("id", id);
        model.putMap("blessingLanguage", blessingLanguage);
        model.putMap("remark", remark);
        return HttpManager.getInstance().req(GiftListHomeService.class).shareRecord(model.getFinalRequestMap());
    }

    public static Call takeOver(String orderId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // Sends the order id as the only field.
        model.putMap("orderId", orderId);
        return HttpManager.getInstance().req(GiftListHomeService.class).takeOver(model.getFinalRequestMap());
    }
}
