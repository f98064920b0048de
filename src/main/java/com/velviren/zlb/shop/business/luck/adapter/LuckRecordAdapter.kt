/*
 * Binds a user's lucky-draw records to item_luck_record rows: prize image, period, open time or a
 * not-opened marker, winner name, prize name and a win tag. A null openTime hides the time view
 * and shows the not-open view, and a null luckUserId hides the winner line. Texts are still
 * assigned to hidden views, so rows depend on the visibility toggles alone.
 */
package com.velviren.zlb.shop.business.luck.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ext.dip as dipToPx
import app.ext.loadImage
import app.ext.ossResizeUrl
import app.ext.parseDate
import app.ext.setVisibleWhen
import app.mall.api.Api
import com.velviren.zlb.shop.App.Companion.app
import app.ui.SpannableBuilder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.LuckRecordModel

class LuckRecordAdapter(private val models: List<LuckRecordModel>) : RecyclerView.Adapter<LuckRecordViewHolder>() {

    override fun onBindViewHolder(holder: LuckRecordViewHolder, position: Int) {
        val model = models[position]
        // The prize image is requested at 118 by 88 dp, converted to pixels, with the same
        // placeholder for loading and error.
        model.priceImg.ossResizeUrl(app.dipToPx(118), app.dipToPx(88)).let {
            holder.luckImg.loadImage(
                it,
                placeholder = R.mipmap.place_holder,
                error = R.mipmap.place_holder
            )
        }
        holder.periodTv.text = app.getString(R.string.luck_draw_period, model.period.toString())
        // These two toggles are complementary, so exactly one of the open time and the not-open
        // marker shows for any record.
        holder.luckTime.setVisibleWhen { model.openTime != null }
        holder.notOpen.setVisibleWhen { model.openTime == null }
        holder.luckName.setVisibleWhen { model.luckUserId != null }
        model.apply {
            // The tag image is chosen by comparing luckUserId with Api.refreshToken and is set on
            // every bind, including records that have no winner yet.
            holder.luckTag.setImageResource(if (luckUserId == Api.refreshToken) R.mipmap.luck_zj else R.mipmap.luck_wzj)
            holder.luckTime.text = model.openTime.parseDate()?.toString("yyyy-MM-dd HH:mm")
            // Inside apply, nickname and priceName are the model's fields; each falls back to an
            // empty string, so only the label shows when it is missing.
            holder.luckName.text = SpannableBuilder.newBuilder()
                .append(
                    app.getString(R.string.luck_draw_name),
                    Color.parseColor("#333333"),
                    14
                )
                .append(
                    nickname ?: "",
                    Color.parseColor("#333333"),
                    14,
                    bold = true
                )
                .getContent()
            holder.luckGoods.text = SpannableBuilder.newBuilder()
                .append(
                    app.getString(R.string.luck_draw_goods),
                    Color.parseColor("#333333"),
                    14
                )
                .append(
                    priceName ?: "",
                    Color.parseColor("#333333"),
                    14,
                    bold = true
                )
                .getContent()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LuckRecordViewHolder {
        return LuckRecordViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_luck_record, parent, false
            )
        )
    }

    override fun getItemCount(): Int = models.size

}
