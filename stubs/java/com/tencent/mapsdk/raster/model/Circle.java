package com.tencent.mapsdk.raster.model;

/**
 * Stand-in for a circle on a Tencent map (see com.tencent.tencentmap.mapsdk.map.TencentMap).
 * A change redraws the map it is on.
 */
public class Circle {

    private final CircleOptions options;
    private final Runnable onChange;

    public Circle(CircleOptions options, Runnable onChange) {
        this.options = options;
        this.onChange = onChange;
    }

    public LatLng getCenter() {
        return options.center;
    }

    public double getRadius() {
        return options.radius;
    }

    public int getFillColor() {
        return options.fillColor;
    }

    public float getStrokeWidth() {
        return options.strokeWidth;
    }

    public boolean isVisible() {
        return options.visible;
    }

    public void setCenter(LatLng center) {
        options.center = center;
        onChange.run();
    }

    public void setRadius(double radius) {
        options.radius = radius;
        onChange.run();
    }
}
