/*
 * Holds the views of one image cell. The image view and its delete button are found by id on first
 * access, and that lookup is reused for every later access.
 */
package com.velviren.zlb.shop.common.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R

class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Being lazy means findViewById runs at most once per holder rather than on every bind.
     */
    private val imageViewLazy = lazy {
        itemView.findViewById<AppCompatImageView>(R.id.img)
    }
    private val deleteButtonLazy = lazy {
        itemView.findViewById<AppCompatImageButton>(R.id.delete_bt)
    }
    val imageView: AppCompatImageView
        get() = imageViewLazy.value
    val deleteButton: AppCompatImageButton
        get() = deleteButtonLazy.value
}
