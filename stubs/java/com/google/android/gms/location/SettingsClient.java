// Stand-in for Google Play services' client API (not available here): location settings check.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    // Passes while the GPS provider is enabled; otherwise fails with RESOLUTION_REQUIRED.
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null
                && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return Task.forResult(new LocationSettingsResponse());
        }
        // The request is ignored; the real check depends on it.
        return Task.forException(
                new ResolvableApiException(CommonStatusCodes.RESOLUTION_REQUIRED));
    }
}
