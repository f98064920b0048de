/*
 * Paged list adapter base that diffs items by plain equality and forwards each item at a position,
 * possibly null, to the row holder's bind.
 */
package com.velviren.core.base.binding

import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil

/**
 * Both checks use equals, so an edited item is seen as a removal plus an insertion rather than an
 * in-place change.
 */
private class EqualityItemCallback<M : Any> : DiffUtil.ItemCallback<M>() {
    override fun areItemsTheSame(oldItem: M, newItem: M): Boolean = oldItem == newItem
    override fun areContentsTheSame(oldItem: M, newItem: M): Boolean = oldItem == newItem
}

abstract class BaseBindingPagedAdapter<M : Any, B : ViewDataBinding, VH : BaseBindingViewHolder<B>> protected constructor() : PagedListAdapter<M, VH>(AsyncDifferConfig.Builder<M>(EqualityItemCallback<M>()).build()) {

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
