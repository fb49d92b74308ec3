// Stand-in for AMap's location client: reads fixes from Android's LocationManager (GPS and network) and reports the newest to its listener on the main thread every interval until it is stopped, with an address from Android's Geocoder.
package com.amap.api.location;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * startLocation posts a tick on the main thread, and each tick reports, then posts itself again
 * after the option's interval. The first report after a start asks the GPS and network providers
 * for updates, and stopLocation clears that so the next start asks again. Each report takes the
 * newest of the latest update and every provider's last known fix, or gives error 2 when there is
 * none and error 1 when permission is refused. The address comes from the Geocoder, or is the
 * coordinates when the Geocoder has none. A tick whose Activity is destroyed stops the updates and
 * posts no further ticks.
 */
public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private static final int ERROR_NO_PERMISSION = 1;
    private static final int ERROR_NO_FIX = 2;

    private final Context context;
    private final LocationManager manager;
    private final Geocoder geocoder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private Location latest;
    private boolean listening;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            latest = newer(latest, location);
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
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A client started by a screen stops with it.
            if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                manager.removeUpdates(updates);
                return;
            }
            report();
            handler.postDelayed(this, option.interval);
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(context, Locale.getDefault());
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** The first report comes at once, then one every interval. */
    public void startLocation() {
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stopLocation() {
        handler.removeCallbacks(tick);
        manager.removeUpdates(updates);
        listening = false;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        AMapLocation location;
        try {
            Location fix = latest;
            for (String provider : manager.getAllProviders()) {
                if (isUsed(provider)) {
                    if (!listening) {
                        manager.requestLocationUpdates(provider, option.interval, 0, updates, Looper.getMainLooper());
                    }
                    fix = newer(fix, manager.getLastKnownLocation(provider));
                }
            }
            listening = true;
            if (fix == null) {
                location = new AMapLocation(ERROR_NO_FIX, "no location fix yet");
            } else {
                location = new AMapLocation(fix);
                if (option.needAddress) {
                    location.setAddress(address(fix));
                }
            }
        } catch (SecurityException e) {
            location = new AMapLocation(ERROR_NO_PERMISSION, "location permission denied");
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private static boolean isUsed(String provider) {
        for (String used : PROVIDERS) {
            if (used.equals(provider)) {
                return true;
            }
        }
        return false;
    }

    /** The later of two fixes; on equal times the second. */
    private static Location newer(Location a, Location b) {
        if (a == null) {
            return b;
        }
        return b != null && b.getTime() >= a.getTime() ? b : a;
    }

    /** The first address line the Geocoder gives; the coordinates when it gives none. */
    private String address(Location fix) {
        try {
            List<Address> found = Geocoder.isPresent()
                    ? geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1) : null;
            if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
                return found.get(0).getAddressLine(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.w("AMapLocationClient", "no address", e);
        }
        return String.format(Locale.US, "%.6f,%.6f", fix.getLatitude(), fix.getLongitude());
    }
}
