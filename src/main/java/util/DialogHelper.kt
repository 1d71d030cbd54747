/*
 * Builds a modal alert with one required button and an optional dismiss button, and shows a short
 * toast that replaces the one before it.
 */
package util

import android.app.AlertDialog
import android.content.Context
import android.widget.Toast
import com.melrolia.pickup.vehicle.G

class DialogButton(val text: String, val action: () -> Unit)

class DialogNegativeButton(val text: String, val action: () -> Unit)

object DialogHelper {
    // 알림창 : 닫기 버튼은 주어진 경우에만 표시
    @JvmStatic
    fun showDialog(
        context: Context,
        title: String,
        message: String,
        dismissButton: DialogNegativeButton?,
        button: DialogButton,
    ) {
        // Not cancelable, so back or an outside touch does not close it; only a button does, and
        // that runs the button's action.
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(button.text) { _, _ -> button.action() }
        dismissButton?.let { builder.setNegativeButton(it.text) { _, _ -> it.action() } }
        builder.show()
    }

    // 토스트 : 이전 토스트는 닫고 새로 표시
    @JvmStatic
    fun showToastMessage(context: Context, message: String) {
        // The previously stored toast is cancelled first, so the new message shows at once instead
        // of waiting behind it.
        G.toast?.cancel()
        G.toast = Toast.makeText(context, message, Toast.LENGTH_SHORT).apply { show() }
    }
}
