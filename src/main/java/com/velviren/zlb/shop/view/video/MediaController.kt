/*
 * A horizontal control bar built in code: a play/pause label, a seek bar that fills the spare
 * width, a time label and a sound label. Clicks drive the player given by setMediaPlayer, and
 * refresh reads that player's state back into the labels and the bar. refresh runs at set-up, on a
 * new player, after play/pause and on show, not on a timer. show makes the bar visible and
 * schedules hide after three seconds, so repeated calls restart the countdown. A volume change
 * reaches the player only through the OnVolumeListener.
 */
package com.velviren.zlb.shop.view.video

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.pili.pldroid.player.IMediaController

/**
 * The control bar over a goods video: play/pause, a seek bar with the played and total time, and a
 * sound switch. It drives the player it is given and hides itself a few seconds after show().
 */
class MediaController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnVolumeListener {
        fun onVolumeChanged(leftVolume: Float, rightVolume: Float)
    }

    private var player: IMediaController.MediaPlayerControl? = null
    private var anchor: View? = null
    private var volumeListener: OnVolumeListener? = null
    private var volumeOpen = true
    private val playButton = label()
    private val timeText = label()
    private val volumeButton = label()
    /**
     * Progress runs from 0 to 1000 as thousandths of the duration, and both seeking and refresh
     * use this scale.
     */
    private val seekBar = SeekBar(context).apply { max = 1000 }
    /**
     * One Runnable instance is kept so that removeCallbacks cancels exactly the pending hide.
     */
    private val hideLater = Runnable { hide() }

    val isShowing: Boolean get() = visibility == View.VISIBLE

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(Color.parseColor("#80000000"))
        addView(playButton)
        // A width of 0 with weight 1 gives the seek bar whatever space the three labels leave.
        addView(seekBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(timeText)
        addView(volumeButton)
        playButton.setOnClickListener {
            player?.run { if (isPlaying()) pause() else start() }
            refresh()
        }
        volumeButton.setOnClickListener { setVolumeOpen(!volumeOpen, notify = true) }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                val p = player ?: return
                // Only user drags seek, so progress set by refresh does not loop back into a seek.
                // Example: a duration of 90000 ms and progress 250 seek to 22500 ms.
                if (fromUser && p.getDuration() > 0) p.seekTo(p.getDuration() * progress / 1000)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
        refresh()
    }

    private fun label() = TextView(context).apply {
        setTextColor(Color.WHITE)
        setPadding(16, 8, 16, 8)
    }

    fun setAnchorView(view: View?) {
        anchor = view
    }

    fun setMediaPlayer(player: IMediaController.MediaPlayerControl?) {
        this.player = player
        refresh()
    }

    fun setOnVolumeListener(listener: OnVolumeListener?) {
        volumeListener = listener
    }

    /**
     * The public overload changes only the state and label and does not call the listener, so the
     * owner can sync the bar with a volume it set itself.
     */
    fun setVolumeOpen(open: Boolean) = setVolumeOpen(open, notify = false)

    private fun setVolumeOpen(open: Boolean, notify: Boolean) {
        volumeOpen = open
        volumeButton.text = if (open) "静音" else "开声"
        // Both channels get the same level, 1 when sound is on and 0 when it is off.
        if (notify) volumeListener?.onVolumeChanged(if (open) 1f else 0f, if (open) 1f else 0f)
    }

    fun show() {
        visibility = View.VISIBLE
        refresh()
        // Removing the pending hide first keeps only one countdown queued.
        removeCallbacks(hideLater)
        postDelayed(hideLater, 3000)
    }

    fun hide() {
        removeCallbacks(hideLater)
        visibility = View.GONE
    }

    private fun refresh() {
        val p = player
        playButton.text = if (p?.isPlaying() == true) "暂停" else "播放"
        val duration = p?.getDuration() ?: 0
        val position = p?.getCurrentPosition() ?: 0
        // Example: position 30000 of 120000 ms gives 250. A zero or missing duration shows 0
        // instead of dividing.
        seekBar.progress = if (duration > 0) (position * 1000 / duration).toInt() else 0
        timeText.text = "${time(position)}/${time(duration)}"
    }

    /**
     * Minutes do not wrap at 60, so 3725000 ms prints 62:05.
     */
    private fun time(ms: Long): String = "%02d:%02d".format(ms / 60000, ms / 1000 % 60)
}
