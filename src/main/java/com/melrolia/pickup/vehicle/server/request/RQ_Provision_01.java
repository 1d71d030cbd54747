package com.melrolia.pickup.vehicle.server.request;

import n3.h_2;

/**
 * Request for vehicle provisioning, with the app version, device model and hp value.
 */
public final class RQ_Provision_01 {

    /**
     *  차량 프로비저닝
     * */

    private String app_ver;
    private String model;
    private String hp;

    public RQ_Provision_01(String app_ver, String model, String hp) {
        // Each argument is passed to h_2.e before any field is assigned.
        h_2.e(app_ver, "app_ver");
        h_2.e(model, "model");
        h_2.e(hp, "hp");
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

    public final void setApp_ver(String app_ver) {
        h_2.e(app_ver, "<set-?>");
        this.app_ver = app_ver;
    }

    public final void setHp(String hp) {
        h_2.e(hp, "<set-?>");
        this.hp = hp;
    }

    public final void setModel(String model) {
        h_2.e(model, "<set-?>");
        this.model = model;
    }
}
