package com.velviren.core.base.binding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

// The subclass hands in the row's item view, which the base holder needs.
abstract class BindingViewHolder<B : ViewDataBinding?> protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
