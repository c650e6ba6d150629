// Stand-in for the AMap location SDK (com.amap.api.location): hands the request on to Android's
// LocationManager and reports each fix as an AMapLocation.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Turns each Android fix into an AMapLocation and, when an address is asked for, looks it up with
 * Android's Geocoder on its own thread before reporting on the main thread, unlike the AMap SDK,
 * which returns the address with the fix from its own service.
 */
public class AMapLocationClient {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener androidListener = this::deliver;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        // Without both privacy calls this stub reports a permission error here, whereas the AMap
        // SDK constructor already throws.
        if (!privacyShown || !privacyAgreed) {
            report(new AMapLocation("none", AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "privacy terms not agreed"));
            return;
        }
        try {
            boolean any = false;
            for (String provider : providers()) {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, option.interval, 0f, androidListener, Looper.getMainLooper());
                    any = true;
                }
            }
            started = any;
            if (!any) {
                report(new AMapLocation("none", AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "no location provider is enabled"));
            }
        } catch (SecurityException e) {
            report(new AMapLocation("none", AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, e.getMessage()));
        }
    }

    public void stopLocation() {
        if (started) {
            locationManager.removeUpdates(androidListener);
            started = false;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private String[] providers() {
        switch (option.locationMode) {
            case Device_Sensors:
                return new String[]{LocationManager.GPS_PROVIDER};
            case Battery_Saving:
                return new String[]{LocationManager.NETWORK_PROVIDER};
            default:
                return new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        }
    }

    private void deliver(Location location) {
        if (option.onceLocation) {
            stopLocation();
        }
        AMapLocation result = new AMapLocation(location);
        if (!option.needAddress || !Geocoder.isPresent()) {
            report(result);
            return;
        }
        new Thread(() -> {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    result.setAddress(found.get(0));
                }
            } catch (Exception e) {
                // The fix is still reported, without an address.
            }
            mainHandler.post(() -> report(result));
        }).start();
    }

    private void report(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
