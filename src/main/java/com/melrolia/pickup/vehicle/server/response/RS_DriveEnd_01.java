package com.melrolia.pickup.vehicle.server.response;

/**
 * Response to DriveEnd; the app reads none of its members.
 */
public final class RS_DriveEnd_01 {
}
