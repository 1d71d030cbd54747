/*
 * Holds app-wide state in a companion object (the server provision, application context, current
 * main activity, icon, base URL, vehicle type and token) that other classes such as
 * LocationService read. onCreate stores the context first, because readPhoneNumber and
 * getVersionName depend on it. It then passes the device phone number to UserIdentifier and, for
 * the one matched application id, fills baseUrl, appIconRes and vehicleType; anything not set
 * there keeps its empty default.
 */
package com.melrolia.pickup.vehicle

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import android.util.Log
import android.widget.Toast
import com.melrolia.pickup.vehicle.server.response.RS_Provision_01
import identity.UserIdentifier

class G : Application() {
    companion object {
        /**
         * Starts as a default object until replaced; LocationService reads its wk_sabun and mode
         * on every location fix.
         */
        var provision: RS_Provision_01 = RS_Provision_01()
        /**
         * Null until onCreate runs: readPhoneNumber then returns "", and getVersionName throws
         * through its !! calls.
         */
        var context: Context? = null
        var toast: Toast? = null

        var mainActivity: MainActivity? = null
        var appIconRes: Int = 0
        var phoneNumber: String = "";
        var baseUrl: String ="";
        var vehicleType: String = "";
        var accessToken: String = "";

        private fun logDebug(logText: String) {
            Log.d("pickuplog", logText)
        }

        /**
         * Logs the stack trace of a freshly made exception, then replaces that exception's trace
         * with one element built from the four arguments.
         */
        fun reportErrorLocation(errLineNo: Int, title: String, subTitle: String, subTitle2: String) {
            val kotlinEx = Exception()
            val errPath2 = kotlinEx.stackTrace.contentToString()
            logDebug("이슈 발생 위치 : " + errPath2 + " // e : " + kotlinEx)
            val stackTraceElement = StackTraceElement(subTitle, subTitle2, title, errLineNo)
            kotlinEx.stackTrace = arrayOf(stackTraceElement)
        }

        fun logEvent(analyticsEventName: String) {
            logDebug(analyticsEventName);
        }

        fun readPhoneNumber(): String {
            val ctx = context ?: return ""

            val tm = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            var phoneNo = "00000000000"
            try {
                // A SecurityException when the permission is missing, or a null number assigned to
                // the non-null String, both land in the catch below.
                phoneNo = tm.line1Number
                if (phoneNo.startsWith("+")) {
                    // Drops the first three characters and prefixes "0", so "+821012345678"
                    // becomes "01012345678".
                    phoneNo = "0" + phoneNo.substring(3)
                }
            } catch (ex: Exception) {
                logDebug("e : ${ex}");
                phoneNo = "00000000000"
                try {
                    // Falls back to "4" plus the first ten SIM serial characters, giving eleven
                    // characters; if this also throws, the zero default set just above stays.
                    phoneNo = "4" + tm.simSerialNumber.substring(0, 10)
                } catch (_: Exception) {
                }
            }
            logDebug("phoneNo : $phoneNo");
            return phoneNo;
        }

        fun getVersionName(): String {
            // Only NameNotFoundException is caught, so a null context still throws here.
            val packageInfo: PackageInfo? = try {
                context!!.packageManager.getPackageInfo(context!!.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                null
            }

            // packageInfo가 null일 경우 빈 문자열을 반환
            return packageInfo?.versionName ?: ""
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Must come before readPhoneNumber below, which returns "" while context is null.
        context = this

        println("Application id : "+BuildConfig.APPLICATION_ID)
        try {
            // Failures from reading the number or from identify are ignored so startup continues.
            UserIdentifier.identify(readPhoneNumber());
        } catch (_: Exception) {
        }

        logDebug("BuildConfig.APPLICATION_ID : ${BuildConfig.APPLICATION_ID}")
        // Only this one application id sets the values; any other id leaves baseUrl and
        // vehicleType empty and appIconRes 0.
        when (BuildConfig.APPLICATION_ID) {
            "com.melrolia.pickup.vehicle" -> {
                baseUrl = "https://bus-web-api.example";
                appIconRes = R.mipmap.ic_launcher_driver;
                vehicleType = "PV";
            }
        }
    }
}
