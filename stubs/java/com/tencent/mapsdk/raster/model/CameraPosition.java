package com.tencent.mapsdk.raster.model;

/**
 * Stand-in for where a Tencent map looks (see com.tencent.tencentmap.mapsdk.map.TencentMap): its
 * centre and zoom level.
 */
public class CameraPosition {

    private final LatLng target;
    private final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public LatLng getTarget() {
        return target;
    }

    public float getZoom() {
        return zoom;
    }
}
