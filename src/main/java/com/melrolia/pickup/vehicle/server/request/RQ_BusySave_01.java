/*
 * Request pairing wk_sabun with busy_type. Both values can be replaced after construction, and the
 * constructor and both setters reject null, so neither field ever holds null.
 */
package com.melrolia.pickup.vehicle.server.request;

import kotlin.jvm.internal.Intrinsics;

public final class RQ_BusySave_01 {

    private String wk_sabun;
    private String busy_type;

    public RQ_BusySave_01(String wk_sabun, String busy_type) {
        // Both arguments are passed to the null check before they are stored.
        Intrinsics.checkNotNullParameter(wk_sabun, "wk_sabun");
        Intrinsics.checkNotNullParameter(busy_type, "busy_type");
        this.wk_sabun = wk_sabun;
        this.busy_type = busy_type;
    }

    public final String getBusy_type() {
        return busy_type;
    }

    public final String getWk_sabun() {
        return wk_sabun;
    }

    /**
     * The null check throws before the assignment, so a rejected call leaves the previous
     * busy_type in place.
     */
    public final void setBusy_type(String busy_type) {
        Intrinsics.checkNotNullParameter(busy_type, "<set-?>");
        this.busy_type = busy_type;
    }

    public final void setWk_sabun(String wk_sabun) {
        Intrinsics.checkNotNullParameter(wk_sabun, "<set-?>");
        this.wk_sabun = wk_sabun;
    }
}
