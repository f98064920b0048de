/*
 * Shows a bottom sheet for sharing a group-buy goods item to WeChat friends, WeChat Moments or QQ.
 * The item comes lazily from the "data" argument as a PinGoodsDetail. Each share button builds a
 * link from Api.pinUrl and loads the item's main image through Glide at 150 by 150. It then calls
 * ShareManager with the item name as title. WeChat setup runs in onViewCreated, so it is done
 * before any button is clicked.
 */
package com.velviren.zlb.shop.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.login.ShareManager
import app.mall.api.Api
import app.merchant.goods.AppPrefs
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zm.share.ShareType
import com.velviren.core.base.BaseDialogFragment
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.model.PinGoodsDetail

class SharePinGoodsDialog : BaseDialogFragment() {

    /**
     * A missing or wrongly typed "data" argument gives null. The URL then carries the text null
     * for gid, and the title falls back to the fixed string.
     */
    private val pinGoodsLazy = lazy {
        arguments?.getSerializable("data") as? PinGoodsDetail
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.ralbefen.mall.R.layout.fragment_share_pin_goods_dialog, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The dialog is full width with wrapped height and anchored to the bottom edge of the
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The WeChat credentials are re-read from AppPrefs each time the view is created.
        ShareManager.initWx(requireContext(), AppPrefs.getWxAppId(), AppPrefs.getWxSecret())

        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            // This allows dismissal after onSaveInstanceState without throwing.
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.tvWx).setOnClickListener {
            sharePinGoods(shareType = ShareType.WX_FRIEND)
        }
        requireView().findViewById<TextView>(R.id.tvWxTimeLine).setOnClickListener {
            sharePinGoods(shareType =  ShareType.WX_TIME_LINE)
        }
        requireView().findViewById<TextView>(R.id.tvQQ).setOnClickListener {
            sharePinGoods(shareType =  ShareType.QQ)
        }
    }

    private fun sharePinGoods(shareType: ShareType) {
        // t=2 separates this link from the plain goods share, which uses t=1 on Api.baseUrl.
        // current=1 and size=200 are fixed query values, so for goodsId 7 the query is
        // t=2&gid=7&current=1&size=200&isApp=Android.
        val url = Api.pinUrl + "?t=2&gid=" + pinGoods?.goodsId + "&current=1&size=200&isApp=Android"
        // The progress dialog covers the wait for Glide and is dismissed first in each callback.
        showProgressDialog()
        Glide.with(this).asBitmap().load(pinGoods?.mainImg).into(object : SimpleTarget<Bitmap>(150, 150) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                dismissProgressDialog()
                // On load failure, the launcher icon decoded from resources is the thumbnail.
                val shareLogo = BitmapFactory.decodeResource(resources, com.ralbefen.mall.R.mipmap.ic_launcher)
                ShareManager.share(requireActivity(), shareType, pinGoods?.goodsName ?: "好物优享", "我在好物优享参与拼团，快来一起看看吧", url, shareLogo)
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                dismissProgressDialog()
                // Share an RGB_565 copy of the image, or the launcher icon if the copy fails
                val shareLogo = resource.copy(Bitmap.Config.RGB_565, true)
                    ?: BitmapFactory.decodeResource(resources, com.ralbefen.mall.R.mipmap.ic_launcher)
                // The title is the goods name when present, otherwise the fixed shop name, and is
                // the same in both callbacks.
                ShareManager.share(requireActivity(), shareType, pinGoods?.goodsName ?: "好物优享", "我在好物优享参与拼团，快来一起看看吧", url, shareLogo)
            }
        })
    }


    /**
     * Access goes through the lazy delegate; the first read happens when a share button is
     * pressed.
     */
    private val pinGoods
        get() = pinGoodsLazy.value

    override fun onDestroyView() {

        super.onDestroyView()
    }

}
