/*
 * Robolectric checks of the main screen's opening state and of its press-back-twice exit.
 */
package com.melrolia.pickup.vehicle

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Test
    fun mainScreenOpensWithStartDisabledAndStationPanelHidden() {
        // With no direction chosen yet, start is disabled, shows its idle label, and the station
        // panel is hidden.
        val views = Robolectric.buildActivity(MainActivity::class.java).setup().get().views()
        assertFalse(views.btnBusWorkState.isEnabled)
        assertEquals("운행 시작", views.btnBusWorkState.text.toString())
        assertEquals(View.GONE, views.conInfoStation.visibility)
    }

    @Test
    fun backTwiceWithinTwoSecondsLeavesTheApp() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals("'뒤로'버튼을 한번더 클릭 하시면 종료됩니다.", ShadowToast.getTextOfLatestToast())
        // The first back only shows the hint. After 2100 ms the window has passed, so the second
        // back only arms it again; the third back comes 1900 ms after the second, inside the
        // two-second window, and finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
