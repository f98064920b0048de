package com.velviren.core.base.binding

import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.AsyncDifferConfig

abstract class BaseBindingPagedAdapter<M : Any, B : ViewDataBinding, VH : BaseBindingViewHolder<B>> protected constructor() : PagedListAdapter<M, VH>(null as AsyncDifferConfig<M>?) {

    override fun onBindViewHolder(holder: VH, position: Int) {
        // For paged lists, getItem can be null when the item is not loaded yet.
        val item = getItem(position)
        holder.bind(item)
    }
}
