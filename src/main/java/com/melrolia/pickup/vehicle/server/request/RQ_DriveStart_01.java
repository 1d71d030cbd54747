package com.melrolia.pickup.vehicle.server.request;

import kotlin.jvm.internal.Intrinsics;

/**
 * Request that starts a drive. It carries the busy type and the up/down type together, so both are
 * fixed when the drive starts.
 */
public final class RQ_DriveStart_01 {

    /**
     * 운행 시작
     * */

    private String wk_sabun;
    private String busy_type;
    private String updown_type;

    public RQ_DriveStart_01(String wk_sabun, String busy_type, String updown_type) {
        // All three arguments go through the null check before assignment.
        Intrinsics.checkNotNullParameter(wk_sabun, "wk_sabun");
        Intrinsics.checkNotNullParameter(busy_type, "busy_type");
        Intrinsics.checkNotNullParameter(updown_type, "updown_type");
        this.wk_sabun = wk_sabun;
        this.busy_type = busy_type;
        this.updown_type = updown_type;
    }

    public final String getBusy_type() {
        return busy_type;
    }

    public final String getUpdown_type() {
        return updown_type;
    }

    public final String getWk_sabun() {
        return wk_sabun;
    }

    public final void setBusy_type(String busy_type) {
        Intrinsics.checkNotNullParameter(busy_type, "<set-?>");
        this.busy_type = busy_type;
    }

    /**
     * The up/down type can be changed after construction, and the new value goes through the same
     * null check.
     */
    public final void setUpdown_type(String updown_type) {
        Intrinsics.checkNotNullParameter(updown_type, "<set-?>");
        this.updown_type = updown_type;
    }

    public final void setWk_sabun(String wk_sabun) {
        Intrinsics.checkNotNullParameter(wk_sabun, "<set-?>");
        this.wk_sabun = wk_sabun;
    }

}
