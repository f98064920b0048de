/*
 * A TextureView that registers itself as its own surface listener and forwards only the
 * surface-available event to a single callback set through setCallback. A later setCallback
 * replaces the earlier callback.
 */
package com.velviren.zlb.shop.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView
import app.ext.debugLog

class ZMTextureView  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0):
    TextureView(context, attrs, defStyle), TextureView.SurfaceTextureListener {
    private var surfaceListener: SurfaceAvailableListener? = null

    init {
        surfaceTextureListener = this
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // This fires only if a callback was set before the surface became available, and a
        // callback set afterwards gets no replay.
        surfaceListener?.onAvailable()
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        debugLog("-------onSurfaceTextureDestroyed-->" + surface)
        // Returning false tells TextureView not to release the SurfaceTexture itself, leaving the
        // release to whoever uses the surface.
        return false
    }

    fun setCallback(callback: SurfaceAvailableListener) {
        this.surfaceListener = callback
    }

    interface SurfaceAvailableListener {
        fun onAvailable()
    }

}
