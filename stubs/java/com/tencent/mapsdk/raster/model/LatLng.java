package com.tencent.mapsdk.raster.model;

/**
 * Stand-in for a Tencent map point (see com.tencent.tencentmap.mapsdk.map.TencentMap): latitude
 * and longitude in degrees.
 */
public class LatLng {

    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
