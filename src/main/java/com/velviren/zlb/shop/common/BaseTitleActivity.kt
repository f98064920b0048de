/*
 * Title-bar base activity that places a subclass layout under a shared title shell. The shell goes
 * to BaseActivity, then setContentView inflates layoutRes into baseRoot. onCreate configures the
 * title bar helper from the two open hooks and wires the left text to back navigation.
 */
package com.velviren.zlb.shop.common

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import com.ralbefen.mall.R

open class BaseTitleActivity(@LayoutRes val layoutRes:Int): AppActivity(R.layout.activity_base_title) {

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

    override fun setContentView(@LayoutRes layoutResID: Int) {
        super.setContentView(layoutResID)
        // A layoutRes of 0 leaves only the title shell. baseRoot is first read here, after the
        // shell is set, so its cached lookup finds the view.
        if(layoutRes!=0) {
            layoutInflater.inflate(layoutRes, baseRoot, true)
        }
    }
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        tvTitle.setText(title)
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        tvTitle.setText(getString(titleId))
    }

    /**
     * Override this to change the value passed to the title bar helper in onCreate.
     */
    open fun isLightStatusBar(): Boolean {
        return true
    }

    open fun isFullScreen(): Boolean {
        return false
    }
}
