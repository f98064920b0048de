/*
 * Shows a bottom sheet for sharing one goods item to WeChat friends, WeChat Moments or QQ. The
 * item is read lazily from the "data" argument. When it is present, its reward amounts are written
 * into two text views. Each share button builds a share page URL, shows a progress dialog and
 * loads the goods image through Glide. When the load ends, it passes either the image or the
 * launcher icon to ShareManager. WeChat is initialised in onViewCreated, before any share button
 * can be pressed.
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
import app.ext.buildSpannable
import app.ext.formatNumber
import app.mall.api.Api
import app.merchant.goods.AppPrefs
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zm.share.ShareType
import com.velviren.core.base.BaseDialogFragment
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.model.GoodsDetail

class ShareGoodsDialog : BaseDialogFragment() {

    /**
     * Reading through lazy delays argument access until first use. The safe cast gives null when
     * "data" is missing or is not a GoodsDetail; every later use goes through goods?.
     */
    private val goodsLazy = lazy {
        arguments?.getSerializable("data") as? GoodsDetail
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.ralbefen.mall.R.layout.fragment_share_goods_dialog, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The window is set to full width with wrapped height and pinned to the bottom. The
        // dialog? calls do nothing when there is no dialog.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The WeChat app id and secret come from AppPrefs on every view creation, before the share
        // listeners exist.
        ShareManager.initWx(requireContext(), AppPrefs.getWxAppId(), AppPrefs.getWxSecret())
        goods?.also {
            // The reward amount is formatted and given a unit suffix before going into
            // buildSpannable. For example, a rewardEnvelope that formats as 5 passes "5元", which
            // is coloured with color_fe7 by colorAll.
            requireView().findViewById<TextView>(R.id.tvReward1).text =
                "好友购买后您可获得商家奖励红包".buildSpannable(it.rewardEnvelope.formatNumber() + "元") { s ->
                    s.colorAll(requireContext(), com.ralbefen.mall.R.color.color_fe7)
                    s
                }
            requireView().findViewById<TextView>(R.id.tvReward2).text =
                "可获得平台奖励助农券".buildSpannable(it.platformRice.formatNumber() + "个") { s ->
                    s.colorAll(requireContext(), com.ralbefen.mall.R.color.color_fe7)
                    s
                }
        }
        // dismissAllowingStateLoss lets Cancel close the dialog even after the fragment's state
        // has been saved.
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.tvWx).setOnClickListener {
            shareGoods(shareType = ShareType.WX_FRIEND)
        }
        requireView().findViewById<TextView>(R.id.tvWxTimeLine).setOnClickListener {
            shareGoods(shareType = ShareType.WX_TIME_LINE)
        }
        requireView().findViewById<TextView>(R.id.tvQQ).setOnClickListener {
            shareGoods(shareType = ShareType.QQ)
        }
    }

    private fun shareGoods(shareType: ShareType) {
        // Null goods is written as the text null into gid, because String concatenation accepts
        // nullable values. uid carries Api.refreshToken, so for id 42 the query reads
        // t=1&gid=42&uid= followed by the token.
        val url =
            Api.baseUrl + "/app_share_page?t=1&gid=" + goods?.id + "&uid=" + Api.refreshToken + "&isApp=Android"
        // The progress dialog stays up during the asynchronous image load. Both Glide callbacks
        // dismiss it before sharing.
        showProgressDialog()
        // Glide.with(this) ties the request to this fragment's lifecycle. The 150 by 150 target
        // size asks Glide for a bitmap scaled to that size for the share thumbnail.
        Glide.with(this).asBitmap().load(goods?.goodsImage).into(object : SimpleTarget<Bitmap>(150, 150) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                dismissProgressDialog()
                // If the image cannot be loaded, the launcher icon is used instead, so the share
                // still goes ahead.
                val shareLogo = BitmapFactory.decodeResource(resources, com.ralbefen.mall.R.mipmap.ic_launcher)
                ShareManager.share(requireActivity(), shareType, "好物优享", "我在好物优享发现一个宝贝", url, shareLogo)
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                dismissProgressDialog()
                // Share an RGB_565 copy of the image, or the launcher icon if the copy fails
                val shareLogo = resource.copy(Bitmap.Config.RGB_565, true)
                    ?: BitmapFactory.decodeResource(resources, com.ralbefen.mall.R.mipmap.ic_launcher)
                // Both callbacks pass the same URL, title and description; only the thumbnail
                // differs.
                ShareManager.share(requireActivity(), shareType, "好物优享", "我在好物优享发现一个宝贝", url, shareLogo)
            }
        })
    }


    /**
     * The first read is in onViewCreated, so the lazy value is built from whatever arguments exist
     * at that point.
     */
    private val goods
        get() = goodsLazy.value


    override fun onDestroyView() {

        super.onDestroyView()
    }

}
