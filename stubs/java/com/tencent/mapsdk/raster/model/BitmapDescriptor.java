package com.tencent.mapsdk.raster.model;

/**
 * Stand-in for a Tencent map marker picture (see BitmapDescriptorFactory): a drawable or raw
 * image resource.
 */
public class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
