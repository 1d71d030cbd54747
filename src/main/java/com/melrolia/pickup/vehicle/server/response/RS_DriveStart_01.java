package com.melrolia.pickup.vehicle.server.response;

/**
 * Response to DriveStart; the app reads none of its members.
 */
public final class RS_DriveStart_01 {
}
