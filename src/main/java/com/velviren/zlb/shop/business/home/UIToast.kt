/*
 * Shows toasts on the application context, so no screen is needed to call them.
 */
package com.velviren.zlb.shop.business.home

import android.widget.Toast
import app.shop.AppHolder

/** Short and long toasts on the application context. */
object UIToast {

    fun toast(text: String) = show(text, Toast.LENGTH_SHORT)

    fun toastLong(text: String) = show(text, Toast.LENGTH_LONG)

    private fun show(text: String, duration: Int) {
        // Empty text shows nothing.
        if (text.isNotEmpty()) Toast.makeText(AppHolder.getApp(), text, duration).show()
    }
}
