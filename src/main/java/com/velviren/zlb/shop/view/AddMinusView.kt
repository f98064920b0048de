/*
 * Shows a quantity stepper whose minus and plus buttons only report which one was pressed; the
 * owner must apply the change and push the result back with setNumber. refreshMinus and
 * refreshPlus share the job of clamping number into min..max, writing it to the text view and
 * disabling the button at a bound, so every setter calls both.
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

class AddMinusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvMinus: ImageView by lazy { findViewById(R.id.tvMinus) }
    private val tvPlus: ImageView by lazy { findViewById(R.id.tvPlus) }
    private val etNumber: TextView by lazy { findViewById(R.id.etNumber) }

    private var number: Int = 1

    private var min = 1
    private var max = 99

    var onNumberChange: OnNumberChangeListener? = null

    init {
        // Inflation must run before the lazy view lookups are first read by the click-listener
        // lines below.
        LayoutInflater.from(context).inflate(R.layout.view_add_minus, this, true)
        tvMinus.setOnClickListener { decrease() }
        tvPlus.setOnClickListener { increase() }
        setRange()
    }

    fun refreshMinus() {
        // Clamps from below: number 0 with min 1 becomes 1, and minus is disabled.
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

    // Only reports the click (0 = minus, 1 = plus); the number itself is left unchanged here.
    fun decrease() {
        // At a bound the click is dropped, so the listener never hears of it.
        if (number <= min) return
        onNumberChange?.onNumberChanged(0)
    }

    fun increase() {
        if (number >= max) return
        onNumberChange?.onNumberChanged(1)
    }

    fun getNumber(): Int {
        return number
    }

    /**
     * Out-of-range values are clamped: 120 with max 99 shows 99 with plus disabled. The listener
     * is not called.
     */
    fun setNumber(value: Int) {
        number = value
        refreshMinus()
        refreshPlus()
    }

    fun setMax(value: Int) {
        // A max below min is rejected and leaves max unchanged.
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
        if (max < value) {
            debugLog("----无效的最小值设置----")
            refreshMinus()
            return
        }
        min = value
        refreshMinus()
        refreshPlus()
    }

    /**
     * Receives 0 for minus and 1 for plus, never the number.
     */
    interface OnNumberChangeListener {
        fun onNumberChanged(value: Int)
    }
}
