/*
 * Request pairing wk_sabun with a type string. Both can be replaced after construction, and every
 * write rejects null.
 */
package com.melrolia.pickup.vehicle.server.request;

import kotlin.jvm.internal.Intrinsics;

public final class RQ_StationManualSave_01 {

    private String wk_sabun;
    /**
     * No set of allowed values is checked here, so the constructor and setType accept any non-null
     * text.
     */
    private String type;

    public RQ_StationManualSave_01(String wk_sabun, String type) {
        // Both arguments go through the null check before assignment.
        Intrinsics.checkNotNullParameter(wk_sabun, "wk_sabun");
        Intrinsics.checkNotNullParameter(type, "type");
        this.wk_sabun = wk_sabun;
        this.type = type;
    }

    public final String getType() {
        return type;
    }

    public final String getWk_sabun() {
        return wk_sabun;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public final void setWk_sabun(String wk_sabun) {
        Intrinsics.checkNotNullParameter(wk_sabun, "<set-?>");
        this.wk_sabun = wk_sabun;
    }
}
