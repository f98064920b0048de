/*
 * Builds a screen from a data-bound title shell plus a child layout chosen by the subclass. When
 * setContentView receives the shell resource, it inflates and installs the shell, adds the
 * layoutId binding under the shell root and passes it to onBindingReady. onCreate then configures
 * the title bar helper from the two open hooks and wires the left text to back navigation.
 */
package com.velviren.zlb.shop.common

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.velviren.zlb.shop.databinding.ActivityBaseBindingTitleBinding
import com.ralbefen.mall.R

abstract class BaseBindingTitleActivity<B : ViewDataBinding>(@LayoutRes val layoutId:Int): AppActivity(R.layout.activity_base_binding_title) {

    lateinit var titleBinding: ActivityBaseBindingTitleBinding
    lateinit var binding: B

    /**
     * Each view is looked up on first access and cached, so it must first be touched after the
     * shell is in the content view.
     */
    val baseRoot by lazy { findViewById<ViewGroup>(R.id.baseRoot) }
    val titleLayout by lazy { findViewById<ViewGroup>(R.id.titleLayout) }
    val tvTitle by lazy { findViewById<AppCompatTextView>(R.id.tvTitle) }
    val tvLeft by lazy { findViewById<AppCompatTextView>(R.id.tvLeft) }
    val tvRight by lazy { findViewById<AppCompatTextView>(R.id.tvRight) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarHelper.apply {
            this.applyReset()
            this.applyAlpha(isLightStatusBar())
            this.applyFlag(isFullScreen())
            this.applyView(titleLayout)
            this.applyBar()
        }
        tvLeft.setOnClickListener { onBackPressed() }
    }

    /**
     * The cast throws if layoutResID is not the shell layout. setContentView(titleBinding.root)
     * picks the View overload, so it does not recurse into this method.
     */
    override fun setContentView(@LayoutRes layoutResID: Int) {
        val container = window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
        val base = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutResID, container, false)
        titleBinding = base as ActivityBaseBindingTitleBinding
        titleBinding.lifecycleOwner = this
        setContentView(titleBinding.root)

        // 子布局
        val sub = titleBinding.root
        if (sub is ViewGroup) {
            // The child is inflated with the shell root as parent but not attached, so its layout
            // params come from that root. onBindingReady runs only after the child is added. If
            // the root is not a ViewGroup, binding is never set and reading it throws.
            binding = DataBindingUtil.inflate(layoutInflater, layoutId, sub, false)
            binding.lifecycleOwner = this
            val vg = sub as? ViewGroup
            vg?.addView(binding.root)
            onBindingReady(binding)
        }
    }
    abstract fun onBindingReady(binding: B)

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        tvTitle.setText(title)
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        tvTitle.setText(getString(titleId))
    }

    open fun isLightStatusBar(): Boolean {
        return true
    }

    open fun isFullScreen(): Boolean {
        return false
    }

    /**
     * With the defaults, the right text is drawn in color_333333 with no icons, since 0 means no
     * drawable on that side. A null text clears it.
     */
    fun setRight(
        text: CharSequence? = null,
        @ColorRes color: Int = R.color.color_333333,
        left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0
    ) {
        tvRight.text = text
        tvRight.setTextColor(ContextCompat.getColor(this, color))
        tvRight.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
    }
}
