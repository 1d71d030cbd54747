package util

import android.widget.Button

// max 글자를 넘으면 잘라서 "…" 추가
fun String.ellipsize(max: Int): String = if (length > max) take(max) + "…" else this

/**
 * Only isEnabled changes here, so the caller still sets the button's text.
 */
fun Button.setButtonEnabled(enabled: Boolean) {
    isEnabled = enabled
}
