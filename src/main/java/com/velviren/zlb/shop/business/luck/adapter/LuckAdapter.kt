/*
 * Binds lucky-draw entries to item_luck rows. Each row gets a period label, a resized prize image,
 * and styled lines for probability, winner count, joined count and progress. It also sets a join
 * button state and shows up to ten avatars. Subclasses supply onItemClick and onJoinClick, which
 * onCreateViewHolder wires once per holder, so each handler receives the holder rather than a
 * position. Every bind clears and refills the avatar container, because holders are reused across
 * positions.
 */
package com.velviren.zlb.shop.business.luck.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ext.dp as dpToFloat
import app.ext.dp2px as dpToPxRounded
import app.ext.formatDecimal
import app.ext.loadImage
import app.ext.ossResizeUrl
import com.velviren.zlb.shop.App.Companion.app
import app.ui.SpannableBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.LuckModel

abstract class LuckAdapter(private val models: List<LuckModel>) : RecyclerView.Adapter<LuckViewHolder>() {

    override fun onBindViewHolder(holder: LuckViewHolder, position: Int) {
        val model = models[position]
        holder.periodTv.text = app.getString(R.string.luck_draw_period, model.period.toString())
        // The prize image is requested at 130 dp square, converted to whole pixels, and one
        // placeholder covers both loading and failure.
        model.priceImg.ossResizeUrl(app.dpToPxRounded(130), app.dpToPxRounded(130)).let {
            holder.luckImg.loadImage(
                it,
                placeholder = R.mipmap.place_holder,
                error = R.mipmap.place_holder
            )
        }

        // Missing counts fall back to zero, and total is also the denominator for the probability
        // and the progress text.
        val count = model.luckCount ?: 0
        val total = model.count ?: 0
        // Probability is count times 100 over total: 3 winners out of 12 gives 25.0 before
        // formatDecimal. A total of zero yields 0.0 instead of dividing.
        holder.luckProb.text = SpannableBuilder.newBuilder()
            .append(
                app.getString(R.string.luck_draw_prob),
                Color.parseColor("#333333"),
                14
            )
            .append(
                "${(if (total > 0) count.toDouble() * 100 / total else 0.0).formatDecimal()}%",
                Color.parseColor("#FE7100"),
                14
            )
            .getContent()
        holder.luckNum.text = SpannableBuilder.newBuilder()
            .append(
                app.getString(R.string.luck_draw_num),
                Color.parseColor("#333333"),
                14
            )
            .append(
                "${count}人",
                Color.parseColor("#FE7100"),
                14
            )
            .getContent()
        // The orange joined count sits between two grey label parts, luck_draw_join_1 before it
        // and luck_draw_join_2 after it.
        holder.luckJoin.text = SpannableBuilder.newBuilder()
            .append(
                app.getString(R.string.luck_draw_join_1),
                Color.parseColor("#333333"),
                14
            )
            .append(
                "${model.joinCount}人",
                Color.parseColor("#FE7100"),
                14
            )
            .append(
                app.getString(R.string.luck_draw_join_2),
                Color.parseColor("#333333"),
                14
            )
            .getContent()

        // The joined share of the places, as a percentage (the bar's max is 100).
        holder.progress.progress = ((model.joinCount ?: 0) * 100.0 / total).toInt()
        holder.progressTv.text = SpannableBuilder.newBuilder()
            .append(
                app.getString(R.string.luck_draw_progress),
                Color.parseColor("#333333"),
                14
            )
            .append(
                "${model.joinCount}/${total}",
                Color.parseColor("#FE7100"),
                14
            )
            .getContent()

        // Clearing first matters because holders are recycled; without it, avatars from an earlier
        // item would stay and new ones would be appended after them.
        holder.avatarH.removeAllViews()
        // A non-null periodId marks the entry as joined, which picks both the label and the
        // background image. Both branches assign a value, so a reused holder never keeps the
        // previous state.
        holder.joinBt.setText(if (model.periodId != null) R.string.luck_draw_joined else R.string.luck_draw_join)
        holder.joinBt.setBackgroundResource(if (model.periodId != null) R.mipmap.choujiang_ycj else R.mipmap.choujiang_wcj)
        // Show at most the first ten avatars
        model.avatars?.split(",")?.forEachIndexed { index, s ->
            if (index < 10) {
                // Each avatar view is inflated without attaching and then added explicitly. It
                // gets the 28 dp image only when the inflated root is a ShapeableImageView.
                holder.avatarH.addView(
                    LayoutInflater.from(holder.itemView.context).inflate(
                        R.layout.view_luck_avatar, holder.avatarH, false
                    ).apply {
                        (this as? ShapeableImageView)?.loadImage(
                            s.ossResizeUrl(app.dpToFloat(28).toInt(), app.dpToFloat(28).toInt()),
                            placeholder = R.mipmap.default_avatar,
                            error = R.mipmap.default_avatar
                        )
                    }
                )
            }
        }
    }

    /**
     * Fired by the record text, not the whole row; the subclass gets the holder and must resolve
     * its current adapter position itself.
     */
    abstract fun onItemClick(holder: LuckViewHolder)
    abstract fun onJoinClick(holder: LuckViewHolder)

    /**
     * Listeners are attached here rather than on bind, so they capture the holder and stay valid
     * across rebinds without being re-registered.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LuckViewHolder {
        val holder = LuckViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_luck, parent, false)
        )
        holder.recordTv.setOnClickListener {
            onItemClick(holder)
        }

        holder.joinBt.setOnClickListener {
            onJoinClick(holder)
        }

        return holder
    }

    override fun getItemCount(): Int = models.size

}
