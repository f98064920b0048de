/*
 * Binds one merchant-side review row: the user's avatar, name and text, a star rating, attached
 * photos, the reviewed goods, and a reply area. All the work happens in bind. It reads an
 * EvaluateModel and overwrites every view it touches, because a recycled holder still shows the
 * previous row. The reply button becomes a disabled label when the review already has a reply.
 * Otherwise it becomes a tappable button that passes the review to listener's onReply.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.dip as dipToPx
import app.ext.formatFixed
import app.ext.gone
import app.ext.isNotEmptyString
import app.ext.loadImage
import app.ext.ossResizeUrl
import app.ext.setVisibleWhen as setVisibleIf
import app.ext.visible
import app.order.detail.item.EvaluateCallback
import app.shop.AppHolder
import com.google.android.material.imageview.ShapeableImageView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.EvaluateModel
import com.velviren.zlb.shop.view.adapter.EvaluateImageAdapter

class MerchantCommentView(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each view is looked up once per holder, on first use in bind, and then reused across
     * recycles.
     */
    private val timeText by lazy { itemView.findViewById<AppCompatTextView>(R.id.time_tv) }
    private val replyText by lazy { itemView.findViewById<AppCompatTextView>(R.id.reply_tv) }
    private val avatarView by lazy { itemView.findViewById<ShapeableImageView>(R.id.ivHead) }
    private val nameText by lazy { itemView.findViewById<AppCompatTextView>(R.id.tvName) }
    private val starLayout by lazy { itemView.findViewById<LinearLayout>(R.id.llStar) }
    private val contentText by lazy { itemView.findViewById<AppCompatTextView>(R.id.tvContent) }
    private val imagesView by lazy { itemView.findViewById<RecyclerView>(R.id.rvImages) }
    private val goodsImage by lazy { itemView.findViewById<AppCompatImageView>(R.id.goods_img) }
    private val goodsNameText by lazy { itemView.findViewById<AppCompatTextView>(R.id.goods_name) }
    private val goodsPriceText by lazy { itemView.findViewById<AppCompatTextView>(R.id.goods_price) }
    private val shopReplyText by lazy { itemView.findViewById<AppCompatTextView>(R.id.shop_reply) }
    /**
     * The owner sets this before binding; while it is null, tapping the reply button does nothing.
     */
    var listener: EvaluateCallback? = null

    fun bind(evaluate: EvaluateModel) {
        val timeStr = evaluate.createTime
        val isOver = evaluate.state == 1
        // hasReply controls both the shop reply line and the look and behaviour of the reply
        // button below.
        val hasReply = evaluate.reply.isNotEmptyString()
        var reply = ""
        if (hasReply) {
            reply = "店铺回复：${evaluate.reply}"
        }
        val des = evaluate.detail
        val avatar = evaluate.userAvatar
        val nickName = evaluate.userNickname
        val goodsImg: String? = evaluate.goodsImg
        val goodsName: String? = evaluate.goodsName
        // A missing or non-numeric goodsPrice leaves only the currency sign and a space, so "abc"
        // becomes "¥ ".
        val goodsPrice = "¥ ${evaluate.goodsPrice?.toDoubleOrNull()?.formatFixed(2) ?: ""}"
        val imgsRawStr = evaluate.evaImage
        // Parts that fail isNotEmptyString, such as the empty middle part of "a.jpg,,b.jpg", are
        // dropped; a null evaImage gives null and hides the photo grid.
        val imgs = imgsRawStr?.split(",")?.filter { it.isNotEmptyString() }


        // The avatar is requested at 32dp square converted to pixels, and the default avatar
        // resource is passed for both image arguments of loadImage.
        avatarView.loadImage(
            avatar.ossResizeUrl(AppHolder.getApp().dipToPx(32), AppHolder.getApp().dipToPx(32)),
            R.mipmap.default_avatar, R.mipmap.default_avatar
        )
        nameText.text = nickName
        contentText.text = des
        goodsImage.loadImage(
            goodsImg.ossResizeUrl(AppHolder.getApp().dipToPx(72), AppHolder.getApp().dipToPx(72)),
            R.mipmap.place_holder, R.mipmap.place_holder
        )
        goodsNameText.text = goodsName
        goodsPriceText.text = goodsPrice
        timeText.text = timeStr
        // Only the right-hand drawable is set: biyan when state equals 1 and zhengyan otherwise;
        // the other three sides are cleared.
        timeText.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(
                itemView.context, if (isOver) R.mipmap.biyan else R.mipmap.zhengyan
            ),
            null
        )

        // Both branches set enabled state, background, text, colour, size and click listener, so
        // nothing carries over from the row this holder showed before.
        if (hasReply) {
            shopReplyText.setVisibleIf { true }
            replyText.isEnabled = false
            replyText.background = null
            replyText.text = "已回复"
            replyText.setTextColor(Color.parseColor("#999999"))
            // The cast requires replyText to sit inside a LinearLayout, and reassigning the params
            // makes the view take the new size.
            val layoutParams = replyText.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            replyText.layoutParams = layoutParams

            // This replaces any onReply listener left from an earlier binding, which would
            // otherwise still fire with that older review.
            replyText.setOnClickListener(NoOpClickListener)
            shopReplyText.text = reply
        } else {
            shopReplyText.gone()
            replyText.isEnabled = true
            replyText.setBackgroundResource(R.drawable.shape_merchant_gradient_button)
            replyText.text = "回复"
            replyText.setTextColor(Color.parseColor("#FFFFFF"))
            val layoutParams = replyText.layoutParams as LinearLayout.LayoutParams
            // Unreplied reviews get a fixed 78dp by 32dp button, which undoes the wrap-content
            // size a replied row may have left.
            layoutParams.height = AppHolder.getApp().dipToPx(32)
            layoutParams.width = AppHolder.getApp().dipToPx(78)
            replyText.layoutParams = layoutParams

            // The lambda captures this bind's evaluate, so the callback receives the review shown
            // in this row.
            replyText.setOnClickListener {
                listener?.onReply(evaluate)
            }
        }

        // 评分
        val score = (evaluate.score)?.toInt() ?: 0

        // Stars are rebuilt on every bind; without this clear, a recycled row would keep its old
        // stars and add more.
        starLayout.removeAllViews()
        val starSize = itemView.context.dipToPx(12)
        // All stars share this one params object, so any change to it resizes every star.
        val params = LinearLayout.LayoutParams(
            starSize,
            starSize
        )
        // at most five stars
        for (i in (0 until score).take(5)) {
            // A score of 8 still draws five stars because of take(5), and a null, zero or negative
            // score draws none.
            val img = ImageView(itemView.context)
            // Each star gets 4dp on both sides, so neighbouring stars sit 8dp apart.
            params.marginStart = AppHolder.getApp().dipToPx(4)
            params.marginEnd = AppHolder.getApp().dipToPx(4)
            img.layoutParams = params
            img.setImageResource(R.mipmap.xiaoxingxing)
            starLayout.addView(img)
        }

        // Clearing the adapter when there are no photos drops the previous row's photo list from
        // this recycled holder.
        if (imgs.isNullOrEmpty()) {
            imagesView.gone()
            imagesView.adapter = null
        } else {
            // The filtered list is copied into a new ArrayList before it is handed to
            // EvaluateImageAdapter.
            val newImgs = arrayListOf<String>()
            newImgs.addAll(imgs)
            imagesView.visible()
            //创建布局管理
            imagesView.layoutManager = GridLayoutManager(itemView.context, 3)
            // A new three-column grid manager and a new adapter are created on every bind that has
            // photos.
            imagesView.adapter = EvaluateImageAdapter(newImgs)
        }
    }

    /**
     * A shared do-nothing listener for replied rows, so no listener is allocated on each bind.
     */
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) = Unit
    }


}
