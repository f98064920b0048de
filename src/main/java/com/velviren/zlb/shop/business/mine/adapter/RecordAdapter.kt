/*
 * Shows a list of ledger records, each row giving a signed amount, a title and its creation time.
 * A positive amount gets a plus sign and a dark colour. A non-positive amount is printed as it is
 * in green, except a zero-truncating amount whose mark matches one fixed label, which hides the
 * amount. The title comes from a fixed table of doneType codes, both named codes and numeric
 * strings, and falls back to the record's mark. The viewType given to the constructor is only
 * returned by getType; binding and view creation do not read it.
 */
package com.velviren.zlb.shop.business.mine.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.RiceRecordModel

class RecordAdapter(private val records: List<RiceRecordModel>, private val viewType: Int) : RecyclerView.Adapter<RecordHolder>() {


    override fun onBindViewHolder(holder: RecordHolder, i: Int) {
        val model = records[i]
        // A null amount counts as 0 here, so it falls to the else branch. For example, 5.0 shows
        // "+5.0" in dark grey.
        if ((model.amount ?: 0.0) > 0) {
            holder.amountText.visibility = View.VISIBLE
            holder.amountText.text = "+" + model.amount
            holder.amountText.setTextColor(Color.parseColor("#333333"))
        } else {
            // toInt truncates toward zero, so an amount of -0.5 with this mark is hidden as well.
            // Any other non-positive value is shown green, for example -3.0 as "-3.0".
            if (model.amount?.toInt() == 0 && model.mark == "兑换助农礼包") {
                holder.amountText.visibility = View.GONE
            } else {
                holder.amountText.visibility = View.VISIBLE
                holder.amountText.text = model.amount.toString()
                holder.amountText.setTextColor(Color.parseColor("#38B80B"))
            }
        }
        // Several codes share one title. A doneType not listed, or null, shows the record's mark
        // instead.
        when (model.doneType) {
            "CONTRIBUTION_SCORE_DIRECT_INVITE" -> holder.titleText.text = "直推会员注册"
            "RICE_GRAINS_DIRECT_INVITE_AWARD" -> holder.titleText.text = "直推会员注册"
            "RICE_GRAINS_100_DIRECT" -> holder.titleText.text = "助农券奖励领取"
            "CONTRIBUTION_SCORE_DIRECT_INVITE_TASK" -> holder.titleText.text = "直推会员完成任务"
            "CONTRIBUTION_SCORE_INDIRECT_INVITE" -> holder.titleText.text = "间推会员注册"
            "RICE_GRAINS_INDIRECT_INVITE_AWARD" -> holder.titleText.text = "间推会员注册"
            "RICE_GRAINS_100_INDIRECT" -> holder.titleText.text = "直推会员助农券奖励领取"
            "CONTRIBUTION_SCORE_INDIRECT_INVITE_TASK" -> holder.titleText.text = "间推会员完成任务"
            "CONTRIBUTION_SCORE_TASK" -> holder.titleText.text = "完成任务"
            "CONTRIBUTION_SCORE_SPECIAL_REWARD_TASK" -> holder.titleText.text = "伞下会员完成任务"
            "MALL_RICE_GRAINS_GOODS_BUYER" -> holder.titleText.text = "购买商品奖励"
            "MALL_PROVINCIAL_AGENT_BALANCE_TRANSACTION_DIVIDEND" -> holder.titleText.text = "城市代言人-管理区域商家交易额提成"
            "MALL_GOODS_PAY" -> holder.titleText.text = "店铺卖货"
            "DAILY_PROFIT_DIVIDEND" -> holder.titleText.text = "平台贡献值分红"
            "MALL_RICE_GOODS_PAY" -> holder.titleText.text = "助农券商城兑换商品"
            "MALL_RICE_RETURN" -> holder.titleText.text = "助农券退还"
            "RICE_GRAINS_SEE_NEWS" -> holder.titleText.text = "观看热点资讯"
            "RICE_GRAINS_SEE_SHORT_VIDEO" -> holder.titleText.text = "观看视频娱乐"
            "MALL_CHANGE_CONTRIBUTION_TO_BONUS" -> holder.titleText.text = "兑换分红股"
            "MONTHLY_PROFIT_DIVIDEND" -> holder.titleText.text = "平台分红股分红"
            "CONTRIBUTION_SCORE_INDIRECT_INVITE_TASK" -> holder.titleText.text = "间推会员完成任务"
            "CMS_ADD_CONTRIBUTION_SCORE" -> holder.titleText.text = "奖励"
            "CMS_SUBTRACT_CONTRIBUTION_SCORE" -> holder.titleText.text = "违规处罚"
            "MALL_PROVINCIAL_AGENT_RICE_REGISTER_USER" -> holder.titleText.text = "城市代理人分红"
            "CMS_ADD_RICE_GRAINS" -> holder.titleText.text = "达人分红"
            "CMS_SUBTRACT_RICE_GRAINS" -> holder.titleText.text = "违规扣除"
            "CMS_ADD_BONUS_SHARES" -> holder.titleText.text = "平台奖励"
            "CMS_SUBTRACT_BONUS_SHARES" -> holder.titleText.text = "平台惩罚"
            "MALL_RICE_GRAINS_GOODS_SHARER" -> holder.titleText.text = "推荐购买商品奖励"
            "BALANCE_SHARE_COMMISSION_FEE" -> holder.titleText.text = "邀请好友购物奖励"
            "MALL_CHANGE_RICE_TO_CONTRIBUTION" -> holder.titleText.text = "兑换贡献值"
            "CONTRIBUTION_SELL_GOODS" -> holder.titleText.text = "商户售卖商品获得贡献值"
            "227" -> holder.titleText.text = "用户下单"
            "201" -> holder.titleText.text = "用户退款"
            "225" -> holder.titleText.text = "提现"
            "233" -> holder.titleText.text = "分享红包"
            else -> holder.titleText.text = model.mark
        }
        // createTime is shown without formatting. midText and frozeText are set to GONE on every
        // bind because this adapter never fills them.
        holder.timeText.text = model.createTime
        holder.midText.visibility = View.GONE
        holder.frozeText.visibility = View.GONE
    }

    /**
     * Every row inflates the same layout; the view type argument i is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecordHolder {
        return RecordHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_rice_record, parent, false))
    }

    override fun getItemCount(): Int {
        return records.size
    }

    /**
     * Returns the constructor's viewType unchanged; nothing in this adapter reads it.
     */
    fun getType(): Int {
        return viewType
    }
}
