/*
 * Exposes a task row's image, name, score and button views to adapters; each lookup by id runs
 * lazily on first use, and the result is kept for the holder's lifetime.
 */
package com.velviren.zlb.shop.business.mine.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R

class TaskViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * 图
     */
    val imageView: AppCompatImageView by lazy {
        itemView.findViewById<AppCompatImageView>(R.id.task_img)
    }

    /**
     * 任务名称
     */
    val nameText: AppCompatTextView by lazy {
        itemView.findViewById<AppCompatTextView>(R.id.task_name)
    }

    /**
     * 积分
     */
    val scoreText: AppCompatTextView by lazy {
        itemView.findViewById<AppCompatTextView>(R.id.task_score)
    }

    /**
     * 按钮
     */
    val buttonView: AppCompatButton by lazy {
        // TaskAdapter reads this right after creating the holder to attach the click listener, so
        // this lookup runs when the row is inflated.
        itemView.findViewById<AppCompatButton>(R.id.task_button)
    }

}
