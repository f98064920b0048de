/*
 * Binds opened lucky-draw periods to item_luck_open_record rows: period, formatted open time,
 * winner name and prize name, each with a grey label and a bold value. It also sets a tag image
 * and a status text. Joining is read from yourId being non-null, and winning from luckUserId
 * equalling Api.refreshToken. Joining controls the tag's visibility and the status text, while
 * winning only selects which tag image is shown.
 */
package com.velviren.zlb.shop.business.luck.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ext.parseDate
import app.ext.setVisibleWhen
import app.mall.api.Api
import com.velviren.zlb.shop.App.Companion.app
import app.ui.SpannableBuilder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.LuckOpenModel

class LuckOpenAdapter(private val models: List<LuckOpenModel>) : RecyclerView.Adapter<LuckOpenViewHolder>() {

    override fun onBindViewHolder(holder: LuckOpenViewHolder, position: Int) {
        val model = models[position]
        holder.periodView.text = app.getString(R.string.luck_draw_period, model.period.toString())
        // The open time is parsed and rewritten as year-month-day hour:minute before it is
        // inserted into the string resource.
        holder.timeView.text = app.getString(
            R.string.luck_draw_open_time,
            model.openTime.parseDate()?.toString("yyyy-MM-dd HH:mm")
        )
        // Missing names fall back to an empty string, so only the label shows.
        holder.nameView.text = SpannableBuilder.newBuilder()
            .append(
                app.getString(R.string.luck_draw_name),
                Color.parseColor("#333333"),
                14
            )
            .append(
                model.luckUserName ?: "",
                Color.parseColor("#333333"),
                14,
                bold = true
            )
            .getContent()
        holder.goodsView.text = SpannableBuilder.newBuilder()
            .append(
                app.getString(R.string.luck_draw_goods),
                Color.parseColor("#333333"),
                14
            )
            .append(
                model.priceName ?: "",
                Color.parseColor("#333333"),
                14,
                bold = true
            )
            .getContent()
        val isJoined = model.yourId != null
        val isYourWin = model.luckUserId == Api.refreshToken
        // The tag image is set even when the tag is hidden, so a reused holder already shows the
        // right image if it later binds a joined period.
        holder.tagView.setVisibleWhen { isJoined }
        holder.tagView.setImageResource(
            if (isYourWin) {
                R.mipmap.luck_zj
            } else {
                R.mipmap.luck_wzj
            }
        )
        // Joined rows show the joined text in grey; all other rows show the not-joined text in
        // orange.
        holder.notOpenView.setTextColor(Color.parseColor(if (isJoined) "#999999" else "#FE7100"))
        holder.notOpenView.setText(if (isJoined) R.string.luck_draw_joined else R.string.luck_draw_not_join)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LuckOpenViewHolder {
        return LuckOpenViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_luck_open_record, parent, false)
        )
    }

    override fun getItemCount(): Int = models.size

}
