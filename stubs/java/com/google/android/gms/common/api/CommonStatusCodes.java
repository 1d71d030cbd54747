// Stand-in for Google Play services' client API (not available here): API status codes.
package com.google.android.gms.common.api;

public final class CommonStatusCodes {
    /**
     * The real class defines many more codes.
     */
    public static final int RESOLUTION_REQUIRED = 6;

    private CommonStatusCodes() {
    }
}
