package com.melrolia.pickup.vehicle.server.response;

/**
 * Response to BusySave; the app reads none of its members.
 */
public final class RS_BusySave_01 {
}
