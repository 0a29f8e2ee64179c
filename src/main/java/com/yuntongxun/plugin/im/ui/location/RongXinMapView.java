package com.yuntongxun.plugin.im.ui.location;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapController;
import com.tencent.tencentmap.mapsdk.map.MapView;

/**
 * The location screen's map: its touches go first to the screen's listener (which picks the
 * centre when the finger lifts), then move the map; its centre in microdegrees; the chosen
 * place's mark.
 */
public class RongXinMapView extends MapView {

    private OnTouchListener mMapViewOnTouchListener;

    public RongXinMapView(Context context) {
        super(context);
    }

    public RongXinMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMapViewOnTouchListener(OnTouchListener listener) {
        mMapViewOnTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mMapViewOnTouchListener != null && mMapViewOnTouchListener.onTouch(this, ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public MapController getMapController() {
        return getController();
    }

    /** The centre's latitude, in microdegrees. */
    public int getMapCenterX() {
        return (int) (getMap().getMapCenter().getLatitude() * 1e6);
    }

    /** The centre's longitude, in microdegrees. */
    public int getMapCenterY() {
        return (int) (getMap().getMapCenter().getLongitude() * 1e6);
    }

    /** Puts the point's mark on the map at this place (degrees); moves it if it is on already. */
    public void addView(RongXinPoint point, double lat, double lng) {
        LatLng latLng = new LatLng(lat, lng);
        if (point.mMarker == null) {
            point.mMarker = getMap().addMarker(new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(point.mIconRes)).anchor(0.5f, 1f));
        } else {
            point.mMarker.setPosition(latLng);
        }
    }

    /** Takes the point's mark off: the map draws no mark that has no place. */
    void removePoint(RongXinPoint point) {
        if (point.mMarker != null) {
            point.mMarker.setPosition(null);
        }
    }
}
