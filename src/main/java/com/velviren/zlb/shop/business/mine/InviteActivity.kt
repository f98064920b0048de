/*
 * Builds the invite screen from the cached user info: the showId as invite code, a QR code for a
 * register link that carries that id, the avatar, and a row of three thumbnails that choose the
 * main picture. onCreate creates the thumbnails and wires the clicks. onResume sizes the
 * thumbnails once the current pass is done and highlights the one at selectedIndex.
 * ImageClickListener reads and writes the public selectedIndex and imageViews, and restyles views
 * through the two public style methods. onClick shares, saves the main view to the gallery as an
 * image, or copies the code to the clipboard.
 */
package com.velviren.zlb.shop.business.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ext.saveToGallery
import app.ext.createQrCode
import app.ext.dip as decimalDipToPx
import app.ext.dip as dipToPx
import app.ext.dp as dpToFloat
import app.ui.ImageUtils.getScreenSize as getScreenWidth
import app.ext.runInLifeCycle as launchCoroutine
import app.ext.loadImage
import app.ext.ossResizeUrl
import app.ext.toast
import app.mall.api.Api
import app.merchant.goods.AppPrefs
import app.merchant.goods.UserCache
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import app.login.ShareManager
import com.ralbefen.mall.R
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.common.dialog.CommonShareDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InviteActivity : BaseTitleActivity(R.layout.activity_invite), View.OnClickListener {

    private val bottomLayout by lazy { findViewById<LinearLayout>(R.id.bottom) }
    private val mainView by lazy { findViewById<View>(R.id.main) }
    private val codeText by lazy { findViewById<AppCompatTextView>(R.id.code) }
    /**
     * Public so that ImageClickListener can swap the picture it shows.
     */
    val mainImage by lazy { findViewById<AppCompatImageView>(R.id.main_img) }
    private val shareNowButton by lazy { findViewById<AppCompatTextView>(R.id.share_now) }
    private val copyButton by lazy { findViewById<AppCompatTextView>(R.id.tv_share_copy) }
    private val downloadButton by lazy { findViewById<AppCompatTextView>(R.id.download) }
    private val qrImage by lazy { findViewById<AppCompatImageView>(R.id.qr_code) }
    private val avatarImage by lazy { findViewById<AppCompatImageView>(R.id.logo_avatar) }

    /**
     * Order sets the index: thumbnail i shows imageResIds[i], and index 0 starts out selected.
     */
    private val imageResIds = arrayListOf(R.mipmap.invite_1, R.mipmap.invite_2, R.mipmap.invite_3)
    var selectedIndex = 0
    /**
     * Filled in onCreate in the same order as imageResIds. It is empty before that, so the style
     * methods and the click listener can only work after onCreate.
     */
    val imageViews = arrayListOf<ShapeableImageView>()

    /**
     * Rounded corners of 4 units, used only while a thumbnail is selected. applyNormalStyle puts
     * back a default model with square corners.
     */
    private val shapeModel by lazy {
        ShapeAppearanceModel.builder().setAllCornerSizes(dpToFloat(4)).build()
    }

    /**
     * Thumbnail edge in pixels: the screen width minus a 24-unit margin and three 8-unit gaps,
     * divided by 4.1. With a 1080-pixel width and dpToFloat(1) = 3, (1080 − 72 − 72) / 4.1 ≈
     * 228.3. Normal thumbnails are then 228 pixels and the selected one (× 1.1) is 251.
     */
    private val imageSize by lazy {
        val screenWidth = getScreenWidth(this)[0]
        (screenWidth - dpToFloat(24) - 3 * dpToFloat(8)) / 4.1f
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both ShareManager setups run before any button is wired, using ids and a secret read
        // from AppPrefs.
        ShareManager.apply {
            initQq(this@InviteActivity, AppPrefs.getQqAppId(), "")
            initWx(this@InviteActivity, AppPrefs.getWxAppId(), AppPrefs.getWxSecret())
        }
        setTitle(R.string.invite_title)

        // If no user info has arrived, showId is null and the code text shows as empty.
        codeText.text = UserCache.userInfoLiveData.value?.showId
        loadQrAndAvatar()

        shareNowButton.setOnClickListener(this)

        downloadButton.setOnClickListener(this)
        codeText.setOnClickListener(this)
        copyButton.setOnClickListener(this)

        // Each listener gets its index and resource, so a tap can change both the selection and
        // the main image without a lookup.
        imageResIds.forEachIndexed { index, resId ->
            val shapeableImageView = ShapeableImageView(this).apply {
                setImageResource(resId)
                scaleType = ImageView.ScaleType.CENTER_CROP
                val paddingPx = this@InviteActivity.decimalDipToPx(1.5)
                setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
            }
            imageViews.add(shapeableImageView)
            // Added with the default LinearLayout params. The real size and margins are set later,
            // in onResume.
            bottomLayout.addView(shapeableImageView)
            shapeableImageView.setOnClickListener(ImageClickListener(index, resId, this))

        }
    }

    override fun onResume() {
        super.onResume()
        // Posted to bottomLayout's queue so that it runs after the current pass. It runs on every
        // resume and sizes the views from the current selectedIndex.
        bottomLayout.post {
            imageViews.forEachIndexed { index, view ->
                val params = view.layoutParams as LinearLayout.LayoutParams
                params.gravity = Gravity.CENTER

                if (index == selectedIndex) {
                    params.height = (imageSize * 1.1f).toInt()
                    params.width = (imageSize * 1.1f).toInt()
                } else {
                    params.height = imageSize.toInt()
                    params.width = imageSize.toInt()
                }

                // Only the gaps between thumbnails get an 8-unit margin. With three views, indexes
                // 0 and 1 get one and index 2 gets none.
                if (index != imageViews.size - 1) {
                    params.marginEnd = dipToPx(8)
                } else {
                    params.marginEnd = 0
                }

                view.layoutParams = params

                // applySelectedStyle adds the stroke and rounded shape, and it sets the same 1.1×
                // size again.
                if (index == selectedIndex) {
                    applySelectedStyle(view)
                }
            }

        }
    }
    /**
     * The QR code encodes the same register link that the share branch builds. If there is no user
     * info, the id part reads "null" through string interpolation.
     */
    private fun loadQrAndAvatar() {
        qrImage.setImageBitmap(
            createQrCode(
                "${Api.webUrl}/register?inviteID=${UserCache.userInfoLiveData.value?.showId}",
                dipToPx(50), 0
            )
        )
        // A null or empty avatar URL shows the default image straight away. Otherwise the URL is
        // resized for an 11-unit square, and the default image is passed for both fallback
        // arguments.
        if (UserCache.userInfoLiveData.value?.avatar.isNullOrEmpty()) {
            avatarImage.setImageResource(R.mipmap.default_avatar)
        } else {
            loadImage(
                avatarImage,
                UserCache.userInfoLiveData.value?.avatar?.ossResizeUrl(
                    dipToPx(
                        11
                    ), dipToPx(11)
                ),
                R.mipmap.default_avatar, R.mipmap.default_avatar
            )
        }
    }

    /**
     * Reverses applySelectedStyle: no stroke, a transparent color, a default square shape, and the
     * plain imageSize edge. The cast requires the view to sit inside a LinearLayout.
     */
    fun applyNormalStyle(view: ShapeableImageView) {
        val params = view.layoutParams as LinearLayout.LayoutParams
        view.strokeWidth = dpToFloat(0)
        view.strokeColor = ColorStateList.valueOf(Color.TRANSPARENT)
        view.shapeAppearanceModel = ShapeAppearanceModel()

        params.height = imageSize.toInt()
        params.width = imageSize.toInt()
        view.layoutParams = params
    }

    /**
     * Sets a 3-unit stroke in a fixed color, the rounded shapeModel, and an edge 10% larger than
     * imageSize.
     */
    fun applySelectedStyle(view: ShapeableImageView) {
        val params = view.layoutParams as LinearLayout.LayoutParams
        view.strokeColor = ColorStateList.valueOf(Color.parseColor("#C79B66"))
        view.strokeWidth = dpToFloat(3)
        view.shapeAppearanceModel = shapeModel

        params.height = (imageSize * 1.1f).toInt()
        params.width = (imageSize * 1.1f).toInt()
        view.layoutParams = params
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.share_now -> launchCoroutine {
                // Share texts; the dialog is not given them yet
                val url = "${Api.webUrl}/register?inviteID=${UserCache.userInfoLiveData.value?.showId}"
                val content = "一个伟大的生态价值电商平台，震撼来袭！"
                val title = "示例商城"
                // The dialog's result is matched against 1, 2 and 3, which all show the same
                // toast. Any other value shows nothing.
                when (CommonShareDialog.show(supportFragmentManager, "ShareInvite")) {
                    1 -> toast("暂未开放，敬请期待")
                    2 -> toast("暂未开放，敬请期待")
                    3 -> toast("暂未开放，敬请期待")
                }
            }

            R.id.download -> launchCoroutine {
                // The progress dialog stays up while the bitmap is drawn and saved. It is
                // dismissed before the outcome toast in both cases.
                showProgressDialog()
                // The saved image is the main view drawn at its measured size into an ARGB_8888
                // bitmap on the main thread, which owns the view; only the saving runs on the IO
                // dispatcher.
                val bitmap = Bitmap.createBitmap(
                    mainView.measuredWidth, mainView.measuredHeight, Bitmap.Config.ARGB_8888
                ).let {
                    mainView.draw(Canvas(it))
                    it
                }
                val isSaved = withContext(Dispatchers.IO) {
                    saveToGallery(bitmap, this@InviteActivity)
                }
                dismissProgressDialog()
                // The boolean returned by saveToGallery decides which toast is shown.
                if (!isSaved) {
                    toast("保存失败!")
                } else {
                    toast("图片已保存到相册")
                }
            }


            // Because of the as? cast and ?., nothing is copied if the service is not a
            // ClipboardManager, but the toast still shows. A null showId goes into the clip as
            // null text.
            R.id.tv_share_copy -> {
                (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.setPrimaryClip(
                    ClipData.newPlainText(
                        "Label",
                        UserCache.userInfoLiveData.value?.showId
                    )
                )
                toast("已复制到剪切板")
            }
        }
    }

}
