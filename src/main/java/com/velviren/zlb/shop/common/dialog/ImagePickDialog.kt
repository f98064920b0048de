/*
 * Shows a bottom dialog that lets the user take one or more images from the gallery or the camera,
 * and hands the result to a suspended coroutine. The suspend entry points show the dialog and
 * store a continuation. The later button click then picks a flow from pickLimit: -1 uses the
 * system picker or camera intents and resumes the single-image continuation, while any other value
 * uses the album library and resumes the list continuation. onActivityResult routes each request
 * code to its handler, resumes the matching continuation and dismisses. onDismiss cancels whatever
 * is still pending, so closing the dialog without a result makes the caller's suspend call throw
 * CancellationException.
 */
package com.velviren.zlb.shop.common.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import androidx.core.content.FileProvider
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import app.AppPaths
import com.huantansheng.easyphotos.EasyPhotos as Album
import app.ext.toMain as observeMainSingle
import app.ext.hdIO as subscribeIoSingle
import app.ext.toast as toastFragment
import app.media.picker.GlideImageLoader
import app.media.picker.Image as ImageItem
import app.media.picker.PicInfo
import app.permission.PermissionRequester
import app.ui.ImageUtils
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.ralbefen.mall.R
import com.velviren.core.base.BaseDialogFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File

/**
 * 从图库选择图片或拍照的弹窗
 *
 */
class ImagePickDialog : BaseDialogFragment(), View.OnClickListener {

    private var cancelView: AppCompatTextView? = null
    private var galleryView: AppCompatTextView? = null
    private var cameraView: AppCompatTextView? = null
    /**
     * Resumed only from the two album request codes, so only the multi-image flow completes it.
     */
    private var photosContinuation: CancellableContinuation<List<ImageItem>>? = null
    /**
     * Resumed only from the gallery and capture request codes, which are reached only while
     * pickLimit is -1.
     */
    private var photoContinuation: CancellableContinuation<ImageItem>? = null

    /**
     * -1 marks single-image mode. For example, pickPhotos with a limit of 3 routes both buttons to
     * the album library, which allows at most 3 photos.
     */
    private var pickLimit: Int = -1
    
    // 拍照时使用
    private var tempFile: File? = null
    /**
     * Four distinct codes let onActivityResult tell the system gallery, the system camera, the
     * album camera and the album picker apart.
     */
    private val pickRequestCode = 88
    private val captureRequestCode = 99
    private val albumCameraRequestCode = 888
    private val albumPickRequestCode = 777

    companion object {
        /** 显示选择单张图片的弹窗 */
        suspend fun pickPhoto(manager: FragmentManager, tag: String = "ImagePick") =
                ImagePickDialog().awaitPhoto(manager, tag)

        suspend fun pickPhotos(manager: FragmentManager, pickLimit: Int, tag: String = "ImagePick") =
                ImagePickDialog().awaitPhotos(manager, pickLimit, tag)
    }

    /** 挂起当前函数直到用户选择图片 */
    suspend fun awaitPhotos(
            manager: FragmentManager,
            pickLimit: Int,
            tag: String
    ) = suspendCancellableCoroutine<List<ImageItem>> { cont ->
        show(manager, tag)
        // show only commits a fragment transaction, so the view and its click handlers exist only
        // later. The continuation and limit are therefore set before any click can read them.
        photosContinuation = cont
        this@ImagePickDialog.pickLimit = pickLimit
    }

    suspend fun awaitPhoto(manager: FragmentManager, tag: String) =
            suspendCancellableCoroutine<ImageItem> { cont ->
                show(manager, tag)
                photoContinuation = cont
            }

    /**
     * Queries the content resolver for PicInfo.Columns and fills a PicInfo from the first row
     * only. Each column is copied only if the cursor has it. A null uri or an empty result gives
     * null, and the gallery handler then returns silently.
     */
    private fun readImageInfo(uri: Uri?): PicInfo? {
        if (uri == null) {
            println("getImgInfoFormUri = No Uri found")
            return null
        }

        val info = PicInfo()

        val cursor = requireContext().contentResolver?.query(uri, PicInfo.Columns, null, null, null)
        if (cursor != null && cursor.moveToFirst()) {
            var index: Int = cursor.getColumnIndex(PicInfo.Columns[PicInfo.INDEX_PATH])
            if (-1 != index)
                info.path = cursor.getString(index)

            index = cursor.getColumnIndex(PicInfo.Columns[PicInfo.INDEX_SIZE])
            if (-1 != index)
                info.size = cursor.getLong(index)

            // Width and height are read only when the column array has more than two entries.
            // Otherwise the info carries just path and size.
            if (PicInfo.Columns.size > 2) {
                index = cursor.getColumnIndex(PicInfo.Columns[PicInfo.INDEX_WIDTH])
                if (-1 != index)
                    info.width = cursor.getInt(index)

                index = cursor.getColumnIndex(PicInfo.Columns[PicInfo.INDEX_HEIGHT])
                if (-1 != index)
                    info.height = cursor.getInt(index)
            }

            cursor.close()
            println("getImgInfoFormUri info = $info")
            return info
        }
        // Closes the cursor on the no-row path too; the safe call covers a null cursor.
        cursor?.close()
        println("Uri not found img")
        return null
    }

    private fun openGallery() {
        val intent: Intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, pickRequestCode)
    }

    @SuppressLint("InlinedApi")
    private fun openCamera() {
        val intent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The file name is the current time in milliseconds plus ".jpg", which keeps successive
        // captures from overwriting each other.
        val fileName: String = System.currentTimeMillis().toString() + ".jpg"
        tempFile = File(AppPaths.getPictureDir(), fileName)
        val uri: Uri = Uri.fromFile(tempFile)
        intent.putExtra("orientation", 0)//设置图片方向
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {// android 7.0 以下直接使用文件 Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        } else {
            val uri2 = FileProvider.getUriForFile(requireContext(), "com.zhonglb.zlb.fileprovider", tempFile!!)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri2)
        }
        startActivityForResult(intent, captureRequestCode)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window fills the screen and sits at the bottom, so the option list appears as a
        // bottom sheet.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)//点击外部可取消
        isCancelable = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not OK, such as the user backing out, are ignored. The dialog stays
        // open and the continuation stays pending until it is dismissed.
        if (resultCode != Activity.RESULT_OK)
            return

        // 选择图片返回
        if (requestCode == pickRequestCode) {
            if (data == null) {
                toastFragment("图片信息有误，请重试")
                return
            }

            // 从图库获取图片，读取图片信息
            val picInfo = readImageInfo(data.data)

            // 图片不存在
            if (picInfo == null) {
                return
            }

            // The picked path is turned into a cache-file path on the IO thread, and the result is
            // delivered on the main thread. Resuming before dismiss means onDismiss's cancel finds
            // the continuation already completed and has no effect.
            Single.just(picInfo.path).subscribeIoSingle()
                    .map { ImageUtils.getCacheFile(requireContext().cacheDir, it).absolutePath }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        photoContinuation?.resume(ImageItem(File(it), ""))
                        dismiss()
                    }, {
                        // The isAdded check avoids a toast on a detached fragment if the error
                        // arrives after the dialog has gone.
                        if (isAdded) toastFragment("图片信息有误，请重试")
                    })
        } else if (requestCode == this@ImagePickDialog.captureRequestCode) {

            // 拍照返回
            val file = tempFile
            // If the camera reported OK but left no file at tempFile, nothing is resumed.
            if (file == null || !file.exists()) {
                return
            }

            // Same cache-copy step as the gallery branch, applied to the captured temp file.
            Single.just(file.absolutePath).subscribeIoSingle()
                    .map { ImageUtils.getCacheFile(requireContext().cacheDir, it).absolutePath }.observeMainSingle()
                    .subscribe {
                        photoContinuation?.resume(ImageItem(File(it), ""))
                        dismiss()
                    }
        } else if (requestCode == this@ImagePickDialog.albumCameraRequestCode ||
                requestCode == this@ImagePickDialog.albumPickRequestCode) {

            // An empty or missing list leaves the dialog open and the list continuation pending.
            val resultPhotos = data?.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
            if (!resultPhotos.isNullOrEmpty()) {
                photosContinuation?.resume(resultPhotos.map { ImageItem(File(it.path), "") })
                dismiss()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel -> {
                dismissAllowingStateLoss()
            }
            R.id.option_1 -> {
                // In multi-image mode the album library handles picking with a count limit; in
                // single-image mode the system picker opens only after storage permission is
                // granted.
                if (pickLimit != -1) {
                    Album.createAlbum(this, true, false, GlideImageLoader())
                            .setCount(pickLimit)
                            .start(this@ImagePickDialog.albumPickRequestCode)
                } else {
                    PermissionRequester(requireActivity()).requestStoragePermissions {
                        if (it) {
                            openGallery()
                        }
                    }
                }
            }
            R.id.option_2 -> {
                if (pickLimit != -1) {
                    Album.createCamera(this, true)
                            .setFileProviderAuthority("com.zhonglb.zlb.fileprovider")
                            .start(albumCameraRequestCode)
                } else {
                    // The camera intent fires only when the observed permission result is true; a
                    // denial leaves the dialog open.
                    val requester = PermissionRequester(requireActivity())
                    requester.requestPermissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                    requester.observe {
                        if (it) {
                            openCamera()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_two_options_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cancelView = view.findViewById(R.id.cancel)
        galleryView = view.findViewById(R.id.option_1)
        cameraView = view.findViewById(R.id.option_2)

        // 设置选项文字
        galleryView?.text = getString(R.string.take_from_gallery_txt)
        cameraView?.text = getString(R.string.take_pic_txt)

        cancelView?.setOnClickListener(this)
        galleryView?.setOnClickListener(this)
        cameraView?.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Any dismissal path, whether the cancel button, an outside tap or a completed pick, reaches
     * this point. Cancel affects only a continuation that has not yet been resumed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        photosContinuation?.cancel()
        photoContinuation?.cancel()
    }
}
