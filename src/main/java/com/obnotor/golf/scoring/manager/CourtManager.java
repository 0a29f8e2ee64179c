/*
 * Static request builders for the court and match endpoints. Each call turns its typed arguments
 * into a keyed string map, gets the CourtService proxy from the HttpManager singleton and returns
 * that endpoint's Call. No state is kept between calls, so the methods can be used in any order.
 * Overloads hit the same endpoint and differ only in which keys they add: keys they don't take are
 * left out of the map rather than sent empty.
 */
package com.obnotor.golf.scoring.manager;

import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.net.manager.HttpManager;
import com.obnotor.golf.scoring.service.CourtService;

import retrofit2.Call;

/**
 * Each method builds a fresh ObnoTorRequestModel, puts its arguments in as string fields and passes
 * getFinalRequestMap() to the CourtService method of the same name. The key strings are what go
 * over the wire, so parameters can be renamed but keys cannot. The returned Call is not started
 * here; the caller must enqueue or execute it, and a Retrofit Call runs only once.
 */
public class CourtManager {
    public static Call getSite(String type) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("type", type);
        return HttpManager.getInstance().req(CourtService.class).getSite(model.getFinalRequestMap());
    }

    public static Call getMatchGameList(String matchId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("matchId", matchId);
        return HttpManager.getInstance().req(CourtService.class).getMatchGameList(model.getFinalRequestMap());
    }

    /**
     * Sends matchId and billId together, and no overload here sends either one alone.
     */
    public static Call getMatchBillTotal(String matchId, String billId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("matchId", matchId);
        model.putMap("billId", billId);
        return HttpManager.getInstance().req(CourtService.class).getMatchBillTotal(model.getFinalRequestMap());
    }

    /**
     * Thirteen strings go out in one map, each under a key equal to its parameter name. The
     * amounts are passed exactly as the caller formatted them, and no parsing, rounding or summing
     * is done here.
     */
    public static Call myPersonBillDetail(String matchId, String billId, String billMoney, String personMoney,
                                          String weMoney, String playMoney, String eatMoney, String outMoney,
                                          String tip, String billPlayerId, String golfersId, String headPortraitUrl, String realname) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("matchId", matchId);
        model.putMap("billId", billId);

        model.putMap("billMoney", billMoney);
        model.putMap("personMoney", personMoney);
        model.putMap("weMoney", weMoney);
        model.putMap("playMoney", playMoney);
        model.putMap("eatMoney", eatMoney);
        model.putMap("outMoney", outMoney);
        model.putMap("tip", tip);
        model.putMap("billPlayerId", billPlayerId);
        model.putMap("golfersId", golfersId);
        model.putMap("headPortraitUrl", headPortraitUrl);
        model.putMap("realname", realname);

        return HttpManager.getInstance().req(CourtService.class).myPersonBillDetail(model.getFinalRequestMap());
    }

    /**
     * personBillVOListStr is a string the caller has already serialized. It is placed in the map
     * unchanged under a key of the same name.
     */
    public static Call updateBill(String matchId, String personBillVOListStr) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("matchId", matchId);
        model.putMap("personBillVOListStr", personBillVOListStr);
        return HttpManager.getInstance().req(CourtService.class).updateBill(model.getFinalRequestMap());
    }

    /**
     * This form adds refId to the request. The two-argument overload below leaves the refId key
     * out altogether, so an absent refId and an empty one are not the same request.
     */
    public static Call getGameResultByHole(String matchId, String holeId, String refId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("matchId", matchId);
        model.putMap("holeId", holeId);
        model.putMap("refId", refId);
        return HttpManager.getInstance().req(CourtService.class).getGameResultByHole(model.getFinalRequestMap());
    }

    public static Call getGameResultByHole(String matchId, String holeId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("matchId", matchId);
        model.putMap("holeId", holeId);
        return HttpManager.getInstance().req(CourtService.class).getGameResultByHole(model.getFinalRequestMap());
    }

    /**
     * Unlike its neighbours, the wire key here is result rather than the parameter name. The
     * string is forwarded unchanged.
     */
    public static Call updateGameResult(String resultBoListStr) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("result", resultBoListStr);
        return HttpManager.getInstance().req(CourtService.class).updateGameResult(model.getFinalRequestMap());
    }

    public static Call getChangeHolePlay(String matchId, String holeListStr) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("matchId", matchId);
        model.putMap("holeListStr", holeListStr);
        return HttpManager.getInstance().req(CourtService.class).getChangeHolePlay(model.getFinalRequestMap());
    }

    public static Call getDeleteGame(String matchId, String refId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("matchId", matchId);
        model.putMap("refId", refId);
        return HttpManager.getInstance().req(CourtService.class).getDeleteGame(model.getFinalRequestMap());
    }

    /**
     * The one-argument form sends only matchId. The overload below adds refId for the same
     * getGameResult endpoint.
     */
    public static Call getGameResult(String matchId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("matchId", matchId);
        return HttpManager.getInstance().req(CourtService.class).getGameResult(model.getFinalRequestMap());
    }

    public static Call getGameResult(String matchId, String refId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("matchId", matchId);
        model.putMap("refId", refId);
        return HttpManager.getInstance().req(CourtService.class).getGameResult(model.getFinalRequestMap());
    }

    /**
     * Takes juan and juanRefId as a pair, and no overload here sends one without the other.
     */
    public static Call getChangeJuan(String matchId, String juan, String juanRefId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("juan", juan);
        model.putMap("matchId", matchId);
        model.putMap("juanRefId", juanRefId);

        return HttpManager.getInstance().req(CourtService.class).getChangeJuan(model.getFinalRequestMap());
    }

    /**
     * pageNo becomes text by string concatenation, so 3 becomes "3". pageSize is fixed at "10", so
     * page 3 would cover items 21 to 30 if pages count from 1. No lower bound is checked, so 0 or
     * a negative page goes out as given.
     */
    public static Call getForConceal(int pageNo) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("pageNo", pageNo + "");
        model.putMap("pageSize", "10");
        return HttpManager.getInstance().req(CourtService.class).getForConceal(model.getFinalRequestMap());
    }

    /**
     * Uses the same paging as getForConceal, with pageNo as text and a fixed pageSize of "10",
     * plus a type value.
     */
    public static Call getJoin(String type, int pageNo) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("type", type);
        model.putMap("pageNo", pageNo + "");
        model.putMap("pageSize", "10");
        return HttpManager.getInstance().req(CourtService.class).getJoin(model.getFinalRequestMap());
    }

    public static Call getHalf(String siteId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("siteId", siteId);
        return HttpManager.getInstance().req(CourtService.class).getHalf(model.getFinalRequestMap());
    }

    public static Call getMatchDetail(String matchId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("matchId", matchId);
        return HttpManager.getInstance().req(CourtService.class).getMatchDetail(model.getFinalRequestMap());
    }

    public static Call getCreateMatchGame(String matchId, String refListStr) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("matchId", matchId);
        model.putMap("refListStr", refListStr);
        return HttpManager.getInstance().req(CourtService.class).getCreateMatchGame(model.getFinalRequestMap());
    }

    public static Call getUpdateRef(String matchId, String ref) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("matchId", matchId);
        model.putMap("ref", ref);
        return HttpManager.getInstance().req(CourtService.class).getUpdateRef(model.getFinalRequestMap());
    }

    public static Call getGameList(String number) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("number", number);
        return HttpManager.getInstance().req(CourtService.class).getGameList(model.getFinalRequestMap());
    }

    /**
     * getGameList and getGameListForUser send the same single number key and differ only in the
     * CourtService endpoint they call.
     */
    public static Call getGameListForUser(String number) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("number", number);
        return HttpManager.getInstance().req(CourtService.class).getGameListForUser(model.getFinalRequestMap());
    }

    public static Call getUpdatel(String matchId, String type) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("matchId", matchId);
        model.putMap("type", type);
        return HttpManager.getInstance().req(CourtService.class).getUpdatel(model.getFinalRequestMap());
    }

    public static Call getFindAppUser(String find) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("find", find);
        return HttpManager.getInstance().req(CourtService.class).getFindAppUser(model.getFinalRequestMap());
    }

    /**
     * There are no arguments, so the model stays empty and the request carries only what
     * getFinalRequestMap adds on its own, if anything.
     */
    public static Call getTeamGolfers() {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        return HttpManager.getInstance().req(CourtService.class).getTeamGolfers(model.getFinalRequestMap());
    }

    /**
     * Like getTeamGolfers, this sends an empty model, but to the getGolfers endpoint.
     */
    public static Call getGolfers() {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        return HttpManager.getInstance().req(CourtService.class).getGolfers(model.getFinalRequestMap());
    }

    /**
     * The full form sends the six keys of the short overload plus openBall, tuiRods, faRods,
     * shakengfaRods and qiejiaRods, each as a string under its parameter name.
     */
    public static Call getAchievement(String resultId, String holeId, String matchId, String playerId, String zongRods,
                                      String rodsCha, String openBall, String tuiRods, String faRods, String shakengfaRods, String qiejiaRods) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("resultId", resultId);
        model.putMap("holeId", holeId);
        model.putMap("matchId", matchId);
        model.putMap("playerId", playerId);
        model.putMap("zongRods", zongRods);
        model.putMap("rodsCha", rodsCha);
        model.putMap("openBall", openBall);
        model.putMap("tuiRods", tuiRods);
        model.putMap("faRods", faRods);
        model.putMap("shakengfaRods", shakengfaRods);
        model.putMap("qiejiaRods", qiejiaRods);
        return HttpManager.getInstance().req(CourtService.class).getAchievement(model.getFinalRequestMap());
    }

    /**
     * The short form sends only the six shared keys. The five extra keys are left out of the map,
     * not sent empty.
     */
    public static Call getAchievement(String resultId, String holeId, String matchId, String playerId, String zongRods,
                                      String rodsCha) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("resultId", resultId);
        model.putMap("holeId", holeId);
        model.putMap("matchId", matchId);
        model.putMap("playerId", playerId);
        model.putMap("zongRods", zongRods);
        model.putMap("rodsCha", rodsCha);
        return HttpManager.getInstance().req(CourtService.class).getAchievement(model.getFinalRequestMap());
    }

    public static Call getPlatform(String siteId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("siteId", siteId);
        return HttpManager.getInstance().req(CourtService.class).getPlatform(model.getFinalRequestMap());
    }

    /**
     * halfListStr and playerListStr are strings the caller has already serialized. matchTime and
     * matchConceal go out in whatever text form the caller chose.
     */
    public static Call getInsert(String siteName, String halfListStr, String matchName, String matchConceal,
                                 String playerListStr, String matchTime, String matchSiteId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("siteName", siteName);
        model.putMap("halfListStr", halfListStr);
        model.putMap("matchName", matchName);
        model.putMap("matchConceal", matchConceal);
        model.putMap("playerListStr", playerListStr);
        model.putMap("matchTime", matchTime);
        model.putMap("matchSiteId", matchSiteId);
        return HttpManager.getInstance().req(CourtService.class).getInsert(model.getFinalRequestMap());
    }
    /**
     * Sends the same seven fields as getInsert, plus matchId and type, to the getUpdateInsert
     * endpoint.
     */
    public static Call getUpdateInsert(String matchId,String type,String siteName, String halfListStr, String matchName, String matchConceal,
                                 String playerListStr, String matchTime, String matchSiteId){
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("matchId", matchId);
        model.putMap("type", type);
        model.putMap("siteName", siteName);
        model.putMap("halfListStr", halfListStr);
        model.putMap("matchName", matchName);
        model.putMap("matchConceal", matchConceal);
        model.putMap("playerListStr", playerListStr);
        model.putMap("matchTime", matchTime);
        model.putMap("matchSiteId", matchSiteId);
        return HttpManager.getInstance().req(CourtService.class).getUpdateInsert(model.getFinalRequestMap());
    }
    /**
     * The short form of getUpdateInsert sends only matchId, type and playerListStr, leaving the
     * site, half and match fields out of the map.
     */
    public static Call getUpdateInsert(String matchId,String type, String playerListStr) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("matchId", matchId);
        model.putMap("type", type);
        model.putMap("playerListStr", playerListStr);
        return HttpManager.getInstance().req(CourtService.class).getUpdateInsert(model.getFinalRequestMap());
    }

}
