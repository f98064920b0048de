/*
 * Shows an ad image with a skip label that counts down once per second, and reports the end
 * through onCountdownEnd when the count reaches zero or the user taps skip. initViews binds the
 * views and starts a chain of ticks, where each tick schedules the next one a second later. The
 * skipped flag is shared by the tap handler and the ticks, and a tap stops the chain.
 */
package com.velviren.zlb.shop.common.fragment

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.mall.api.Api
import com.ralbefen.mall.R
import com.velviren.core.base.BaseFragment
import com.velviren.core.base.DebugActivity

class AdFragment constructor() : BaseFragment(0) {

    private var imageView: AppCompatImageView? = null
    private var skipButton: AppCompatTextView? = null

    /**
     * Seconds left: each tick lowers it by one, and the chain ends when a check finds it at 0.
     */
    private var countdown = 0
    private var skipped = false
    private var imageDrawable: Drawable? = null
    private var initialSeconds = 0

    private var onAdClick: (() -> Unit)? = null
    private var onCountdownEnd: (() -> Unit)? = null

    override fun initViews(view: View) {
        imageView = view.findViewById(R.id.img)
        skipButton = view.findViewById(R.id.skip_bt)
        view.findViewById<View>(R.id.debug)
            .setOnClickListener {
                DebugActivity.start(requireContext(), Api.environment)
            }
        imageView?.setImageDrawable(imageDrawable)
        imageView?.setOnClickListener { onAdClick?.invoke() }
        skipButton?.text = getString(R.string.skip, initialSeconds.toString())
        skipButton?.setOnClickListener {
            // The flag makes repeated taps call onCountdownEnd once, and the pending runnable sees
            // it set and stops rescheduling.
            if (!skipped) {
                skipped = true
                onCountdownEnd?.invoke()
            }
        }
        // Posting delays the first tick until the view's queue runs it, after initViews has
        // returned.
        view.post { tickCountdown() }
    }

    override fun initData() {}

    // Counts down once per second until the countdown ends or the ad is skipped.
    private fun tickCountdown() {
        if (countdown == 0 && !skipped) {
            onCountdownEnd?.invoke()
            return
        }
        // Example: starting at 3, the label shows 2, 1 and then 0 a second apart, and the next
        // call takes the zero branch, so onCountdownEnd runs about three seconds after start.
        imageView?.postDelayed(object : Runnable {
            override fun run() {
                countdown--
                if (isVisible && !skipped) {
                    skipButton?.text = getString(R.string.skip, countdown.toString())
                    tickCountdown()
                }
            }
        }, 1000L)
    }
}
