package com.velviren.core.base.binding

import androidx.databinding.ViewDataBinding

abstract class BaseBindingViewHolder<B : ViewDataBinding?> : BindingViewHolder<B>() {


    /**
     * Takes Any? because paged items may be null placeholders.
     */
    abstract fun bind(item: Any?)
}
