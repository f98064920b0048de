/*
 * Shows one guide page: an image, plus an enter button that only the last page makes visible. Its
 * tap calls onEnter. The setters must run before the view is created, because initViews reads
 * their values once.
 */
package com.velviren.zlb.shop.common.fragment

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ralbefen.mall.R
import com.velviren.core.base.BaseFragment

class GuideImageFragment : BaseFragment(R.layout.fragment_guide), View.OnClickListener {
    private var imageView: AppCompatImageView? = null
    private var enterButton: AppCompatTextView? = null
    private var secondEnterButton: AppCompatTextView? = null
    /**
     * These are plain fields, not arguments, so a fragment the system recreates starts with 0,
     * false and null.
     */
    private var imageResId = 0
    private var showEnter = false
    private var onEnter: (() -> Unit)? = null

    fun setShowEnter(showEnter: Boolean) {
        this.showEnter = showEnter
    }

    fun setOnEnter(onEnter: (() -> Unit)?) {
        this.onEnter = onEnter
    }

    fun setImageResId(imageResId: Int) {
        this.imageResId = imageResId
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.tv_enter -> {
                // An IllegalStateException from the callback is printed and swallowed. A repeated
                // resume of GuideFragment's continuation raises this exception.
                try {
                    onEnter?.invoke()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initViews(view: View) {
        imageView = view.findViewById(R.id.img)
        enterButton = view.findViewById(R.id.tv_enter)
        // Both fields point to the same view, so the showEnter check below sets its final
        // visibility.
        secondEnterButton = view.findViewById(R.id.tv_enter)
        imageView?.setImageResource(imageResId)
        enterButton?.setOnClickListener(this)
        enterButton?.visibility = if(showEnter) View.VISIBLE else View.INVISIBLE
        if (showEnter) {
            secondEnterButton?.visibility = View.VISIBLE
        } else {
            secondEnterButton?.visibility = View.GONE
        }
    }

    override fun initData() {}
}
