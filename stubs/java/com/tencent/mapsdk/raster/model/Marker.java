package com.tencent.mapsdk.raster.model;

/**
 * Stand-in for a marker on a Tencent map (see com.tencent.tencentmap.mapsdk.map.TencentMap).
 * A move redraws the map it is on.
 */
public class Marker {

    private final MarkerOptions options;
    private final Runnable onChange;

    public Marker(MarkerOptions options, Runnable onChange) {
        this.options = options;
        this.onChange = onChange;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public float getAnchorU() {
        return options.anchorU;
    }

    public float getAnchorV() {
        return options.anchorV;
    }

    public void setPosition(LatLng position) {
        options.position = position;
        onChange.run();
    }
}
