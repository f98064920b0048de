/*
 * Lets the user pan and zoom an image passed as the "uri" extra, crop it, and returns the saved
 * JPEG path as the "data" result. onCreate stacks a zoomable image view under a border overlay and
 * decodes the bitmap before showing it. The confirm button picks an output path, asks the zoom
 * view to clip at cropSize, and hands the bitmap to processCrop. processCrop writes it through
 * saveBitmap on the io scheduler and finishes with RESULT_OK. outputPath is shared state, so it
 * must be set before clip runs, because saveBitmap and the result intent both read it.
 */
package com.velviren.core.base

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.common.base.AppDirs
import app.ext.dip as dipToPx
import app.ext.hdIO
import app.ext.toMain as observeMain
import app.ext.toast
import app.ui.ImageUtils
import com.velviren.core.R
import com.velviren.core.widget.ClipImageBorderView
import com.velviren.core.widget.ClipZoomImageView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableSubscriber
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subscribers.DisposableSubscriber
import org.reactivestreams.Subscription
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class CropImageActivity : BaseActivity(R.layout.activity_crop_image) {
    private val clipView by lazy { ClipZoomImageView(this) }
    var croppedBitmap: Bitmap? = null
    var outputPath: String? = null
    /**
     * Side length passed to clip. It is overwritten from the "size" extra and, outside circle
     * mode, replaced by the loaded bitmap's width, so a 1080-pixel-wide image gives 1080.
     */
    private var cropSize = 200//目标尺寸

    override fun onCreate(savedInstanceState: Bundle?) {
        // 通用初始化
        super.onCreate(savedInstanceState)
        findViewById<TextView?>(R.id.tv_left)?.setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.crop_image)
        val cropTextView = findViewById<TextView>(R.id.tv_right)
        cropTextView.text = getString(R.string.sure)
        cropTextView.setOnClickListener {
            // The crop is only written when external storage is mounted; otherwise only a toast is
            // shown.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                showProgressDialog(getString(R.string.loading))
                // A millisecond timestamp names the file, so confirms made at different moments
                // get distinct files.
                outputPath = AppDirs.outputDir().absolutePath + "/" + System.currentTimeMillis() + ".jpg"
                clipView.clip(cropSize, object : ClipZoomImageView.OnClipListener {
                    override fun onClip(bitmap: Bitmap) {
                        processCrop(bitmap)
                    }
                })
            } else {
                toast(getString(R.string.no_sd_card))
            }
        }
        findViewById<RelativeLayout>(R.id.rl_content).apply {
            val mClipImageView = ClipImageBorderView(this@CropImageActivity)
            val scale = intent.getFloatExtra("scale", 1f)
            val mode = intent.getIntExtra("mode", 0)
            // This is read before loading so that circle mode keeps the requested size.
            cropSize = intent.getIntExtra("size", 200)
            // Mode 1 selects the circle frame; any other value leaves the border view's default
            // mode.
            if (mode == 1) mClipImageView.setMode(ClipImageBorderView.Mode.Circle)

            //放入
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            addView(mClipImageView, params)
            // Index 0 places the zoom view beneath the border overlay, so the frame draws on top
            // of the image.
            addView(clipView, 0, params)

            //设置参数
            val padding = if (scale < 1) this@CropImageActivity.dipToPx(5) else this@CropImageActivity.dipToPx(10)

            clipView.setHorizontalPadding(padding)
            mClipImageView.setHorizontalPadding(padding)
            clipView.setImageScale(scale)
            mClipImageView.setImageScale(scale)
            val uri = intent.getStringExtra("uri")
            if (uri != null) {
                showProgressDialog(getString(R.string.loading))
                // The empty string only starts the chain; the bitmap is decoded inside flatMap.
                Flowable.just("").hdIO().flatMap {
                    croppedBitmap = ImageUtils.loadScaledBitmap(this@CropImageActivity, uri)
                    // Circle mode keeps the requested size; otherwise the bitmap width is used, or
                    // 200 if the load returned null.
                    cropSize = if (mode == 1) cropSize else croppedBitmap?.width ?: 200
                    // RxJava's just throws on null, so a failed load reaches onError and shows the
                    // permission toast.
                    Flowable.just(croppedBitmap)
                }.observeMain().subscribe(object : DisposableSubscriber<Bitmap>() {
                    override fun onNext(bitmap: Bitmap?) {
                        // This dismisses the dialog shown before loading; onError dismisses it as
                        // well.
                        dismissProgressDialog()
                        bitmap?.let {
                            clipView.setImageBitmap(it)
                        } ?: toast(getString(R.string.open_pic_permission_error))
                    }

                    override fun onError(t: Throwable?) {
                        dismissProgressDialog()
                        toast(getString(R.string.open_pic_permission_error))
                    }

                    override fun onComplete() {}
                })
            }
        }
    }

    /**
     * The bitmap is saved on the io scheduler and the result is handled on the main thread.
     */
    private fun processCrop(bitmap: Bitmap) {
        Flowable.just(bitmap)
            .subscribeOn(Schedulers.io())
            .flatMap {
                saveBitmap(it)
                Flowable.just(outputPath)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : FlowableSubscriber<String> {
                override fun onSubscribe(s: Subscription) {
                    // A plain FlowableSubscriber gets nothing until it requests, so onNext would
                    // never run without this; one item is enough because only one is emitted.
                    s.request(1)
                }

                override fun onNext(t: String?) {
                    dismissProgressDialog()
                    val intent = Intent()
                    intent.putExtra("data", outputPath)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                // On failure the activity stays open, so the user can confirm again.
                override fun onError(t: Throwable) {
                    toast(getString(R.string.process_error))
                    dismissProgressDialog()
                }

                override fun onComplete() {}
            })
    }

    /**
     * Requires outputPath to be set by the confirm click. An IOException from opening the file or
     * a failed compress propagates, and processCrop's onError turns it into the error toast.
     */
    private fun saveBitmap(bitmap: Bitmap) {
        val outDir = AppDirs.outputDir()
        if (!outDir.exists()) {
            outDir.mkdirs()
        }
        val outFile = File(outputPath!!)

        try {
            val outStream = FileOutputStream(outFile)
            // use closes the stream even when compression fails and the exception is thrown.
            outStream.use {
                val success = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                if (success) {
                    outStream.flush()
                } else {
                    throw IOException("Bitmap compression failed")
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees only the loaded source bitmap; the clipped bitmap is not held by this activity.
        croppedBitmap?.let {
            if (it != null) {
                it.recycle()
            }
        }
    }
}
