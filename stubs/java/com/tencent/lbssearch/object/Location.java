package com.tencent.lbssearch.object;

/**
 * Stand-in for a place-search point (see com.tencent.lbssearch.TencentSearch): latitude and
 * longitude in degrees.
 */
public class Location {

    public float lat;
    public float lng;

    public Location(float lat, float lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
