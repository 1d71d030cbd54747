package com.melrolia.pickup.vehicle.server.response;

/**
 * Response to MoveLocSave; the app reads none of its members.
 */
public final class RS_MoveLocSave_01 {
}
