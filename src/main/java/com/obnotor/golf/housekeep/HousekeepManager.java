/*
 * Static helpers that build form parameter maps and return unexecuted Retrofit calls for the
 * housekeep category, banner and listing endpoints. Each helper fills a fresh ObnoTorRequestModel,
 * takes its final map and passes it to the matching HousekeepService method. That service proxy
 * comes from HttpManager's singleton. The caller has to enqueue or execute the returned raw Call.
 */
package com.obnotor.golf.housekeep;

import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.net.manager.HttpManager;

import retrofit2.Call;

public class HousekeepManager {

    /**
     * 获取类型
     *
     * @return
     */
    public static Call categoryList(String level) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        // The level string is sent as is under the key "level". HousekeepActivity passes "3".
        requestModel.putMap("level", level);
        return HttpManager.getInstance().req(HousekeepService.class).categoryList(requestModel.getFinalRequestMap());
    }

    /**
     * 图片
     *
     * @return
     */
    public static Call getBannerList(String grouping) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("grouping", grouping);
        return HttpManager.getInstance().req(HousekeepService.class).getBannerList(requestModel.getFinalRequestMap());
    }

    /**
     * 列表
     *
     * @return
     */
    public static Call findListByCategoryId(String groupId, int page) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        // The groupId argument is sent under the key "categoryId".
        requestModel.putMap("categoryId", groupId);
        // The page number is sent as a string, and the page size is fixed at ten. For example,
        // page 2 sends pageNo "2" and pageSize "10".
        requestModel.putMap("pageNo", page + "");
        requestModel.putMap("pageSize", "10");
        return HttpManager.getInstance().req(HousekeepService.class).findListByCategoryId(requestModel.getFinalRequestMap());
    }

}
