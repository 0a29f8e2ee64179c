package com.tencent.mapsdk.raster.model;

/**
 * Stand-in for a Tencent map marker's settings (see com.tencent.tencentmap.mapsdk.map.TencentMap):
 * where it stands, its picture, and which point of the picture sits on the spot.
 */
public class MarkerOptions {

    LatLng position;
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }
}
