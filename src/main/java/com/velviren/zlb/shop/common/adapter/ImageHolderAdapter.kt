/*
 * Base adapter for image cells. It inflates view_image_holder for each new holder and reports
 * image and delete taps to the subclass along with the tapped holder, leaving the item count and
 * binding to the subclass.
 */
package com.velviren.zlb.shop.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R

abstract class ImageHolderAdapter : RecyclerView.Adapter<ImageHolder>() {
    abstract fun onDeleteClick(holder: ImageHolder)

    abstract fun onImageClick(holder: ImageHolder)

    /**
     * Listeners are attached once per created holder, not per bind, so a callback receives the
     * holder and must read its current adapter position to find the item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        return ImageHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.view_image_holder, parent, false)
        ).also {
            it.imageView.setOnClickListener { _ ->
                onImageClick(it)
            }
            it.deleteButton.setOnClickListener { _ ->
                onDeleteClick(it)
            }
        }
    }
}
