package com.tencent.tencentmap.mapsdk.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.Circle;
import com.tencent.mapsdk.raster.model.CircleOptions;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Tencent map. Map tiles come from Tencent's service, which is not here: the map
 * is a plain ground on which its MapView draws the markers and circles it is given, around a
 * centre and at a zoom level that the code and the user's drags move. Camera listeners hear of
 * every move.
 */
public class TencentMap {

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private LatLng center = new LatLng(0, 0);
    private int zoom = 10;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private OnMapCameraChangeListener cameraListener;

    TencentMap(MapView view) {
        this.view = view;
    }

    public void animateTo(LatLng target) {
        moveTo(target);
        cameraChangeFinished();
    }

    public void setZoom(int level) {
        zoom = Math.max(1, Math.min(20, level));
        view.invalidate();
        cameraChangeFinished();
    }

    public LatLng getMapCenter() {
        return center;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, redraw);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, redraw);
        circles.add(circle);
        view.invalidate();
        return circle;
    }

    public void setOnMapCameraChangeListener(OnMapCameraChangeListener listener) {
        cameraListener = listener;
    }

    /** Hands back a picture of the map view as it is drawn now (null while it has no size). */
    public void getScreenShot(final OnScreenShotListener listener) {
        final Bitmap shot;
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(shot));
        } else {
            shot = null;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onMapScreenShot(shot);
            }
        });
    }

    int getZoom() {
        return zoom;
    }

    List<Marker> getMarkers() {
        return markers;
    }

    List<Circle> getCircles() {
        return circles;
    }

    /** Moves the centre while the user drags; the listener hears of the move. */
    void moveTo(LatLng target) {
        center = target;
        view.invalidate();
        if (cameraListener != null) {
            cameraListener.onCameraChange(new CameraPosition(center, zoom));
        }
    }

    void cameraChangeFinished() {
        final OnMapCameraChangeListener l = cameraListener;
        if (l == null) {
            return;
        }
        final CameraPosition position = new CameraPosition(center, zoom);
        main.post(new Runnable() {
            @Override
            public void run() {
                l.onCameraChangeFinish(position);
            }
        });
    }

    private final Runnable redraw = new Runnable() {
        @Override
        public void run() {
            view.invalidate();
        }
    };

    public interface OnMapCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);
    }
}
