/*
 * Shows a quantity stepper that changes its own number on minus and plus clicks and then reports
 * the new value through a callback. The number stays in min..max because each change is followed
 * by refreshMinus and refreshPlus, which clamp it, update the text and disable the button at a
 * bound. setNumber, setMax and setMin use the same pair but do not fire the callback.
 */
package com.velviren.zlb.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ext.debugLog
import com.ralbefen.mall.R

class AddMinusView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvMinus: ImageView by lazy { findViewById(R.id.tvMinus) }
    private val tvPlus: ImageView by lazy { findViewById(R.id.tvPlus) }
    private val etNumber: TextView by lazy { findViewById(R.id.etNumber) }

    private var number: Int = 1

    private var min = 1
    private var max = 99

    var onNumberChange: ((value: Int) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_add_minus2, this, true)
        tvMinus.setOnClickListener { decrease() }
        tvPlus.setOnClickListener { increase() }
        // Resets the range to 1..99 and clamps the initial number, enabling or disabling the
        // buttons.
        setRange()
    }

    fun refreshMinus() {
        if (number <= min) {
            number = min
            etNumber.text = number.toString()
            tvMinus.isEnabled = false
        } else {
            tvMinus.isEnabled = true
        }
        etNumber.text = number.toString()
    }

    fun refreshPlus() {
        if (number >= max) {
            number = max
            etNumber.text = number.toString()
            tvPlus.isEnabled = false
        } else {
            tvPlus.isEnabled = true
        }
        etNumber.text = number.toString()
    }

    fun setRange(min: Int = 1, max: Int = 99) {
        this.min = min
        this.max = max
        refreshPlus()
        refreshMinus()
    }

    fun decrease() {
        if (number <= min) return
        // Stepping down from 2 with min 1 gives 1, and the refresh then disables minus.
        number--
        refreshMinus()
        refreshPlus()
        // Runs only after the display is refreshed, so the callback sees the clamped value.
        onNumberChange?.invoke(number)
    }

    fun increase() {
        if (number >= max) return
        number++
        refreshPlus()
        refreshMinus()
        onNumberChange?.invoke(number)
    }

    fun getNumber(): Int {
        return number
    }

    fun setNumber(value: Int) {
        number = value
        refreshMinus()
        refreshPlus()
    }

    fun setMax(value: Int) {
        // A max below min is ignored, and only the plus state is refreshed.
        if (value < min) {
            debugLog("----无效的最大值设置----")
            refreshPlus()
            return
        }
        max = value
        refreshPlus()
        refreshMinus()
    }

    fun setMin(value: Int) {
        // A min above max is ignored, and only the minus state is refreshed.
        if (max < value) {
            debugLog("----无效的最小值设置----")
            refreshMinus()
            return
        }
        min = value
        refreshMinus()
        refreshPlus()
    }
}
