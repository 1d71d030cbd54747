/*
 * Robolectric tests of the driving flow on MainActivity: occupancy and direction choices, starting
 * and ending a drive, moving between stations by hand, the location service's fixes, and the
 * boarding popup. Each test clicks the screen's buttons, then pumps the main looper until the
 * screen or the stub server's drive record shows the expected state, because server replies arrive
 * asynchronously. The driving helper brings a screen into the driving state, so a test can compare
 * what happens before and after a drive begins.
 */
package com.melrolia.pickup.vehicle

import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.media.SoundPool
import android.os.Looper
import android.provider.Settings
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DrivingTest {
    /**
     * A getter, so each use reads the location manager from the current application.
     */
    private val locationManager get() = app().getSystemService(LocationManager::class.java)

    /**
     * Whether the GPS provider is on decides whether start proceeds or opens the location
     * settings.
     */
    private fun gps(on: Boolean) = shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, on)

    /** Starts a drive upward from the main screen, with the GPS provider on. */
    private fun driving(controller: ActivityController<MainActivity> = startMain()): ActivityController<MainActivity> {
        val activity = controller.get()
        gps(true)
        // A direction must be chosen first, because start stays disabled until one is.
        activity.views().btnUpper.performClick()
        activity.views().btnBusWorkState.performClick()
        // The label changes only after DriveStart is answered, so the drive is under way on the
        // server once this returns.
        pump { activity.views().btnBusWorkState.text == "운행 종료" }
        return controller
    }

    /**
     * The time is set to now so that the simulated fix carries a current timestamp.
     */
    private fun fix(lat: Double, lon: Double) = shadowOf(locationManager).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon; time = System.currentTimeMillis() })

    @Test
    fun occupancyChangesOnlyTheButtonsUntilDrivingThenIsSavedFirst() {
        val controller = startMain()
        val views = controller.get().views()
        views.btnSpaceFull.performClick()
        // Choosing full sets the shared tag, kept on the free button, to "2".
        assertEquals("2", views.btnSpaceFree.tag)
        assertTrue(server.requests("BusySave_01").isEmpty())
        driving(controller)
        views.btnSpaceFree.performClick()
        // Straight after the click the tag still reads "2"; it becomes "0" only once BusySave has
        // returned.
        assertEquals("2", views.btnSpaceFree.tag)
        pump { views.btnSpaceFree.tag == "0" }
        assertEquals("0", server.drive("1001")!!["busy_type"].asString)
    }

    @Test
    fun directionEnablesStartThenIsSavedWhileDriving() {
        val controller = startMain()
        val views = controller.get().views()
        assertFalse(views.btnBusWorkState.isEnabled)
        views.btnUpper.performClick()
        assertTrue(views.btnBusWorkState.isEnabled)
        assertTrue(server.requests("UpDownSave_01").isEmpty())
        driving(controller)
        views.btnDownward.performClick()
        pump { views.btnUpper.tag == "D" }
        assertEquals("D", server.drive("1001")!!["updown_type"].asString)
    }

    @Test
    fun driveStartSendsTheChoicesShowsDrivingAndStartsTheService() {
        val activity = startMain().get()
        val views = activity.views()
        views.btnSpaceFull.performClick()
        views.btnDownward.performClick()
        gps(true)
        views.btnBusWorkState.performClick()
        pump { views.btnBusWorkState.text == "운행 종료" }
        val request = server.requests("DriveStart_01").single()
        assertEquals("2", request["busy_type"].asString)
        assertEquals("D", request["updown_type"].asString)
        assertEquals(View.VISIBLE, views.conInfoStation.visibility)
        assertEquals("운행 중입니다", views.tvBusOperationInfoText.text.toString())
        // Starting a drive also starts LocationService.
        assertEquals(LocationService::class.java.name, shadowOf(app()).nextStartedService.component!!.className)
    }

    @Test
    fun driveStartWithGpsOffOpensLocationSettingsAndStartsOnOk() {
        val activity = startMain().get()
        activity.views().btnUpper.performClick()
        gps(false)
        activity.views().btnBusWorkState.performClick()
        // The main looper is idled so that the settings launch is processed before it is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, request.intent.action)
        assertTrue(server.requests("DriveStart_01").isEmpty())
        // An OK from the settings screen resumes the start, and the drive record then shows
        // driving.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        pump { server.drive("1001")?.get("driving")?.asBoolean == true }
    }

    @Test
    fun driveEndConfirmedSendsNormalEndAndStopsTheService() {
        val views = driving().get().views()
        views.btnBusWorkState.performClick()
        latestDialog()!!.click()
        pump { views.btnBusWorkState.text == "운행 시작" }
        assertEquals("N", server.drive("1001")!!["end_type"].asString)
        assertEquals(View.GONE, views.conInfoStation.visibility)
        assertEquals(LocationService::class.java.name, shadowOf(app()).nextStoppedService.component!!.className)
    }

    @Test
    fun backWhileDrivingAsksToEndAndDestroyingTheScreenSendsForcedEnd() {
        val controller = driving()
        controller.get().onBackPressedDispatcher.onBackPressed()
        assertEquals("운행을 종료 하시겠습니까.", shadowOf(latestDialog()).message.toString())
        assertFalse(controller.get().isFinishing)
        controller.pause().stop().destroy()
        pump { server.drive("1001")!!["end_type"].asString == "F" }
    }

    @Test
    fun manualStationMovesWhileDrivingOnly() {
        val controller = startMain()
        val views = controller.get().views()
        views.conNextStation.performClick()
        assertTrue(server.requests("StationManualSave_01").isEmpty())
        driving(controller)
        views.conNextStation.performClick()
        pump { views.tvCurStation.text == "광화문" }
        assertEquals("시청앞", views.tvOldStation.text.toString())
        assertEquals("안국역", views.tvNextStation.text.toString())
        views.conOldStation.performClick()
        pump { views.tvCurStation.text == "시청앞" }
        assertEquals("", views.tvOldStation.text.toString())
    }

    /**
     * Once built, the service posts a foreground notification. A fix is sent as RouteLocSave with
     * five decimals, and the stations in the reply appear on the screen.
     */
    @Test
    fun locationServiceSendsFixesAndShowsTheStationsThatComeBack() {
        val views = driving().get().views()
        val service = Robolectric.buildService(LocationService::class.java).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        fix(37.57650, 126.98550)
        pump { views.tvCurStation.text == "안국역" }
        // 37.5765 is sent as "37.57650", with five decimals.
        assertEquals("37.57650", server.requests("RouteLocSave_01").single()["lat"].asString)
        assertEquals("광화문", views.tvOldStation.text.toString())
    }

    @Test
    fun moveModeLocationIsStoredByTheServer() {
        // A phone whose language writes decimals with a comma still sends dots.
        Locale.setDefault(Locale.GERMANY)
        driving(startMain(MOVE_HP))
        Robolectric.buildService(LocationService::class.java).create().startCommand(0, 1)
        fix(37.5701, 126.9822)
        // Even under a German default locale the number keeps a dot and five decimals: 37.5701 is
        // sent as "37.57010".
        pump { server.drive("1003")!!["lat"].asString == "37.57010" }
        assertEquals("126.98220", server.drive("1003")!!["lon"].asString)
        assertTrue(server.requests("RouteLocSave_01").isEmpty())
    }

    @Test
    fun boardingTagShowsInThePopupWithinOnePollAndHidesAfterThreeSeconds() {
        val activity = startMain().get()
        val popup = activity.viewBoardBinding
        server.recordTag("T1001", STATION_HP, "탑승 확인되었습니다")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        pump { popup.root.visibility == View.VISIBLE }
        assertEquals("탑승 확인되었습니다", popup.tvStatus.text.toString())
        // soundPool is private, so it is read by reflection in order to check which sound was
        // played.
        val sounds = shadowOf(ReflectionHelpers.getField<SoundPool>(activity, "soundPool"))
        assertTrue(sounds.wasResourcePlayed(R.raw.boarding_ok_jibang))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals(View.GONE, popup.root.visibility)
    }
}
