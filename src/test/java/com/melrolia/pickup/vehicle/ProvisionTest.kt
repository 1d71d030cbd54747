/*
 * Tests provisioning at main-screen start: which phone number is sent, how the route and mode
 * shape the screen, the detour through TermsActivity when terms are not yet agreed, and how server
 * errors and network failures are shown.
 */
package com.melrolia.pickup.vehicle

import android.view.View
import app.ui.binding.ActivityTermsBinding
import com.melrolia.pickup.vehicle.server.request.RQ_BusySave_01
import com.melrolia.pickup.vehicle.server.request.RQ_RouteLocSave_01
import com.melrolia.pickup.vehicle.server.response.RS_BusySave_01
import com.melrolia.pickup.vehicle.server.response.RS_RouteAndStationSave_01
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ServerCallback
import server.getApi
import storage.AgreementStore
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ProvisionTest {
    @Test
    fun provisioningShowsTheDriverRouteAndStationModeButtons() {
        val views = startMain().get().views()
        // The first Provision_01 request carries the phone's number as hp.
        assertEquals(STATION_HP, server.requests("Provision_01")[0]["hp"].asString)
        assertEquals("김기사", views.tvWkName.text.toString())
        assertEquals("동서울종합터미널방면행", views.btnUpper.text.toString())
        assertEquals("시청", views.btnDownward.text.toString())
        // The 11-character upward name is cut to its first 10 characters plus an ellipsis before
        // being joined to the downward name with <->.
        assertEquals("동서울종합터미널방면…<->시청", views.tvDriveTitle.text.toString())
        assertEquals(View.VISIBLE, views.btnUpper.visibility)
        assertFalse(views.btnBusWorkState.isEnabled)
    }

    @Test
    fun workModeEnablesStartAndHidesDirections() {
        val views = startMain(WORK_HP).get().views()
        assertEquals("출퇴근 셔틀 2호차", views.tvDriveTitle.text.toString())
        assertEquals(View.INVISIBLE, views.btnUpper.visibility)
        assertTrue(views.btnBusWorkState.isEnabled)
    }

    @Test
    fun termsNotAgreedAreAgreedThroughTermsActivity() {
        val main = startMain(agreed = false).get()
        val started = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(TermsActivity::class.java.name, started.component!!.className)

        val terms = Robolectric.buildActivity(TermsActivity::class.java, started).setup().get()
        val binding = ActivityTermsBinding.bind(terms.root())
        binding.cbAll.cbTerm.performClick()
        binding.btnNext.performClick()
        pump { terms.isFinishing }
        assertTrue(server.agreed("1001"))
        assertTrue(AgreementStore(app()).isAgreed("service"))
        assertEquals(1001, shadowOf(terms).resultCode)
        assertTrue(shadowOf(terms).resultIntent.getBooleanExtra("isAgree", false))

        shadowOf(main).receiveResult(started, 1001, shadowOf(terms).resultIntent)
        assertEquals("김기사", main.views().tvWkName.text.toString())
    }

    @Test
    fun unknownPhoneShowsTheServerMessage() {
        phone("01099999999")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The dialog appears only after the server reply, so the looper is pumped until it does.
        pump { latestDialog() != null }
        assertEquals("등록되지 않은 전화번호입니다.", shadowOf(latestDialog()).message.toString())
    }

    @Test
    fun networkFailureToastsForLocationSavesAndShowsADialogOtherwise() {
        val api = getApi(startMain().get())
        ServerCallback<RS_RouteAndStationSave_01>().onFailure(api.routeLocSave(RQ_RouteLocSave_01("1001", "0", "0", "")), IOException())
        assertEquals("통신환경이 좋지 않습니다. 연결 재시도 중입니다.", ShadowToast.getTextOfLatestToast())
        assertEquals(null, latestDialog())
        ServerCallback<RS_BusySave_01>().onFailure(api.busySave(RQ_BusySave_01("1001", "0")), IOException())
        assertEquals("통신환경이 좋지 않거나 올바르지 않은 응답입니다.", shadowOf(latestDialog()).message.toString())
    }
}
