/*
 * Request carrying wk_sabun plus a position given as lat, lon and loc_extra, all held as strings.
 * The constructor and every setter reject null, so each field always holds a non-null string. No
 * parsing or range check happens here, so any text, including an empty string, passes through
 * unchanged.
 */
package com.melrolia.pickup.vehicle.server.request;

import kotlin.jvm.internal.Intrinsics;

public final class RQ_MoveLocSave_01 {

    /**
     * 이동 위치 데이터 Request
     * */

    private String wk_sabun;
    /**
     * lat and lon are kept as String, so a value such as "37.5" is stored exactly as passed and
     * never converted to a number.
     */
    private String lat;
    private String lon;
    private String loc_extra;

    public RQ_MoveLocSave_01(String wk_sabun, String lat, String lon, String loc_extra) {
        // All four values, including loc_extra, are null-checked before they are stored.
        Intrinsics.checkNotNullParameter(wk_sabun, "wk_sabun");
        Intrinsics.checkNotNullParameter(lat, "lat");
        Intrinsics.checkNotNullParameter(lon, "lon");
        Intrinsics.checkNotNullParameter(loc_extra, "loc_extra");
        this.wk_sabun = wk_sabun;
        this.lat = lat;
        this.lon = lon;
        this.loc_extra = loc_extra;
    }

    public final String getLat() {
        return lat;
    }

    public final String getLoc_extra() {
        return loc_extra;
    }

    public final String getLon() {
        return lon;
    }

    public final String getWk_sabun() {
        return wk_sabun;
    }

    /**
     * Each setter changes one field only, so a caller moving the position sets lat and lon in two
     * calls, and between them the pair mixes old and new values.
     */
    public final void setLat(String lat) {
        Intrinsics.checkNotNullParameter(lat, "<set-?>");
        this.lat = lat;
    }

    public final void setLoc_extra(String loc_extra) {
        Intrinsics.checkNotNullParameter(loc_extra, "<set-?>");
        this.loc_extra = loc_extra;
    }

    public final void setLon(String lon) {
        Intrinsics.checkNotNullParameter(lon, "<set-?>");
        this.lon = lon;
    }

    public final void setWk_sabun(String wk_sabun) {
        Intrinsics.checkNotNullParameter(wk_sabun, "<set-?>");
        this.wk_sabun = wk_sabun;
    }
}
