// Stand-in for Google Play services' client API (not available here): settings check result.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
