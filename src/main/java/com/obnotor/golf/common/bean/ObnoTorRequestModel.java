/*
 * Builds the parameter map sent with a JSON request. The constructor fills shared fields from the
 * current user, the current location, a fixed version name and device details. Callers then add
 * their own fields with putMap or putMapList. getFinalRequestMap hands the same map to the request
 * layer.
 */
package com.obnotor.golf.common.bean;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.common.net.bean.BaseJsonRequestModel;
import com.obnotor.golf.common.utils.ObnoTorUtils;

import java.util.HashMap;
import java.util.Map;

public class ObnoTorRequestModel extends BaseJsonRequestModel {
    /*公共参数*/
    private HashMap<String, String> map = new HashMap<>();


    public ObnoTorRequestModel() {

        // With no logged-in user, the three id keys are still sent, as empty strings.
        if (ObnoTorUtils.CURR_USER != null) {
            map.put("uid", StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getUid()));
            map.put("sid", StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getSid()));
            map.put("userId", StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getUserId()));
        } else {
            map.put("uid", "");
            map.put("sid", "");
            map.put("userId", "");
        }
        // Location fields are added only when a city is known. Both lon and lng carry the same
        // longitude.
        if (ObnoTorUtils.getCurrLocation() != null && !StringUtil.isEmpty(ObnoTorUtils.getCurrLocation().getCity())) {
            map.put("lat", ObnoTorUtils.getCurrLocation().getLatitude());
            map.put("lon", ObnoTorUtils.getCurrLocation().getLongitude());
            map.put("lng", ObnoTorUtils.getCurrLocation().getLongitude());
            map.put("city", ObnoTorUtils.getCurrLocation().getCity());
        }
        map.put("versionName", "3.3.2");
        map.put("deviceToken", ObnoTorUtils.DEVICE_TOKEN);
        map.put("deviceName", ObnoTorUtils.DEVICE_NAME);
        map.put("platform", "Android");
    }

    public void putMap(String key, String value) {
        if (!StringUtil.isEmpty(key)) {
            map.put(key, StringUtil.getNotNullStr(value));
        }
    }


    /**
     * Joins repeated values under one key. For example, putMapList("ids", "3") then
     * putMapList("ids", "5") leaves "3,5".
     */
    public void putMapList(String key, String value) {
        if (!StringUtil.isEmpty(key)) {
            if (map.containsKey(key)) {
                value = map.get(key) + "," + value;
            }
            map.put(key, StringUtil.getNotNullStr(value));
        }
    }

    @Override
    public Map<String, String> getFinalRequestMap() {
        // Returns the live map, not a copy, so later putMap calls still change what this returns.
        return map;
    }


}
