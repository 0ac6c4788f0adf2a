/*
 * Finds the device location on a background thread and, when it can, turns it into an address,
 * then hands the results to a LocationCallback. fetchLocation2 picks an enabled provider, asking
 * for coarse accuracy first and fine second, and takes that provider's last known fix. If there is
 * no fix, it falls back to getBestLastKnownLocation, which scans every enabled provider. With a
 * fix, the coordinates are reverse-geocoded. With no fix, the SIM country name is geocoded on a
 * second thread, and with no provider it is geocoded on the first worker. Each successful geocode
 * stores the chosen locality through configs.RQm().nmA before the callback is posted to the main
 * thread.
 */
package app.ads;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.util.TelephonyUtil;

import java.util.List;
import java.util.Locale;

public class LocationFetcher {

    /**
     * Log tag for the worker threads' log lines; the static helper does not log.
     */
    private final String TAG = "Ij2";

    /**
     * Either argument may be null, depending on which path in fetchLocation2 produced the result.
     */
    public interface LocationCallback {
        void locationFetched(final Address address, final Location location);
    }

    /**
     * Keeps the last known fix with the smallest accuracy radius across all enabled providers, so
     * a 10 m fix beats a 50 m one. Returns null when no provider has a fix, when neither location
     * permission is granted, or when anything throws.
     */
    private static Location getBestLastKnownLocation(final Context context) {
        Location bestResult = null;
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            List<String> matchingProviders = locationManager.getProviders(true);
            for (String provider : matchingProviders) {
                // Either location permission is enough; the check sits inside the loop, so with no
                // enabled providers the method returns null without making it.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return null;
                }
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    if (bestResult == null || location.getAccuracy() < bestResult.getAccuracy()) {
                        bestResult = location;
                    }
                }
            }
        } catch (Exception e) {
            return  null;
        }
        return bestResult;
    }


    /**
     * Runs on a new background thread. The callback may get an address, a location, both, or
     * neither. Some calls are posted to the main thread, but the null-result calls run on the
     * worker thread. An exception in the outer block gives a null result. On some paths, such as no
     * SIM country with no provider, the callback is never called.
     */
    public void fetchLocation2(final Context context, final LocationCallback callback) {
        // All of the work, including the blocking Geocoder calls, runs off the calling thread.
        new Thread() {
            @Override
            public void run() {
                super.run();

                try{

                    Configs configs = CalldoradoApplication.DAG(context).RI9();

                    // Both permissions are read once here, and they decide which accuracy the
                    // provider search asks for.
                    boolean permissionCoarseLocation = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                    boolean permissionFineLocation = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

                    Logger.log(TAG, "fetchLocation()    permissionCoarseLocation = " + permissionCoarseLocation + ",   permissionFineLocation = " + permissionFineLocation);
                    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

                    // With no LocationManager, the worker exits and the callback is not called.
                    if(locationManager == null){
                        Logger.log(TAG, "locationManager is null");
                        return;
                    }

                    // Finds a provider to use based on the criteria
                    Criteria criteria = new Criteria();
                    // Providers that may incur cost are excluded, and getBestProvider is passed
                    // true so that it returns only enabled providers.
                    criteria.setCostAllowed(false);
                    String provider = null;

                    try{

                        // Coarse is tried first; fine is requested only when coarse permission is
                        // missing or no coarse provider was found. Example: coarse and fine both
                        // granted, but no enabled coarse provider, so the second getBestProvider
                        // call runs with ACCURACY_FINE.
                        if (permissionCoarseLocation) {
                            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                            provider = locationManager.getBestProvider(criteria, true);
                        }

                        if(provider == null){
                            if (permissionFineLocation) {
                                criteria.setAccuracy(Criteria.ACCURACY_FINE);
                                provider = locationManager.getBestProvider(criteria, true);
                            }
                        }

                    } catch(NullPointerException e){
                        // A NullPointerException during the provider search ends the worker
                        // without calling the callback.
                        return;
                    }

                    // Only cached fixes are read; no new location update is requested, so loc can
                    // be old or null.
                    Location loc = null;
                    if (provider != null) {
                        Logger.log(TAG, "weather test 1    provider = " + provider);
                        // Assigns the last known location of the specified provider

                        loc = locationManager.getLastKnownLocation(provider);

                        // If this fails, a another method is used if permissions are granted
                        if (loc == null) {
                            loc = getBestLastKnownLocation(context);
                        }

                        Logger.log(TAG, "fetchLocation: " + loc);
                        if (loc != null) {
                            // Stays empty when the first address is null, and that empty string is
                            // what gets stored as the locality.
                            String finalLocality = "";
                            Logger.log(TAG, "weather test 2");
                            Logger.log(TAG, "Latitude = " + loc.getLatitude());
                            Logger.log(TAG, "Longtitude = " + loc.getLongitude());
                            try {

                                if (context == null) {
                                    callback.locationFetched(null, null);
                                    return;
                                }

                                Geocoder g = null;
                                // Reverse geocoding runs only when the SIM country and its Qmq()
                                // value are both non-null; otherwise the callback gets the fix
                                // with no address.
                                if (TelephonyUtil.getSimCountry(context) != null && TelephonyUtil.getSimCountry(context).Qmq() != null) {
                                    g = new Geocoder(context, Locale.getDefault());
                                    // Asks for at most one address for the fix's coordinates. If
                                    // this throws, the catch below still delivers the fix, without
                                    // an address, on the main thread.
                                    List<Address> addresses = g.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
                                    if (addresses != null && addresses.size() > 0) {
                                        Address address = addresses.get(0);

                                        if (address != null) {
                                            // Locality is preferred and the country name is the
                                            // fallback; if both are null, the value from
                                            // configs.RQm().HU2() is used.
                                            if (address.getLocality() == null) {
                                                finalLocality = address.getCountryName();
                                            } else {
                                                finalLocality = address.getLocality();
                                            }
                                            Logger.log(TAG, "address.getLocality() = " + address.getLocality());
                                            Logger.log(TAG, "address.getCountryName() = " + address.getCountryName());
                                        }

                                        if (finalLocality == null) {
                                            finalLocality = configs.RQm().HU2();
                                        }

                                        Logger.log(TAG, "locality= " + finalLocality);

                                        // The locality is stored through RQm().nmA before the
                                        // callback is posted.
                                        configs.RQm().nmA(finalLocality);
                                        Logger.logVerbose(TAG, finalLocality);

                                        // Final copies so that the main-thread Runnable can
                                        // capture them.
                                        final Location fetchedLocation = loc;

                                        Handler mainHandler = new Handler(Looper.getMainLooper());

                                        final Address fetchedAddress = address;
                                        Runnable myRunnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                if (callback != null)
                                                    callback.locationFetched(fetchedAddress, fetchedLocation);
                                            }
                                        };
                                        // Only this result is posted to the main thread; the
                                        // empty-list and no-SIM-country branches below call back
                                        // directly on this worker with the fix alone.
                                        mainHandler.post(myRunnable);
                                    } else {
                                        if (callback != null) {
                                            callback.locationFetched(null, loc);
                                        }
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.locationFetched(null, loc);
                                    }
                                }
                            } catch (Exception e) {
                                // Any failure while geocoding still delivers the fix, with no
                                // address, through the main thread.
                                Logger.log(TAG, "weather test 3");
                                e.printStackTrace();

                                final Location fetchedLocation = loc;
                                Handler mainHandler = new Handler(Looper.getMainLooper());

                                Runnable myRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null)
                                            callback.locationFetched(null, fetchedLocation);
                                    }
                                };
                                mainHandler.post(myRunnable);
                            }

                        } else {
                            // No fix from any provider, so the SIM country name is geocoded
                            // instead.
                            Logger.log(TAG, "weather test 4");
                            if (context == null) {
                                if (callback != null)
                                    callback.locationFetched(null, null);
                                return;
                            }
                            Geocoder g = null;

                            g = new Geocoder(context, Locale.getDefault());

                            final Geocoder geocoder = g;
                            // A second thread does the name lookup, and the outer worker ends
                            // right after starting it.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if(TelephonyUtil.getSimCountry(context) != null && TelephonyUtil.getSimCountry(context).Qmq() != null) {
                                            // The SIM country's Qmq() text is geocoded to at most
                                            // one address, which is later passed with a null
                                            // location.
                                            List<Address> addresses = geocoder.getFromLocationName(TelephonyUtil.getSimCountry(context).Qmq(), 1);
                                            if (addresses != null && addresses.size() > 0) {
                                                String finalLocality = "";
                                                Handler mainHandler = new Handler(Looper.getMainLooper());
                                                Address address = addresses.get(0);

                                                if (address != null) {
                                                    if (address.getLocality() == null) {
                                                        finalLocality = address.getCountryName();
                                                    } else {
                                                        finalLocality = address.getLocality();
                                                    }
                                                    Logger.log(TAG, "address.getLocality() = " + address.getLocality());
                                                    Logger.log(TAG, "address.getCountryName() = " + address.getCountryName());
                                                }

                                                // Same fallback as the coordinate path: if locality
                                                // and country name are both null, the HU2() value is
                                                // used.
                                                if (finalLocality == null) {
                                                    finalLocality = configs.RQm().HU2();
                                                }

                                                Logger.log(TAG, "locality= " + finalLocality);

                                                configs.RQm().nmA(finalLocality);

                                                Runnable myRunnable = new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (callback != null) {
                                                            callback.locationFetched(addresses.get(0), null);
                                                        }
                                                    }
                                                };
                                                // The address reaches the callback on the main
                                                // thread, after the locality has been stored.
                                                mainHandler.post(myRunnable);
                                            } else {
                                                // An empty result or a missing SIM country gives a
                                                // null-null callback on this inner thread.
                                                if (callback != null) {
                                                    callback.locationFetched(null, null);
                                                }
                                            }
                                        } else {
                                            if (callback != null) {
                                                callback.locationFetched(null, null);
                                            }
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // Failures on the inner thread also end in a null-null
                                        // callback on that thread.
                                        if (callback != null)
                                            callback.locationFetched(null, null);
                                    }
                                }
                            }).start();
                        }

                    }else { // No enabled location provider

                        // No enabled provider matched, so the SIM country is geocoded here on the
                        // outer worker rather than on a second thread.
                        Logger.log(TAG, "Unable to fetch a location provider");
                        if (context == null) {
                            if (callback != null)
                                callback.locationFetched(null, null);
                            return;
                        }
                        Geocoder g = null;
                        g = new Geocoder(context, Locale.getDefault());

                        if(TelephonyUtil.getSimCountry(context) != null && TelephonyUtil.getSimCountry(context).Qmq() != null) {
                            // This lookup is synchronous on the worker; if it throws, the outer
                            // catch handles it.
                            List<Address> addresses = g.getFromLocationName(TelephonyUtil.getSimCountry(context).Qmq(), 1);

                            if (addresses != null && addresses.size() > 0) {
                                String finalLocality;
                                Handler mainHandler = new Handler(Looper.getMainLooper());
                                Address address = addresses.get(0);

                                // Same rule as the other branches: locality first, then country
                                // name, then HU2() if both are null.
                                if (address.getLocality() == null) {
                                    finalLocality = address.getCountryName();
                                } else {
                                    finalLocality = address.getLocality();
                                }

                                if (finalLocality == null) {
                                    finalLocality = configs.RQm().HU2();
                                }

                                Logger.log(TAG, "locality= " + finalLocality);

                                configs.RQm().nmA(finalLocality);

                                Runnable myRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null)
                                            callback.locationFetched(addresses.get(0), null);
                                    }
                                };
                                // The first address reaches the callback on the main thread with a
                                // null location.
                                mainHandler.post(myRunnable);
                            } else {
                                if (callback != null)
                                    callback.locationFetched(null, null);
                            }
                        }
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    if (callback != null)
                        callback.locationFetched(null, null);
                }

            }
        }.start();
    }
}
