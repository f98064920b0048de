package app.lib.base.ui

import android.graphics.Rect
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatEditText

/**
 * Soft keyboard helpers: show it for an input, hide it, and report its height as the window's
 * visible frame changes.
 */
object KeyboardHeightHelper {

    fun requestFocusAndShowKeyboard(text: AppCompatEditText?) =
        app.ext.requestFocusAndShowKeyboard(text)

    fun hideKeyboard(view: View?) = app.ext.hideKeyboard(view)

    /**
     * Calls onHeight with the height in pixels of what covers the bottom of the window (the
     * keyboard, 0 or little when it is closed) every time that height changes.
     */
    fun observe(window: Window, onHeight: (Int) -> Unit) {
        val decor = window.decorView
        var last = -1
        decor.viewTreeObserver.addOnGlobalLayoutListener {
            val frame = Rect()
            decor.getWindowVisibleDisplayFrame(frame)
            val height = (decor.rootView.height - frame.bottom).coerceAtLeast(0)
            if (height != last) {
                last = height
                onHeight(height)
            }
        }
    }
}
