/*
 * Finds every view of a farmer package row once, when the holder is built, and keeps them as
 * fields. Binding code and the click wiring in FarmerPackageAdapter then reach them without
 * searching again. Each id is read from the inflated view at construction.
 */
package com.velviren.zlb.shop.business.mine.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R

class FarmerPackageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Unlike AddressHolder's lazy lookups, these run eagerly, so every created holder pays for all
     * of them even if a field is never read.
     */
    val newerIcon: ImageView = itemView.findViewById(R.id.iv_package_newer)
    val packageImage: ImageView = itemView.findViewById(R.id.iv_package_images)//商品图片
    val titleText: TextView = itemView.findViewById(R.id.tv_farmer_package_title)
    val nameText: TextView = itemView.findViewById(R.id.tv_farmer_package_name)
    val riceText: TextView = itemView.findViewById(R.id.tv_farmer_package_rice)
    val cycleText: TextView = itemView.findViewById(R.id.tv_farmer_package_cycle)
    val dailyRiceText: TextView = itemView.findViewById(R.id.tv_farmer_daily_rice)
    val activeNumText: TextView = itemView.findViewById(R.id.tv_farmer_active_num)
    val priceText: TextView = itemView.findViewById(R.id.tv_farmer_package_price)
    val leftText: TextView = itemView.findViewById(R.id.tv_package_left)
    val validText: TextView = itemView.findViewById(R.id.tv_farmer_package_valid)
    val exchangeTimeText: TextView = itemView.findViewById(R.id.tv_farmer_package_exchange_time)
    val duringEarnText: TextView = itemView.findViewById(R.id.tv_farmer_package_during_earn)
    val progressBar: ContentLoadingProgressBar = itemView.findViewById(R.id.progress)
    /**
     * FarmerPackageAdapter attaches the row click to this layout rather than to itemView.
     */
    val listLayout: LinearLayout = itemView.findViewById(R.id.ll_farmer_package_list)
    val riceBgLayout: LinearLayout = itemView.findViewById(R.id.ll_farmer_package_rice_bg)
    val progressLayout: LinearLayout = itemView.findViewById(R.id.ll_farmer_package_progress)
    val speedLayout: LinearLayout = itemView.findViewById(R.id.ll_farmer_package_speed)
    /**
     * This text and checkSendText both trigger onActionClick in FarmerPackageAdapter.
     */
    val progressViewSendText: TextView = itemView.findViewById(R.id.tv_package_progress_view_send)
    val checkSendText: TextView = itemView.findViewById(R.id.tv_check_send)
    val finishedLayout: RelativeLayout = itemView.findViewById(R.id.rl_package_finished)
    val limitLayout: RelativeLayout = itemView.findViewById(R.id.rl_package_limit)
    val everydayText: TextView = itemView.findViewById(R.id.tv_farmer_everyday)
    val totalText: TextView = itemView.findViewById(R.id.tv_farmer_package_total)
}
