/*
 * Finds a device location and turns it into a display address and a country code. getInstance
 * keeps one shared object built on the application context. getLocation first checks that GPS or
 * network is on. It then prefers the network provider's last fix when a network is active,
 * otherwise the best provider's fix when GPS is on, and finally any enabled provider's cached fix.
 * getLocationAddress reverse-geocodes one result into a two-slot string array. Failures are logged
 * and give null or empty strings rather than exceptions.
 */
package com.obveria.transferprotocolsdk.utils;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import java.util.List;
import java.util.Locale;

/**
 * 获取当前地理位置的utils
 */
public class LocationAndGeocoderUtil {
    /**
     * Shared object returned by getInstance, created on its first call and reused afterwards
     * regardless of the context passed later.
     */
    public static LocationAndGeocoderUtil instance;
    public final Context context;

    /**
     * The public constructor bypasses the shared instance and stores whatever context it is given,
     * while getInstance passes the application context.
     */
    public LocationAndGeocoderUtil(Context context) {
        this.context = context;
    }

    public static LocationAndGeocoderUtil getInstance(Context context) {
        if (instance == null) {
            instance = new LocationAndGeocoderUtil(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns the network provider's cached last fix without asking for a new one. The result is
     * null when that provider is off or has no fix. It is also null when the call throws, for
     * example a SecurityException without location permission.
     */
    public final Location getNetworkLocation() {
        LocationManager mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                location = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (Exception e) {
            Log.e("gy", "LocationUtils2: " + e.getMessage());
        }
        Log.e("gy", "getLocationByNetwork location: " + location);
        return location;
    }

    /**
     * Both arguments are built here only when both are null, so a caller passing just one keeps
     * its own value for the other.
     */
    public Location getLocation(LocationManager locationManager, Criteria criteria) {
        Location location = null;
        try {
            if (this.context == null) {
                Log.e("gy", "getLocation mContext == null");
                return null;
            }
            if (!this.isLocationProviderEnabled()) {
                Log.e("gy", "getLocation isLocationProviderEnabled == false");
                return null;
            }
            if (locationManager == null && criteria == null) {
                locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                criteria = new Criteria();
                // From API 31 the criteria ask for coarse, low-power fixes without altitude or
                // bearing; earlier versions ask for fine accuracy with altitude and bearing at
                // medium power.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    Log.e("gy", "Build.VERSION.SDK_INT < 31");
                    criteria.setAccuracy(Criteria.ACCURACY_FINE);
                    criteria.setAltitudeRequired(true);
                    criteria.setBearingRequired(true);
                    criteria.setCostAllowed(true);
                    criteria.setPowerRequirement(Criteria.POWER_MEDIUM);
                } else {
                    Log.e("gy", "Build.VERSION.SDK_INT >= 31");
                    criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                    criteria.setAltitudeRequired(false);
                    criteria.setBearingRequired(false);
                    criteria.setCostAllowed(true);
                    criteria.setPowerRequirement(Criteria.POWER_LOW);
                }
            }
            if (this.isNetworkConnected(this.context)) {
                location = this.getNetworkLocation();
            } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // getBestProvider with enabledOnly true picks, among enabled providers, the one
                // that best fits the criteria, which need not be GPS itself.
                String locationProvider = locationManager.getBestProvider(criteria, true);
                Location lastKnownLocation = locationManager.getLastKnownLocation(locationProvider);
                if (lastKnownLocation == null) {
                    location = this.getNetworkLocation();
                } else location = lastKnownLocation;
            } else {
                location = this.getNetworkLocation();
            }
            // Last resort over every enabled provider; the loop does not break, so the last
            // provider with a cached fix wins. For example, with fixes for gps and passive in the
            // list [gps, network, passive], passive's fix is returned.
            if (location == null) {
                List<String> providers = locationManager.getProviders(true);
                for (String provider : providers) {
                    Location locHelper = locationManager.getLastKnownLocation(provider);
                    if (locHelper == null) continue;
                    location = locHelper;
                }
            }
        } catch (Exception e) {
            Log.e("gy", "getLocation Exception: " + e.getMessage());
        }
        Log.d("gy", "getLocation location: " + location);
        return location;
    }

    /**
     * Returns {address text, country code}. Both stay empty when location is null, geocoding
     * throws or nothing is found. When needFeatureName is false neither slot is filled, even if an
     * address is found.
     */
    public String[] getLocationAddress(Location location, boolean needFeatureName) {
        String[] res = new String[2];
        res[0] = "";
        res[1] = "";
        try {
            Simple : {
                // Geocoder to get Address
                Geocoder geocoder = new Geocoder(this.context, Locale.getDefault());
                // At most one result is requested, and the lookup runs synchronously on the
                // calling thread.
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                Log.i("gy", "getLocationAddress addresses.size: " + addresses.size());
                Address address = null;
                // Keeps the last non-null entry; with a limit of 1 that is the only entry.
                for (Address readAddress : addresses) {
                    if (readAddress != null) {
                        address = readAddress;
                    }
                }

                // No usable address was returned
                if (address == null) {
                    break Simple;
                }
                Log.i("gy", "getLocationAddress Geocoder: " + address.toString());
                String appendAddress;
                if (needFeatureName) {
                    String featureName = "";
                    // The literal text "null" is treated like a missing value here and in the
                    // three checks below, so it never reaches the built address.
                    if (address.getFeatureName() != null && !address.getFeatureName().equals("null")) {
                        featureName = address.getFeatureName();
                    }

                    String locality = "";
                    if (address.getLocality() != null && !address.getLocality().equals("null")) {
                        locality = address.getLocality();
                    }

                    String adminArea = "";
                    if (address.getAdminArea() != null && !address.getAdminArea().equals("null")) {
                        adminArea = address.getAdminArea();
                    }

                    String countryName = "";
                    if (address.getCountryName() != null && !address.getCountryName().equals("null")) {
                        countryName = address.getCountryName();
                    }
                    // The country code may be null, in which case res[1] is null.
                    res[1] = address.getCountryCode();
                    Log.i("gy", "getLocationAddress countryCode: " + address.getCountryCode());

                    app_1:
                    {
                        // Parts are joined with commas and empty parts leave doubled commas, e.g.
                        // feature "12", locality "Paris", admin area "Ile-de-France", country
                        // "France" give "12,Paris,Ile-de-France,France".
                        appendAddress = featureName + "," + locality + "," + adminArea + "," + countryName;
                        // For country code CN the order runs from country down to feature with no
                        // separators, e.g. "China" + "Guangdong" + "Shenzhen" + "X Road".
                        if ("CN".equals(address.getCountryCode())) {
                            appendAddress = countryName + adminArea + locality + featureName;
                        }

                    }
                    Log.d("gy", "getLocationAddress append: " + appendAddress);

                    // The geocoder's own first line is preferred, and one shorter than 6
                    // characters is replaced by the built string, as is a null one.
                    res[0] = address.getAddressLine(0);
                    Log.d("gy", "getLocationAddress locationName: " + res[0]);
                    // Example: a first line "Home" (4 characters) is replaced by the built string,
                    // while "12 Rue X" (8 characters) is kept.
                    if (res[0] == null || res[0].length() < 6) {
                        res[0] = appendAddress;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("gye", "getLocationAddress Exception: " + e.getMessage());
        }

        return res;
    }

    /**
     * Only GPS and network are checked; a device with just the passive or other providers counts
     * as disabled, and a missing LocationManager gives false.
     */
    public boolean isLocationProviderEnabled() {
        LocationManager mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (mLocationManager == null) {
            return false;
        }
        boolean gpsStatus = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean netStatus = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        Log.d("gy", "GPS isProviderEnabled: " + gpsStatus);
        Log.d("gy", "NET isProviderEnabled: " + netStatus);
        return gpsStatus || netStatus;
    }

    /**
     * Uses the context argument, not the stored one. No active network gives false; otherwise the
     * result is isAvailable(), which reports that a connection is possible rather than
     * established.
     */
    public boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netWorkInfo = connectivityManager.getActiveNetworkInfo();
        return netWorkInfo != null ? netWorkInfo.isAvailable() : false;
    }
}
