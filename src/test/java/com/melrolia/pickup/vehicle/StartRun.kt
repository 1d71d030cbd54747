/*
 * Runs a fresh phone from permissions through terms to the main screen, feeding each child
 * activity's result back into MainActivity by hand, since Robolectric does not run started
 * activities. The show helper logs each screen's visible texts and renders it to a PNG, and allow
 * grants whatever was last requested before answering. Steps that depend on provisioning are
 * skipped when main opens no terms screen.
 */
package com.melrolia.pickup.vehicle

import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.ActivityPermissionBinding
import app.ui.binding.ActivityTermsBinding
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README), not a test: the app run as a phone would, a new driver's phone
 * answering the permission dialogs yes, against the stub API server. Prints each screen that
 * shows with its texts and saves a screenshot of each under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    private fun show(activity: Activity) {
        val name = activity.javaClass.simpleName
        // Without this short idle, the views may not be laid out yet, and the decor view would
        // have zero size for the bitmap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // a frame: layout after the last changes
        println("== $name")
        fun texts(view: View) {
            // Returning on a non-visible view skips its whole subtree, so texts inside a hidden
            // container are not printed.
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) println("   " + view.text.toString().replace('\n', ' '))
            if (view is ViewGroup) (0 until view.childCount).forEach { texts(view.getChildAt(it)) }
        }
        texts(activity.root())
        val root = activity.window.decorView
        // The bitmap matches the decor view's laid-out size, so the screenshot includes the window
        // decor around the content.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target directory must already
        // exist for the stream to open; PNG is lossless, so the quality value has no effect.
        File("target/start-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: target/start-$name.png")
    }

    /** The system's permission dialog, answered yes. */
    private fun allow(activity: Activity, code: Int) {
        // Granting exactly what the activity last requested keeps later permission checks
        // consistent with the granted result that follows.
        shadowOf(app()).grantPermissions(*shadowOf(activity).lastRequestedPermission.requestedPermissions)
        answer(activity, code, PERMISSION_GRANTED)
    }

    @Test
    fun start() {
        // The hp system property picks the phone, defaulting to STATION_HP; no permissions and no
        // stored agreement make main start with the permission screen.
        phone(System.getProperty("hp") ?: STATION_HP, permissions = arrayOf(), agreed = false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val permissionIntent = shadowOf(main).nextStartedActivityForResult.intent
        val permission = Robolectric.buildActivity(PermissionActivity::class.java, permissionIntent).setup().get()
        show(permission)
        ActivityPermissionBinding.bind(permission.root()).btnSubmit.performClick()
        allow(permission, 9998)
        shadowOf(main).receiveResult(permissionIntent, shadowOf(permission).resultCode, shadowOf(permission).resultIntent)
        // Waits for either outcome of provisioning: a token on success or an error dialog.
        pump { G.provision.access_token != null || latestDialog() != null }

        val termsIntent = shadowOf(main).nextStartedActivityForResult?.intent
        // A terms request exists only if main reached the terms step; otherwise the run goes
        // straight to printing the dialog and main screen.
        if (termsIntent != null) {
            val terms = Robolectric.buildActivity(TermsActivity::class.java, termsIntent).setup().get()
            show(terms)
            val binding = ActivityTermsBinding.bind(terms.root())
            binding.cbAll.cbTerm.performClick()
            binding.btnNext.performClick()
            pump { terms.isFinishing }
            shadowOf(main).receiveResult(termsIntent, shadowOf(terms).resultCode, shadowOf(terms).resultIntent)
            // The two requests are answered in the order main makes them, each needing the
            // previous grant.
            allow(main, 9999)
            allow(main, 123132)
        }
        latestDialog()?.let { println("== dialog: " + shadowOf(it).message) }
        show(main)
    }
}
