/*
 * Checks that TelemetryClient binds to Play services' telemetry service and sends a request
 * through the proxy as a one-way transaction. A plain Binder is registered for the service intent
 * and unpacks the parcel in the order the proxy wrote it.
 */
package com.melrolia.pickup.vehicle

import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import service.TelemetryOptions
import service.TelemetryRequest
import telemetry.TelemetryClient
import telemetry.TelemetryServiceProxy

@RunWith(RobolectricTestRunner::class)
class TelemetryTest {
    @Test
    fun flushTelemetryDeliversTheRequestToTheTelemetryService() {
        var received: TelemetryRequest? = null
        // Stands in for Play services' telemetry service: reads what the proxy sent.
        val service = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                assertEquals(IBinder.FLAG_ONEWAY, flags)
                data.enforceInterface(TelemetryServiceProxy.DESCRIPTOR)
                // This skips the presence flag the proxy writes before the request.
                data.readInt()
                received = TelemetryRequest.CREATOR.createFromParcel(data)
                return true
            }
        }
        // Robolectric hands this binder to any bindService call matching the intent's action and
        // package.
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.android.gms.common.telemetry.service.START").setPackage("com.google.android.gms"),
            ComponentName("com.google.android.gms", "TelemetryService"),
            service,
        )
        val task = TelemetryClient(app(), TelemetryOptions("pickup"))
            .flushTelemetry(TelemetryRequest(7, listOf("drive_start", "drive_end")))
        // Idling the main looper delivers the service connection and lets the client's task
        // complete.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(task.isSuccessful)
        assertEquals(7, received!!.api)
        assertEquals(listOf("drive_start", "drive_end"), received!!.events)
    }
}
