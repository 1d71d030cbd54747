package com.melrolia.pickup.vehicle.server.response;

import kotlin.jvm.internal.Intrinsics;

public final class RS_agreement {

    /**
     * msg starts as an empty string, and setMsg passes each new value to the null check first.
     */
    private String msg = "";


    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }
}
