/*
 * Row holder whose bind takes the item untyped and possibly null.
 */
package com.velviren.core.base.binding

import android.view.View
import androidx.databinding.ViewDataBinding

abstract class BaseBindingViewHolder<B : ViewDataBinding?>(itemView: View) : BindingViewHolder<B>(itemView) {


    abstract fun bind(item: Any?)
}
