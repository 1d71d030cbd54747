package com.melrolia.pickup.vehicle.server.response;

/**
 * Response to UpDownSave; the app reads none of its members.
 */
public final class RS_UpDownSave_01 {
}
