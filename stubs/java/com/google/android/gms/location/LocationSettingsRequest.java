// Stand-in for Google Play services' client API (not available here): settings check request.
package com.google.android.gms.location;

// The settings check only looks at the GPS provider, so the requests are not kept.
public class LocationSettingsRequest {
    private LocationSettingsRequest() {
    }

    public static class Builder {
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
