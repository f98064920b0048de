package app.media.control

/**
 * Every control and event call takes no arguments, so the implementer must hold all player state
 * itself.
 */
interface MediaControls {
    fun play()
    fun pause()
    fun stop()
    fun next()
    fun previous()
    fun seekForward()
    fun seekBackward()
    fun mute()
    fun unmute()
    fun fullscreen()
    fun exitFullscreen()
    fun rotate()
    fun lock()
    fun unlock()
    fun showControls()
    fun hideControls()
    fun showLoading()
    fun hideLoading()
    fun onError()
    fun onComplete()
    fun onPrepared()
    fun onBuffering()
    fun onBufferingEnd()
    fun onSpeedChange()
    fun onQualityChange()
    fun onProgressChange()
}
