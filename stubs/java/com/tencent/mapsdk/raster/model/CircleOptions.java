package com.tencent.mapsdk.raster.model;

/**
 * Stand-in for a Tencent map circle's settings (see com.tencent.tencentmap.mapsdk.map.TencentMap):
 * centre, radius in metres, fill, outline width, and whether it shows.
 */
public class CircleOptions {

    LatLng center;
    double radius;
    int fillColor;
    float strokeWidth;
    boolean visible = true;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public CircleOptions strokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public CircleOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }
}
