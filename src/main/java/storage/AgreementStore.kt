package storage

import android.content.Context

/**
 * Remembers which agreements (e.g. "service") the driver has accepted.
 */
class AgreementStore(context: Context) {
    private val prefs = context.getSharedPreferences("agreement", Context.MODE_PRIVATE)

    /**
     * A key that was never set reads as false. Nothing here ever writes false back.
     */
    fun isAgreed(key: String) = prefs.getBoolean(key, false)

    fun setAgreed(key: String) {
        // apply writes to disk in the background. A later isAgreed in this process already sees
        // true.
        prefs.edit().putBoolean(key, true).apply()
    }
}
