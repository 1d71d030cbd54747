/*
 * Request holding app_ver, model and hp as three independent strings. The constructor checks the
 * arguments in the order app_ver, model, hp, so if two are null the exception names the first of
 * them in that order. Each setter replaces one value and also rejects null.
 */
package com.melrolia.pickup.vehicle.server.request;

import kotlin.jvm.internal.Intrinsics;

public final class RQ_Provision_01 {

    /**
     *  차량 프로비저닝
     * */

    private String app_ver;
    private String model;
    private String hp;

    public RQ_Provision_01(String app_ver, String model, String hp) {
        // Each argument is passed to the null check before any field is assigned.
        Intrinsics.checkNotNullParameter(app_ver, "app_ver");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(hp, "hp");
        this.app_ver = app_ver;
        this.model = model;
        this.hp = hp;
    }

    public final String getApp_ver() {
        return app_ver;
    }

    public final String getHp() {
        return hp;
    }

    public final String getModel() {
        return model;
    }

    /**
     * A null passed here throws with the name "<set-?>" rather than the property name the
     * constructor's checks use.
     */
    public final void setApp_ver(String app_ver) {
        Intrinsics.checkNotNullParameter(app_ver, "<set-?>");
        this.app_ver = app_ver;
    }

    public final void setHp(String hp) {
        Intrinsics.checkNotNullParameter(hp, "<set-?>");
        this.hp = hp;
    }

    public final void setModel(String model) {
        Intrinsics.checkNotNullParameter(model, "<set-?>");
        this.model = model;
    }
}
