/*
 * Shows an exchange-complete screen with a four-column grid of PinUser avatars and names, drawn by
 * an adapter over the pinUsers list. Its two buttons open TaskActivity or FarmerPackageActivity
 * with FLAG_ACTIVITY_CLEAR_TOP and then finish this screen. If the target is already in the back
 * stack, the activities above it are removed, so the user goes back to it instead of stacking a
 * new copy.
 */
package com.velviren.zlb.shop.business.mine

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.ext.ossResizeUrl
import app.ext.setAvatar
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.model.PinUser
import com.velviren.zlb.shop.common.BaseTitleActivity

class FarmerPaySuccessActivity : BaseTitleActivity(com.ralbefen.mall.R.layout.activity_farmer_pay_success) {
    /**
     * The adapter is built over this list, so it draws whatever items this list holds.
     */
    private val pinUsers = arrayListOf<PinUser>()

    private val mAdapter by lazy {
        object : BaseQuickAdapter<PinUser, BaseViewHolder>(com.ralbefen.mall.R.layout.item_grid_pin_user, pinUsers) {
            override fun convert(holder: BaseViewHolder, item: PinUser) {
                // Requests a 100x100 resized copy of the avatar image before loading it.
                holder.setAvatar(com.ralbefen.mall.R.id.ivHead, item.avatar.ossResizeUrl(100, 100))
                holder.setText(com.ralbefen.mall.R.id.tvNick, item.name)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("兑换完成")
        findViewById<RecyclerView>(R.id.rvUsers).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.rvUsers).adapter = mAdapter
        findViewById<TextView>(R.id.tvAction1).setOnClickListener {
            val intent = Intent(this, TaskActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
        findViewById<TextView>(R.id.tvAction).setOnClickListener {
            val intent = Intent(this, FarmerPackageActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
    }
}
