package com.tencent.map.geolocation;

/**
 * Stand-in for a Tencent location request (see TencentLocationManager).
 */
public class TencentLocationRequest {

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }
}
