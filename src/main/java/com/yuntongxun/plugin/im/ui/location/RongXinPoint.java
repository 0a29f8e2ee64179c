package com.yuntongxun.plugin.im.ui.location;

import android.content.Context;

import com.tencent.mapsdk.raster.model.Marker;
import com.yuntongxun.plugin.im.R;

/**
 * The mark of the place chosen from the list, put on the map at that place (see
 * RongXinMapView#addView); one at a time.
 */
public class RongXinPoint {

    /** Whether the mark is on the map. */
    public boolean mInitPoint;
    public final RongXinMapView mRongXinMapView;
    final int mIconRes = R.drawable.location_on;
    Marker mMarker;

    public RongXinPoint(Context context, RongXinMapView mapView) {
        mRongXinMapView = mapView;
    }

    /** Takes the mark off the map. */
    public void remove() {
        mRongXinMapView.removePoint(this);
        mInitPoint = false;
    }
}
