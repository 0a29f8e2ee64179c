package com.tencent.map.geolocation;

/**
 * Stand-in for a Tencent location fix (see TencentLocationManager, which gives none).
 */
public interface TencentLocation {

    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    String getAddress();

    /** How far off the fix may be, in metres. */
    float getAccuracy();
}
