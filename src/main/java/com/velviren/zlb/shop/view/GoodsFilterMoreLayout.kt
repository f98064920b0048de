/*
 * Same four-option sort bar in a horizontal container, with an indicator image under each option
 * whose visibility marks the choice. A click calls setCurrent to update selection and price
 * direction, invokes onClick with the view and an index from 0 to 3, and shows only the chosen
 * option's indicator. The indicators change only inside these click handlers, so calling
 * setCurrent from outside, including the call in init, leaves them as the inflated layout defines
 * them. priceSort alternates 1 and 2 on repeated price clicks and returns to -1 when another
 * option is chosen.
 */
package com.velviren.zlb.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.R.id as ShopId

/**
 * 带下划指示的商品筛选栏：综合、最新、销量、价格
 */
class GoodsFilterMoreLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {
    /**
     * Positions 0 to 3 are the indexes used by setCurrent and onClick, and each id is a clickable
     * row container.
     */
    private val tabIds = arrayOf(
        R.id.llDefault, R.id.llNewest, R.id.llSellCount,
        R.id.llPrice
    )
    private var currentIndex = 0
    private var priceSort = -1  //价格排序状态：-1未开始，点击价格在1和2之间切换
    var onClick: ((view: View, index: Int) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_goods_filter_more, this, true)
        //综合
        findViewById<LinearLayout>(ShopId.llDefault).setOnClickListener {
            setCurrent(0)
            findViewById<AppCompatImageView>(ShopId.ivDefaultTabDown).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(ShopId.ivNewestTabDown).visibility = View.INVISIBLE
            findViewById<AppCompatImageView>(ShopId.ivSellCountDown).visibility = View.INVISIBLE
            findViewById<AppCompatImageView>(ShopId.ivPriceDown).visibility = View.INVISIBLE
            onClick?.invoke(it, 0)
        }
        //最新
        findViewById<LinearLayout>(ShopId.llNewest).setOnClickListener {
            // Here and in the next two handlers, onClick runs before the indicators switch, so the
            // listener still sees the previous indicator visible. For the first option it runs
            // after.
            setCurrent(1)
            onClick?.invoke(it, 1)
            findViewById<AppCompatImageView>(ShopId.ivDefaultTabDown).visibility = View.INVISIBLE
            findViewById<AppCompatImageView>(ShopId.ivNewestTabDown).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(ShopId.ivSellCountDown).visibility = View.INVISIBLE
            findViewById<AppCompatImageView>(ShopId.ivPriceDown).visibility = View.INVISIBLE
        }
        //销量
        findViewById<LinearLayout>(ShopId.llSellCount).setOnClickListener {
            setCurrent(2)
            onClick?.invoke(it, 2)
            findViewById<AppCompatImageView>(ShopId.ivDefaultTabDown).visibility = View.INVISIBLE
            findViewById<AppCompatImageView>(ShopId.ivNewestTabDown).visibility = View.INVISIBLE
            findViewById<AppCompatImageView>(ShopId.ivSellCountDown).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(ShopId.ivPriceDown).visibility = View.INVISIBLE

        }
        //价格
        findViewById<LinearLayout>(ShopId.llPrice).setOnClickListener {
            // The direction is written before setCurrent(3). Coming from another option,
            // currentIndex is not 3, so nothing resets it, and repeated clicks give 1, 2, 1.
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
            findViewById<AppCompatImageView>(ShopId.ivDefaultTabDown).visibility = View.INVISIBLE
            findViewById<AppCompatImageView>(ShopId.ivNewestTabDown).visibility = View.INVISIBLE
            findViewById<AppCompatImageView>(ShopId.ivSellCountDown).visibility = View.INVISIBLE
            findViewById<AppCompatImageView>(ShopId.ivPriceDown).visibility = View.VISIBLE
        }
        setCurrent(0)
    }

    fun setCurrent(index: Int) {
        // Indexes of 4 or more are ignored, while negative ones are not checked.
        if (index >= tabIds.size) {
            return
        }
        val id = tabIds[index]
        val size = childCount
        for (idx in 0 until size) {
            val view = getChildAt(idx)
            view.isSelected = view.id == id
        }
        // Leaving index 3 restores the price icon and sets the direction to -1, so the next price
        // click starts again at 1.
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
