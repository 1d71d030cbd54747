package com.melrolia.pickup.vehicle.server.response;

import n3.h_2;

public final class RS_agreement {

    /**
     * msg starts as an empty string, and setMsg passes each new value to h_2.e first.
     */
    private String msg = "";


    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        h_2.e(msg, "<set-?>");
        this.msg = msg;
    }
}
