/*
 * Request pairing wk_sabun with updown_type. Both can be replaced after construction, and the
 * constructor and setters reject null, so neither getter returns null.
 */
package com.melrolia.pickup.vehicle.server.request;

import kotlin.jvm.internal.Intrinsics;

public final class RQ_UpDownSave_01 {

    /**
     *  승하차 동기화
     * */

    private String wk_sabun;
    private String updown_type;

    public RQ_UpDownSave_01(String wk_sabun, String updown_type) {
        // Both values are passed to the null check before they are stored.
        Intrinsics.checkNotNullParameter(wk_sabun, "wk_sabun");
        Intrinsics.checkNotNullParameter(updown_type, "updown_type");
        this.wk_sabun = wk_sabun;
        this.updown_type = updown_type;
    }

    public final String getUpdown_type() {
        return updown_type;
    }

    public final String getWk_sabun() {
        return wk_sabun;
    }

    /**
     * Because the check runs before the assignment, a null argument throws and the old updown_type
     * stays.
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
