/*
 * Builds the content view through data binding: the layout id is inflated into a binding tied to
 * this activity's lifecycle, set as the content, then passed to initBinding.
 */
package com.velviren.core.base.binding

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.velviren.core.base.BaseActivity

abstract class BaseBindingActivity<B : ViewDataBinding, H : Any>(@LayoutRes layoutRes: Int) :
    BaseActivity(layoutRes) {

    lateinit var binding: B
    override fun setContentView(layoutResID: Int) {
        val parent = window.decorView.findViewById(android.R.id.content) as ViewGroup
        binding = DataBindingUtil.inflate(layoutInflater, layoutResID, parent, false)
        binding.lifecycleOwner = this
        // Calls the View overload, so this override is not entered again.
        setContentView(binding.root)
        initBinding(binding)
    }

    abstract fun initBinding(binding: B)
}
