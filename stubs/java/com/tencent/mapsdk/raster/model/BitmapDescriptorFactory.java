package com.tencent.mapsdk.raster.model;

/**
 * Stand-in for Tencent's marker picture factory (see BitmapDescriptor).
 */
public class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
