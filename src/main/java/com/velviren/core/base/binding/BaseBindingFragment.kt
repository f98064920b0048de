/*
 * Inflates the fragment's layout as a data binding in onCreateView, ties it to the fragment's
 * lifecycle and hands it to initBinding before returning its root as the fragment's view.
 */
package com.velviren.core.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.velviren.core.base.BaseFragment

abstract class BaseBindingFragment<B : ViewDataBinding, H : Any>(@LayoutRes private val layoutRes: Int) :
    BaseFragment(layoutRes) {


    lateinit var binding: B


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(layoutInflater, layoutRes, container, false)
        binding.lifecycleOwner = this
        // Runs before the root is returned, so subclasses finish setting up the binding before
        // onViewCreated is called.
        initBinding(binding)
        return binding.root
    }


    abstract fun initBinding(binding: B)

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
