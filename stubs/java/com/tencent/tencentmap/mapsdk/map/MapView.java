/*
 * Draws the map's circles and markers on a plain ground with an equirectangular scale, not the
 * real map's Mercator one, so away from the equator shapes come out squashed north-south.
 */
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.tencent.mapsdk.raster.model.Circle;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;

/**
 * Stand-in for Tencent's map view (see TencentMap). With no tiles to show, it draws a plain
 * ground with the map's circles and markers placed around its centre (a flat projection: 256
 * pixels for the whole world at zoom 0, doubling at each level). A drag moves the centre.
 */
public class MapView extends FrameLayout {

    private static final double METRES_PER_DEGREE = 111320d;

    private final TencentMap map;
    private final MapController controller;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xEE, 0xEB, 0xE3));
        map = new TencentMap(this);
        controller = new MapController(map);
    }

    public TencentMap getMap() {
        return map;
    }

    public MapController getController() {
        return controller;
    }

    private double pixelsPerDegree() {
        return 256d * Math.pow(2, map.getZoom()) / 360d * getResources().getDisplayMetrics().density;
    }

    private float xOf(LatLng p) {
        return (float) (getWidth() / 2d + (p.getLongitude() - map.getMapCenter().getLongitude()) * pixelsPerDegree());
    }

    private float yOf(LatLng p) {
        return (float) (getHeight() / 2d - (p.getLatitude() - map.getMapCenter().getLatitude()) * pixelsPerDegree());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Circle circle : map.getCircles()) {
            if (!circle.isVisible() || circle.getCenter() == null) {
                continue;
            }
            // At 60° latitude a 1000 m circle draws half as wide as on the real map, since metres
            // go to degrees at a flat 111320 each.
            float r = (float) (circle.getRadius() / METRES_PER_DEGREE * pixelsPerDegree());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(xOf(circle.getCenter()), yOf(circle.getCenter()), r, paint);
        }
        for (Marker marker : map.getMarkers()) {
            if (marker.getPosition() == null) {
                continue;
            }
            float x = xOf(marker.getPosition());
            float y = yOf(marker.getPosition());
            Bitmap icon = marker.getIcon() == null ? null
                    : BitmapFactory.decodeResource(getResources(), marker.getIcon().getResourceId());
            if (icon != null) {
                canvas.drawBitmap(icon, x - icon.getWidth() * marker.getAnchorU(),
                        y - icon.getHeight() * marker.getAnchorV(), paint);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(0x1E, 0x6F, 0xD9));
                canvas.drawCircle(x, y, 8 * getResources().getDisplayMetrics().density, paint);
            }
        }
    }

    /**
     * Handles one-finger drags only, with no pinch zoom or fling as on the real map.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                double perDegree = pixelsPerDegree();
                LatLng c = map.getMapCenter();
                map.moveTo(new LatLng(c.getLatitude() + (event.getY() - lastY) / perDegree,
                        c.getLongitude() - (event.getX() - lastX) / perDegree));
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                map.cameraChangeFinished();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
