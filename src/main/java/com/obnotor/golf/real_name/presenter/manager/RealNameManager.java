/*
 * Builds Retrofit calls for identity checks, coach and caddie applications and the coach detail
 * lookup. Each method fills a fresh ObnoTorRequestModel with form fields and passes its final map
 * to the matching RealNameService method. The calls come back unexecuted, so the caller decides
 * when to run or enqueue them.
 */
package com.obnotor.golf.real_name.presenter.manager;

import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.net.manager.HttpManager;
import com.obnotor.golf.real_name.presenter.service.RealNameService;

import retrofit2.Call;

public class RealNameManager {

    /**
     * The second argument is sent as "idCard", and sceneType and model are fixed at "2" and "1".
     * Unlike the other methods, this one gets the service through
     * HttpManager.getRealName().reqReal rather than getInstance().req.
     */
    public static Call RealName(String name,String name2){
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("key", "YOUR_API_KEY");
        obnoTorRequestModel.putMap("sceneType", "2");
        obnoTorRequestModel.putMap("model", "1");
        obnoTorRequestModel.putMap("name", name);
        obnoTorRequestModel.putMap("idCard", name2);
        return HttpManager.getRealName().reqReal(RealNameService.class).RealName(obnoTorRequestModel.getFinalRequestMap());
    }

    /**
     * The arguments map in order to realName, idCardNumber and birthday.
     */
    public static Call authentication(String name,String name2,String name3){
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("realName", name);
        obnoTorRequestModel.putMap("idCardNumber", name2);
        obnoTorRequestModel.putMap("birthday", name3);
        return HttpManager.getInstance().req(RealNameService.class).authentication(obnoTorRequestModel.getFinalRequestMap());
    }
    /**
     * The five strings fill subjectionId, grade, score, teacherAge and credentialsImages in that
     * order. If arguments are swapped at the call site, they are sent under the wrong keys with no
     * error.
     */
    public static Call coachApplication(String name,String name2,String name3,String name4,String name5){
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("subjectionId", name);
        obnoTorRequestModel.putMap("grade", name2);
        obnoTorRequestModel.putMap("score", name3);
        obnoTorRequestModel.putMap("teacherAge", name4);
        obnoTorRequestModel.putMap("credentialsImages", name5);
        return HttpManager.getInstance().req(RealNameService.class).coachApplication(obnoTorRequestModel.getFinalRequestMap());
    }
    public static Call application(String name,String name2,String name3,String name4,String name5,String name6){
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("clubId", name);
        obnoTorRequestModel.putMap("idCardNumber", name2);
        obnoTorRequestModel.putMap("realname", name3);
        obnoTorRequestModel.putMap("serialNumber", name4);
        obnoTorRequestModel.putMap("myFrontPhoto", name5);
        obnoTorRequestModel.putMap("phoneNumber", name6);
        return HttpManager.getInstance().req(RealNameService.class).application(obnoTorRequestModel.getFinalRequestMap());
    }
    /**
     * Adds no fields, so the request carries only what getFinalRequestMap produces from an empty
     * model.
     */
    public static Call detail(){
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        return HttpManager.getInstance().req(RealNameService.class).detail(obnoTorRequestModel.getFinalRequestMap());
    }
}
