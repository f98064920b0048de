/*
 * Inflates item_my_team into a MyTeamViewHolder for every new row; binding and item count are left
 * to subclasses.
 */
package com.velviren.zlb.shop.business.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R

abstract class MyTeamAdapter : RecyclerView.Adapter<MyTeamViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyTeamViewHolder {
        // Passing parent with attachToRoot false gives the row its layout params while
        // RecyclerView attaches it.
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_my_team, parent, false)
        return MyTeamViewHolder(view = inflate)
    }
}
