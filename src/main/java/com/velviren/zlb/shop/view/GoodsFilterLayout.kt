/*
 * Inflates a four-option sort bar into this horizontal container and tracks the selected option
 * and a price-sort direction. Each click handler first updates state through setCurrent and then
 * reports the clicked view and its index, 0 to 3, to onClick, so the listener already sees the new
 * getPriceSort value. Repeated clicks on the price option alternate priceSort between 1 and 2.
 * setCurrent puts it back to -1 when the selection moves to another option.
 */
package com.velviren.zlb.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.R.id as ShopId

/**
 * 商品筛选栏：综合、最新、销量、价格
 */
class GoodsFilterLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attributeSet, defStyle) {

    /**
     * Position in this array is the option index, and setCurrent marks a direct child selected
     * when its id equals the entry at that position.
     */
    private val tabIds = arrayOf(R.id.tvDefault, R.id.tvNewest, R.id.tvSellCount, R.id.tvPrice)
    private var currentIndex = 0

    private var priceSort = -1  //价格排序状态：-1未开始，点击价格在1和2之间切换
    var onClick: ((view: View, index: Int) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_goods_filter_layout, this, true)

        findViewById<TextView>(ShopId.tvDefault).setOnClickListener {
            setCurrent(0)
            onClick?.invoke(it, 0)
        }
        findViewById<TextView>(ShopId.tvNewest).setOnClickListener {
            setCurrent(1)
            onClick?.invoke(it, 1)
        }

        findViewById<TextView>(ShopId.tvSellCount).setOnClickListener {
            setCurrent(2)
            onClick?.invoke(it, 2)
        }

        findViewById<TextView>(ShopId.tvPrice).setOnClickListener {
            // Trace: -1 or 2 becomes 1 and 1 becomes 2, so successive price clicks give 1, 2, 1,
            // 2.
            val index = if (priceSort == 1) {
                findViewById<TextView>(ShopId.tvPrice).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.home_goods_price, 0)
                2
            } else {
                findViewById<TextView>(ShopId.tvPrice).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.home_goods_price, 0)
                1
            }
            priceSort = (index)
            setCurrent(3)
            onClick?.invoke(it, 3)
        }
        setCurrent(0)
    }

    fun setCurrent(index: Int) {
        // Indexes of 4 or more are ignored, but a negative index is not checked and fails on the
        // array read.
        if (index >= tabIds.size) {
            return
        }
        val id = tabIds[index]
        val size = childCount
        for (idx in 0 until size) {
            val view = getChildAt(idx)
            view.isSelected = view.id == id
        }
        // Only leaving the price option resets its direction, so staying on index 3 lets repeated
        // price clicks keep toggling.
        if (currentIndex != index) {
            if (currentIndex == 3) {
                findViewById<TextView>(ShopId.tvPrice).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.home_goods_price, 0)
                priceSort = (-1)
            }
        }
        currentIndex = index
    }

    fun getPriceSort() = priceSort

}
