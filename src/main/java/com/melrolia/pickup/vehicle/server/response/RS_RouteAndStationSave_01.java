/*
 * Response holding three names, bef_nm, now_nm and aft_nm, each with a matching call count. All
 * six fields are null until set, and their setters accept any value, including null. The counts
 * are strings, so a caller that needs numbers must parse them and handle null or non-numeric text
 * itself.
 */
package com.melrolia.pickup.vehicle.server.response;

public final class RS_RouteAndStationSave_01 {
    /**
     *  경로동기화 , 정차동기화
     * */

    private String bef_nm;
    private String now_nm;
    private String aft_nm;
    /**
     * Counts are kept as text, so "3" stays "3". Nothing here checks that a value is numeric or
     * non-negative.
     */
    private String bef_call_cnt;
    private String now_call_cnt;
    private String aft_call_cnt;

    /**
     * The empty constructor leaves every field null, so each getter returns null until its setter
     * is called.
     */
    public RS_RouteAndStationSave_01() {
    }

    public final String getAft_call_cnt() {
        return aft_call_cnt;
    }

    public final String getAft_nm() {
        return aft_nm;
    }

    public final String getBef_call_cnt() {
        return bef_call_cnt;
    }

    public final String getBef_nm() {
        return bef_nm;
    }

    public final String getNow_call_cnt() {
        return now_call_cnt;
    }

    public final String getNow_nm() {
        return now_nm;
    }

    public final void setAft_call_cnt(String aft_call_cnt) {
        this.aft_call_cnt = aft_call_cnt;
    }

    public final void setAft_nm(String aft_nm) {
        this.aft_nm = aft_nm;
    }

    public final void setBef_call_cnt(String bef_call_cnt) {
        this.bef_call_cnt = bef_call_cnt;
    }

    public final void setBef_nm(String bef_nm) {
        this.bef_nm = bef_nm;
    }

    public final void setNow_call_cnt(String now_call_cnt) {
        this.now_call_cnt = now_call_cnt;
    }

    public final void setNow_nm(String now_nm) {
        this.now_nm = now_nm;
    }

}
