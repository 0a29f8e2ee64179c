/*
 * Asks the enabled GPS and network providers for updates and hands the first location to the
 * LocationResult. If none arrives, a 20-second Timer falls back to the newer of the providers'
 * last known locations. The delivered flag is shared by the listeners and the timer task, so the
 * callback runs at most once per getLocation call. deliver stops the timer and the updates before
 * calling back. The timer task moves to the main thread before touching that shared state.
 */
package com.obnotor.golf.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 系统定位：向可用的GPS/网络定位请求一次位置；20秒内没有结果就给最后已知位置(可能为null)
 */
public class MyLocation {

    public static abstract class LocationResult {
        public abstract void gotLocation(Location location);
    }

    private static final long TIMEOUT = 20000;

    private Timer timer;
    private LocationManager lm;
    private LocationResult locationResult;
    private boolean gpsEnabled;
    private boolean networkEnabled;
    private boolean delivered;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final LocationListener gpsListener = new SimpleListener();
    private final LocationListener networkListener = new SimpleListener();

    /**
     * @return 没有可用的定位时返回false，不会回调
     */
    public boolean getLocation(Context context, LocationResult result) {
        // These are reset on every call so the same instance can be reused. lm is fetched once and
        // then kept.
        locationResult = result;
        delivered = false;
        if (lm == null) {
            lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        try {
            // If this check throws, the flag keeps its value from the previous call, which is
            // false on the first call.
            gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }
        try {
            networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignored) {
        }
        try {
            if (gpsEnabled) {
                // Zero minimum time and distance ask for every update. With no Looper argument,
                // callbacks arrive on the calling thread, which therefore needs a Looper.
                lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener);
            }
            if (networkEnabled) {
                lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener);
            }
        } catch (SecurityException e) {
            // 没有定位权限
            return false;
        }
        // This is checked after the requests. With neither provider enabled, nothing was
        // registered, no timer starts and no callback will come.
        if (!gpsEnabled && !networkEnabled) {
            return false;
        }
        timer = new Timer();
        timer.schedule(new GetLastLocation(), TIMEOUT);
        return true;
    }

    /**
     * Stops the fallback timer and the updates for callers that leave early; it does not set
     * delivered.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
        removeUpdates();
    }

    private void removeUpdates() {
        if (lm != null) {
            lm.removeUpdates(gpsListener);
            lm.removeUpdates(networkListener);
        }
    }

    private void deliver(Location location) {
        // Stops a second location, from the other provider or from the timer, from calling back
        // after the first delivery.
        if (delivered) {
            return;
        }
        delivered = true;
        if (timer != null) {
            timer.cancel();
        }
        removeUpdates();
        locationResult.gotLocation(location);
    }

    private class SimpleListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }

    private class GetLastLocation extends TimerTask {
        @Override
        public void run() {
            // A TimerTask runs on the Timer's own thread. Posting this same task to the
            // main-looper Handler runs the rest of it on the main thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                handler.post(this);
                return;
            }
            if (delivered) {
                return;
            }
            removeUpdates();
            Location gps = null;
            Location net = null;
            try {
                if (gpsEnabled) {
                    gps = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
                if (networkEnabled) {
                    net = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            } catch (SecurityException ignored) {
            }
            // 两个都有时取较新的
            if (gps != null && net != null) {
                // The newer location by time wins, and on equal times the network location is
                // used. For example, GPS time 1000 against network time 2000 gives network. When
                // both are null, the callback receives null.
                deliver(gps.getTime() > net.getTime() ? gps : net);
            } else {
                deliver(gps != null ? gps : net);
            }
        }
    }
}
