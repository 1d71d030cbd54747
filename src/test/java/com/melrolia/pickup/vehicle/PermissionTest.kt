/*
 * Tests PermissionActivity's result to its caller and MainActivity's chain of permission requests.
 * The answer helper feeds a permission result for a request code into an activity, standing in for
 * the system dialog.
 */
package com.melrolia.pickup.vehicle

import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import app.ui.binding.ActivityPermissionBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionTest {
    /**
     * A click on submit makes the screen request its permissions, and the tests then answer
     * request code 9998.
     */
    private fun permissionScreen() = Robolectric.buildActivity(PermissionActivity::class.java).setup().get().also {
        ActivityPermissionBinding.bind(it.root()).btnSubmit.performClick()
    }

    private fun assertResult(activity: Activity, agreed: Boolean) {
        assertTrue(activity.isFinishing)
        // Both agreement and refusal come back with result code 1002; only the isAgree extra tells
        // them apart.
        assertEquals(1002, shadowOf(activity).resultCode)
        // The default passed is the opposite of the expected value, so a missing extra fails the
        // check.
        assertEquals(agreed, shadowOf(activity).resultIntent.getBooleanExtra("isAgree", !agreed))
    }

    @Test
    fun grantReturnsAgreed() {
        val activity = permissionScreen()
        answer(activity, 9998, PERMISSION_GRANTED)
        assertResult(activity, true)
    }

    @Test
    fun denialShowsADialogWhosePermissionSettingsAsksAgain() {
        val activity = permissionScreen()
        answer(activity, 9998, PERMISSION_DENIED)
        assertEquals("권한을 허용해주셔야 앱을 사용할수 있습니다.", shadowOf(latestDialog()).message.toString())
        latestDialog()!!.click()
        answer(activity, 9998, PERMISSION_GRANTED)
        assertResult(activity, true)
    }

    @Test
    fun backThenConfirmReturnsRefused() {
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        activity.onBackPressedDispatcher.onBackPressed()
        latestDialog()!!.click()
        assertResult(activity, false)
    }

    @Test
    fun mainLocationChainAsksForBackgroundThenShowsTheDriver() {
        val main = startMain(permissions = PHONE_PERMISSIONS).get()
        answer(main, 9999, PERMISSION_GRANTED)
        shadowOf(app()).grantPermissions(*LOCATION_PERMISSIONS)
        answer(main, 123132, PERMISSION_GRANTED)
        assertEquals("김기사", main.views().tvWkName.text.toString())
    }

    @Test
    fun mainLocationRefusedOrCancelledShowsADialogThatAsksForLocationAgain() {
        val main = startMain(permissions = PHONE_PERMISSIONS).get()
        // A denial and a cancelled request (a null result) are both checked; each shows the
        // dialog, whose button restarts the chain, and the name stays empty.
        for (result in listOf(PERMISSION_DENIED, null)) {
            answer(main, 9999, PERMISSION_GRANTED)
            answer(main, 123132, result)
            assertEquals("위치 권한이 필수로 필요합니다.", shadowOf(latestDialog()).message.toString())
            latestDialog()!!.click()
            assertEquals("", main.views().tvWkName.text.toString())
        }
        answer(main, 9999, PERMISSION_GRANTED)
    }
}
