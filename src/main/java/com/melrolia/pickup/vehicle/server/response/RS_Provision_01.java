/*
 * Provisioning response built empty and then filled in field by field through setters. Most fields
 * start as null and their setters accept null. wk_sabun starts as an empty string and only takes
 * non-null values. shuttle_tid starts null, its setter rejects null, and its getter throws until a
 * value is present, so setShuttle_tid or a direct write to the public field must come before
 * getShuttle_tid.
 */
package com.melrolia.pickup.vehicle.server.response;

import kotlin.jvm.internal.Intrinsics;

public final class RS_Provision_01 {


    /**
     * The setter for access_token has no null check, so a response where it was never set or was
     * set to null returns null from getAccess_token.
     */
    private String access_token;

    /**
     * Starting at "" means getWk_sabun returns an empty string, not null, when no value was ever
     * set.
     */
    private String wk_sabun = "";
    private String title;
    private String wk_name;
    private String rt_down_title;
    private String rt_up_title;
    private String rt_seq;
    private String mode;
    /**
     * This field is public, so it can be written directly, bypassing the null check in
     * setShuttle_tid. Writing null here makes getShuttle_tid throw, while reading the field
     * directly just gives null.
     */
    public String shuttle_tid;

    public RS_Provision_01() {
    }


    public final String getAccess_token() {
        return access_token;
    }

    public final String getMode() {
        return mode;
    }

    public final String getRt_down_title() {
        return rt_down_title;
    }

    public final String getRt_seq() {
        return rt_seq;
    }

    public final String getRt_up_title() {
        return rt_up_title;
    }

    public final String getShuttle_tid() {
        // Reading shuttle_tid before it is set throws, as for a Kotlin lateinit property.
        if (shuttle_tid == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shuttle_tid");
        }
        return shuttle_tid;
    }

    public final String getTitle() {
        return title;
    }

    public final String getWk_name() {
        return wk_name;
    }

    public final String getWk_sabun() {
        return wk_sabun;
    }


    public final void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public final void setMode(String mode) {
        this.mode = mode;
    }

    public final void setRt_down_title(String rt_down_title) {
        this.rt_down_title = rt_down_title;
    }

    public final void setRt_seq(String rt_seq) {
        this.rt_seq = rt_seq;
    }

    public final void setRt_up_title(String rt_up_title) {
        this.rt_up_title = rt_up_title;
    }

    public final void setShuttle_tid(String shuttle_tid) {
        // Only shuttle_tid and wk_sabun null-check new values. The other setters store any value as
        // given.
        Intrinsics.checkNotNullParameter(shuttle_tid, "<set-?>");
        this.shuttle_tid = shuttle_tid;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setWk_name(String wk_name) {
        this.wk_name = wk_name;
    }

    public final void setWk_sabun(String wk_sabun) {
        Intrinsics.checkNotNullParameter(wk_sabun, "<set-?>");
        this.wk_sabun = wk_sabun;
    }

}
