package com.tencent.map.geolocation;

import android.content.Context;

/**
 * Stand-in for Tencent's location service. The service is not here, so it gives no fix: a
 * request answers ERROR_NO_SERVICE ("the device lacks what the location service needs") and the
 * listener is never called.
 */
public class TencentLocationManager {

    /** requestLocationUpdates' answer: the location service is not available. */
    private static final int ERROR_NO_SERVICE = 1;

    private static TencentLocationManager instance;

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        return ERROR_NO_SERVICE;
    }

    public void removeUpdates(TencentLocationListener listener) {
    }
}
