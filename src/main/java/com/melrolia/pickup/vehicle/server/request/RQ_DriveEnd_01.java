package com.melrolia.pickup.vehicle.server.request;

import kotlin.jvm.internal.Intrinsics;

/**
 * Request that ends a drive. The end type is sent together with the work number.
 */
public final class RQ_DriveEnd_01 {

    /**
     *  운행 종료
     * */

    private String wk_sabun;
    private String end_type;



    public RQ_DriveEnd_01(String wk_sabun, String end_type) {
        // Each argument is passed to the null check before any field is set.
        Intrinsics.checkNotNullParameter(wk_sabun, "wk_sabun");
        Intrinsics.checkNotNullParameter(end_type, "end_type");
        this.wk_sabun = wk_sabun;
        this.end_type = end_type;
    }

    public final String getEnd_type() {
        return end_type;
    }

    public final String getWk_sabun() {
        return wk_sabun;
    }

    public final void setEnd_type(String end_type) {
        // Setters pass the new value to the null check first, as the constructor does.
        Intrinsics.checkNotNullParameter(end_type, "<set-?>");
        this.end_type = end_type;
    }

    public final void setWk_sabun(String wk_sabun) {
        Intrinsics.checkNotNullParameter(wk_sabun, "<set-?>");
        this.wk_sabun = wk_sabun;
    }
}
