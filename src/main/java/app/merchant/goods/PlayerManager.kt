/*
 * Keeps one process-wide PLMediaPlayer and drives it from a TextureView while tracking its own
 * PlayerState. init must run first: it builds the player once, and the player's prepared callback
 * starts playback by itself, so calling setDataSource alone leads to playing. init also builds a
 * controller whose pause and start go back through this object. setSurfaceTexture connects the
 * player to the view's texture, and each size report or surface change rescales the view through
 * updateTransform. release drops the player, the surface and the cached view data, after which
 * init is needed again.
 */
package app.merchant.goods

import android.content.Context
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import androidx.lifecycle.MutableLiveData
import com.pili.pldroid.player.IMediaController
import com.pili.pldroid.player.PLMediaPlayer
import com.pili.pldroid.player.PLOnCompletionListener
import com.pili.pldroid.player.PLOnPreparedListener
import com.pili.pldroid.player.PLOnVideoSizeChangedListener
import com.pili.pldroid.player.PlayerState

/**
 * @功能描述 播放器初始化、销毁管理器
 */
internal object PlayerManager {

    /**
     * Null before init and after release; every use is null-safe, so calls made in between do
     * nothing.
     */
    private var player: PLMediaPlayer? = null
    var controller: IMediaController.MediaPlayerControl? = null
        private set

    private var onCompletionListener: PLOnCompletionListener? = null
    private var onPreparedListener: PLOnPreparedListener? = null

    private var textureView: TextureView? = null
    private var surfaceTexture: SurfaceTexture? = null
    private var videoSize: Point? = null
    private var surface: Surface? = null

    /**
     * Tracked here instead of being read from the player; start() checks it for COMPLETED.
     */
    private var playerState: PlayerState = PlayerState.IDLE

    /**
     * Kept so start() can reload the same source after completion; cleared by release.
     */
    private var currentUrl: String? = null

    val progressLiveData: MutableLiveData<Int> = MutableLiveData()
    val unmutedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 配置textureView
     */
    fun setTextureView(textureView: TextureView) {
        this.textureView = textureView
    }

    /**
     * 初始化播放器
     */
    fun init(context: Context) {
        // The player is built only once, but every init call replaces the controller.
        if (player == null) {
            // The application context keeps this long-lived singleton from holding an Activity.
            player = PLMediaPlayer(context.applicationContext).apply {
                setOnCompletionListener(object : PLOnCompletionListener {
                    override fun onCompletion() {
                        playerState = PlayerState.COMPLETED
                        onCompletionListener?.onCompletion()
                    }
                })
                setOnPreparedListener(object : PLOnPreparedListener {
                    override fun onPrepared(preparedTime: Int) {
                        playerState = PlayerState.PREPARED
                        onPreparedListener?.onPrepared(preparedTime)
                        progressLiveData.value = preparedTime
                        // Playback begins as soon as preparation ends, both for a new source and
                        // for the reload that start() triggers.
                        PlayerManager.start()
                    }
                })
                setOnVideoSizeChangedListener(object : PLOnVideoSizeChangedListener {
                    override fun onVideoSizeChanged(width: Int, height: Int) {
                        // The size is cached so setSurfaceTexture can apply the transform again to
                        // a new texture.
                        videoSize = Point().also {
                            it.x = width
                            it.y = height
                        }

                        updateTransform(width, height)
                    }

                })
            }
        }

        controller = object : IMediaController.MediaPlayerControl {
            override fun canPause(): Boolean {
                return true
            }

            override fun getDuration(): Long {
                return player?.duration ?: 0
            }

            override fun canSeekForward(): Boolean {
                return true
            }

            // Buffering is not reported and always reads as 0.
            override fun getBufferPercentage(): Int {
                return 0
            }

            override fun seekTo(position: Long) {
                player?.seekTo(position)
            }

            override fun isPlaying(): Boolean {
                return player?.isPlaying ?: false
            }

            override fun canSeekBackward(): Boolean {
                return true
            }

            override fun pause() {
                pausePlayback()
            }

            override fun getCurrentPosition(): Long {
                return player?.currentPosition ?: 0
            }

            override fun start() {
                PlayerManager.start()
            }

        }
    }

    /**
     * player已经初始化
     */
    fun hasPlayer() = player != null

    /**
     * 是否在播放中
     */
    fun isPlaying() = player?.isPlaying ?: false

    /**
     * 暂停播放
     */
    fun pausePlayback() {
        if (player?.isPlaying == true) {
            player?.pause()
        }

        // The state becomes PAUSED even when nothing was playing.
        playerState = PlayerState.PAUSED
    }

    /**
     * 销毁播放器
     */
    fun release() {
        player?.stop()
        player?.release()
        player = null
        controller = null
        textureView = null
        videoSize = null
        currentUrl = null
        surfaceTexture?.release()
        surfaceTexture = null
        surface?.release()
        surface = null
    }

    /**
     * 重新设置SurfaceTexture
     */
    fun setSurfaceTexture(surfaceTexture: SurfaceTexture?) {
        //先断开旧的连接
        surface?.release()
        surface = null
        player?.setSurface(null)

        //texture不为空则重新建立连接
        if (surfaceTexture != null) {
            // A null texture leaves the player with no surface; otherwise a new Surface wraps the
            // texture and is handed to the player.
            this.surface = Surface(surfaceTexture).also {
                player?.setSurface(it)
            }
        }

        videoSize?.also {
            updateTransform(it.x, it.y)
        }
    }

    /**
     * 设置url
     */
    fun setDataSource(url: String) {
        this.currentUrl = url
        player?.setDataSource(url)
        player?.prepareAsync()
    }

    fun setVolume(leftVolumn: Float, rightVolumn: Float) {
        player?.setVolume(leftVolumn, rightVolumn)
        // Sound counts as on only if a channel is exactly 1.0, so setVolume(0.5f, 0.5f) posts
        // false.
        unmutedLiveData.value = leftVolumn == 1.0f || rightVolumn == 1.0f
    }

    /**
     * 设置声音开关，true为有声，false为静音
     */
    fun setSoundOn(soundOn: Boolean) {
        if (soundOn) {
            player?.setVolume(1f, 1f)
        } else {
            player?.setVolume(0f, 0f)
        }

        unmutedLiveData.value = soundOn
    }

    /**
     * 开始播放
     */
    fun start() {
        // After completion the last URL is prepared again; player.start below still runs, and
        // onPrepared calls start once more when preparation ends.
        if (playerState == PlayerState.COMPLETED) {
            player?.setDataSource(currentUrl)
            player?.prepareAsync()
        }

        if (hasPlayer()) {
            player?.start()
        }

        playerState = PlayerState.PLAYING
    }

    /**
     * 调整竖屏/横屏适配
     */
    private fun updateTransform(videoWidth: Int, videoHeight: Int) {
        // Does nothing until setTextureView has supplied a view.
        val textureView = this.textureView ?: return
        val viewWidth = textureView.width
        val viewHeight = textureView.height

        val matrixWidthRatio = viewWidth.toFloat() / videoWidth
        val matrixHeightRatio = viewHeight.toFloat() / videoHeight

        val matrix = Matrix()
        matrix.preTranslate(((viewWidth - videoWidth) / 2).toFloat(), ((viewHeight - videoHeight) / 2).toFloat())

        // TextureView stretches the frame to the view, so these pre steps undo that and centre the
        // frame at its own pixel size: with a 1080x1920 view and 1920x1080 video, preScale
        // restores 1920x1080 and the translate by (-420, 420) centres it.
        matrix.preScale(videoWidth / viewWidth.toFloat(), videoHeight / viewHeight.toFloat())

        // The smaller ratio is used so the whole frame fits: in that example 0.5625 is below
        // 1.778, giving a centred 1080x607.5 frame with empty bands above and below.
        if (matrixWidthRatio >= matrixHeightRatio) {
            matrix.postScale(matrixHeightRatio, matrixHeightRatio, (viewWidth / 2).toFloat(), (viewHeight / 2).toFloat())
        } else {
            matrix.postScale(matrixWidthRatio, matrixWidthRatio, (viewWidth / 2).toFloat(), (viewHeight / 2).toFloat())
        }
        textureView.setTransform(matrix)
        textureView.postInvalidate()
    }
}
