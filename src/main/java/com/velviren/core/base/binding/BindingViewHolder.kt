package com.velviren.core.base.binding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

// No item view is handed to the base holder here.
abstract class BindingViewHolder<B : ViewDataBinding?> protected constructor() : RecyclerView.ViewHolder(View::class.java.cast(null))
