// Stand-in for the Baidu location SDK (com.baidu.location): hands the request on to Android's
// LocationManager and reports each fix as a BDLocation.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixes come from Android's providers in WGS84 whatever coorType is set, while the Baidu SDK
 * converts them to the requested coordinate type.
 */
public class LocationClient {
    private final LocationManager locationManager;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final LocationListener androidListener = this::deliver;

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        stop();
        boolean single = option.onceLocation || option.scanSpan < 1000;
        long interval = Math.max(1000, option.scanSpan);
        List<String> providers = new ArrayList<>();
        if (option.openGps && option.locationMode != LocationClientOption.LocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (option.locationMode != LocationClientOption.LocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        try {
            for (String provider : providers) {
                if (!locationManager.isProviderEnabled(provider)) {
                    continue;
                }
                if (single) {
                    locationManager.requestSingleUpdate(provider, androidListener, Looper.getMainLooper());
                } else {
                    locationManager.requestLocationUpdates(provider, interval, 0f, androidListener, Looper.getMainLooper());
                }
                started = true;
            }
            if (!started) {
                report(new BDLocation(BDLocation.TypeServerError, "no location provider is enabled"));
            }
        } catch (SecurityException e) {
            report(new BDLocation(BDLocation.TypeServerError, "no location permission"));
        }
    }

    public void stop() {
        if (started) {
            locationManager.removeUpdates(androidListener);
            started = false;
        }
    }

    private void deliver(Location location) {
        report(new BDLocation(location));
    }

    private void report(BDLocation location) {
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
