package com.tencent.mapsdk.raster.model;

/**
 * Stand-in for a Tencent map point in microdegrees (see
 * com.tencent.tencentmap.mapsdk.map.MapController): 39.908823 degrees is 39908823.
 */
public class GeoPoint {

    private final int latitudeE6;
    private final int longitudeE6;

    public GeoPoint(int latitudeE6, int longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }

    public int getLatitudeE6() {
        return latitudeE6;
    }

    public int getLongitudeE6() {
        return longitudeE6;
    }
}
