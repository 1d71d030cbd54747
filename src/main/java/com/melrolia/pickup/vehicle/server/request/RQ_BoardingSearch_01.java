/*
 * Immutable request holding three strings, wk_sabun, shuttle_tid and msg, which are fixed at
 * construction and afterwards only read back through getters. A null argument makes the
 * constructor throw before any field is stored.
 */
package com.melrolia.pickup.vehicle.server.request;

import kotlin.jvm.internal.Intrinsics;

public final class RQ_BoardingSearch_01 {

    /**
     * All three fields are final and there are no setters, so an instance never changes once
     * built.
     */
    private final String wk_sabun;
    private final String shuttle_tid;
    private final String msg;

    public RQ_BoardingSearch_01(String wk_sabun, String shuttle_tid, String msg) {
        // Every argument is null-checked with its own name before any field is assigned.
        Intrinsics.checkNotNullParameter(wk_sabun, "wk_sabun");
        Intrinsics.checkNotNullParameter(shuttle_tid, "shuttle_tid");
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.wk_sabun = wk_sabun;
        this.shuttle_tid = shuttle_tid;
        this.msg = msg;
    }

    public final String getMsg() {
        return msg;
    }

    public final String getShuttle_tid() {
        return shuttle_tid;
    }

    public final String getWk_sabun() {
        return wk_sabun;
    }

}
