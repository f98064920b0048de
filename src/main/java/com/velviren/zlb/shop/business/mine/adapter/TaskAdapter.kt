/*
 * Subclasses supply item count and binding; this class inflates each task row and sends its button
 * clicks to onTaskClick.
 */
package com.velviren.zlb.shop.business.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R

/**
 * 任务列表适配器
 */
abstract class TaskAdapter : RecyclerView.Adapter<TaskViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_task, parent, false)
        return TaskViewHolder(view).apply {
            // Set once per created holder and kept while the holder is recycled, so the click
            // hands over the holder itself instead of a fixed position.
            buttonView.setOnClickListener { onTaskClick(this) }
        }
    }

    /**
     * 任务事件
     */
    abstract fun onTaskClick(holder: TaskViewHolder)

}
