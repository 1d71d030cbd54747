package com.melrolia.pickup.vehicle

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_PHONE_NUMBERS
import android.Manifest.permission.READ_PHONE_STATE
import android.app.AlertDialog
import android.content.DialogInterface
import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.telephony.TelephonyManager
import app.ui.binding.ActivityMainBinding
import com.melrolia.pickup.vehicle.server.response.RS_Provision_01
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.util.ReflectionHelpers
import storage.AgreementStore
import stub.ApiStubServer

/**
 * Driver phone numbers the tests use; the stub server's Provision_01 answers 404 for any hp
 * missing from /stub/drivers.json.
 */
const val STATION_HP = "01011112222"
const val WORK_HP = "01033334444"
const val MOVE_HP = "01055556666"
val PHONE_PERMISSIONS = arrayOf(READ_PHONE_STATE, POST_NOTIFICATIONS, READ_PHONE_NUMBERS)
val LOCATION_PERMISSIONS = arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, ACCESS_BACKGROUND_LOCATION)
/**
 * The default grant for phone and startMain; pass a smaller array to take the path where a
 * permission is missing.
 */
val ALL_PERMISSIONS = PHONE_PERMISSIONS + LOCATION_PERMISSIONS

// Retrofit delivers callbacks on the main thread only on "Dalvik", as on a phone.
val server: ApiStubServer by lazy { System.setProperty("java.vm.name", "Dalvik"); ApiStubServer.start() }

fun app() = RuntimeEnvironment.getApplication()

/** Plays the phone of the driver [hp]: the app pointed at the stub server, permissions and terms as given. */
fun phone(hp: String, permissions: Array<String> = ALL_PERMISSIONS, agreed: Boolean = true) {
    // Reloads drivers.json and empties drives, positions, tags and the request log, so no stub
    // state carries over from an earlier test.
    server.reset()
    G.baseUrl = server.baseUrl()
    // A new object on every call, so the access_token wait in startMain cannot be met by a token
    // left from an earlier run.
    G.provision = RS_Provision_01()
    shadowOf(app().getSystemService(TelephonyManager::class.java)).setLine1Number(hp)
    shadowOf(app()).grantPermissions(*permissions)
    if (agreed) AgreementStore(app()).setAgreed("service")
}

/** Runs the main looper until [done] holds, waiting for the stub server's answers. */
fun pump(done: () -> Boolean) {
    // Gives up after 5 s. Each round runs only what is already queued on the main looper, then
    // sleeps 10 ms so the stub server thread can answer.
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // Fails the test with "timed out" instead of letting it hang.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/** The main screen of the driver [hp], provisioned; [phone] sets the rest. */
fun startMain(hp: String = STATION_HP, permissions: Array<String> = ALL_PERMISSIONS, agreed: Boolean = true): ActivityController<MainActivity> {
    phone(hp, permissions, agreed)
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    // Waits for the provision answer to set a token, so a driver missing from drivers.json fails
    // here after 5 s.
    pump { G.provision.access_token != null }
    return controller
}

fun latestDialog(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()

fun AlertDialog.click(which: Int = DialogInterface.BUTTON_POSITIVE) {
    // getButton gives null for a button the dialog lacks, so the click throws. The idle runs the
    // button's handler before the test checks anything.
    getButton(which).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The views of the screen's content, bound again through the app's binding class. */
fun Activity.root(): android.view.View = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

/**
 * Binds a new binding to views already on screen. This fails if the first child of content is not
 * activity_main's root.
 */
fun MainActivity.views() = ActivityMainBinding.bind(root())

/** Answers the last permission request of [activity], under [code], with [result] for each permission (null: cancelled). */
fun answer(activity: Activity, code: Int, result: Int?) {
    val request = shadowOf(activity).lastRequestedPermission
    assertEquals(code, request.requestCode)
    // As the system does before it reports a result: the request is no longer pending.
    ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
    // null means the request was cancelled, so both arrays are empty. Otherwise every requested
    // permission gets the same result, e.g. denied for all three phone permissions.
    val results = if (result == null) IntArray(0) else IntArray(request.requestedPermissions.size) { result }
    activity.onRequestPermissionsResult(code, if (result == null) arrayOf() else request.requestedPermissions, results)
}
