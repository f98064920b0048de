/*
 * EditText that shows a clear icon in the right compound drawable slot only while it is focused
 * and holds text, and clears the text when that icon is tapped. It registers itself as focus
 * listener and text watcher. The icon is the right drawable set in XML, if any, else the default
 * resource.
 */
package com.velviren.core.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.velviren.core.R

/**
 * 基类 EditText 清除
 */
open class ClearEditText @JvmOverloads constructor(
        // 一键清楚
        context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle), View.OnFocusChangeListener, TextWatcher {

    // 抽取到x
    private val mClearDrawable: Drawable? by lazy { compoundDrawables[2] ?: ContextCompat.getDrawable(context, R.mipmap.base_view_icon_clear) }
    /**
     * Last focus state delivered to onFocusChange; text changes update the icon only while it is
     * true.
     */
    private var mHasFocus = false

    init {
        initClearIcon()
    }

    /**
     * Left empty: only onTextChanged matters, but TextWatcher needs all three methods.
     */
    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    /**
     * 初始化清楚图标
     */
    fun initClearIcon() {
        // 设置清楚图标为EditText右侧
        mClearDrawable?.setBounds(0, 0, mClearDrawable!!.intrinsicWidth, mClearDrawable!!.intrinsicHeight)
        // 默认为不显示
        setClearIconVisible(false)
        // 初始化焦点变化监听器
        onFocusChangeListener = this
        // 每次输入出发监听时间
        addTextChangedListener(this)
    }
    
    /**
     * 焦点改变
     * @param v
     * @param hasFocus
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        mHasFocus = hasFocus
        if (hasFocus) {
            setClearIconVisible(text!!.isNotEmpty())
        } else {
            setClearIconVisible(false)
        }
    }

    /**
     * text 改变
     * @param s
     * @param start
     * @param before
     * @param count
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (mHasFocus) {
            // Typing into an empty field shows the icon; deleting the last character hides it.
            setClearIconVisible(s.isNotEmpty())
        }
    }
    
    /**
     * touch
     * @param event
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // The tap must land between the right drawable's outer edge and the right padding.
            // Example: width 300, right padding 10, a 24-pixel icon and 8 drawable padding give a
            // range from 258 to 290. The null check limits clearing to while the icon is shown.
            if (compoundDrawables[2] != null && event.x > (width - totalPaddingRight) && event.x < (width - paddingRight)) {
                // Clearing fires onTextChanged, which hides the icon while focused.
                setText("")
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 设置清除图标可见和隐藏
     */
    fun setClearIconVisible(visible: Boolean) {
        val right = if (visible) mClearDrawable else null
        // Null removes the icon while the other three compound drawables are kept.
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], right, compoundDrawables[3])
    }
}
