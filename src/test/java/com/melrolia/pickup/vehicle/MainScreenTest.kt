package com.melrolia.pickup.vehicle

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

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Test
    fun mainScreenOpensWithStartDisabledAndStationPanelHidden() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = activity.views()
        assertFalse(binding.btnBusWorkState.isEnabled)
        assertEquals(View.GONE, binding.conInfoStation.visibility)
        assertEquals("운행 시작", binding.btnBusWorkState.text.toString())
    }
}
