/*
 * Shows one hot-pick goods card from a Goods passed in the fragment arguments, and opens the goods
 * detail screen when it is tapped. The lazily read goods value feeds both steps: initViews wires
 * the tap and initData fills the image, title, price and sold count. Without a valid argument the
 * card stays empty and taps do nothing.
 */
package com.velviren.zlb.shop.business.home.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ext.appendSpannable
import app.ext.spannable as buildSpannable
import app.ext.formatNumber
import com.velviren.core.base.BaseFragment
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.home.GoodsDetailActivity
import com.velviren.zlb.shop.business.model.Goods
import com.velviren.zlb.shop.config.formatCount
import com.velviren.zlb.shop.config.loadUrl
import java.io.Serializable
import java.util.ArrayList

/**
 * 功能介绍：热门推荐商品卡片
 */
class RecommendHotFragment : BaseFragment(com.ralbefen.mall.R.layout.fragment_recommend_hot) {

    /**
     * Read once, on first access, from the "data" argument; the safe cast gives null when the
     * argument is absent or of another type.
     */
    val goods: Goods? by lazy { arguments?.getSerializable("data") as? Goods }

    override fun initViews(view: View) {
        // The whole root view is the tap target; nothing happens when goods is null or no activity
        // is attached.
        view.setOnClickListener {
            goods?.let { item ->
                val params = arrayOf<Pair<String, Any?>>("id" to (item.id ?: ""))
                activity?.let {
                    val extras = ArrayList<Pair<String, Any?>>().apply { addAll(params) }
                    val intent = Intent(it, GoodsDetailActivity::class.java)
                    // 按值类型写入 Intent 附加参数
                    for ((name, value) in extras) {
                        // Order matters: String is tested before CharSequence, and Array and
                        // ArrayList before the general Serializable case, so the narrower putExtra
                        // overload is used; a null value matches no branch and is left out.
                        when (value) {
                            is Int -> intent.putExtra(name, value)
                            is Byte -> intent.putExtra(name, value)
                            is Char -> intent.putExtra(name, value)
                            is Short -> intent.putExtra(name, value)
                            is Boolean -> intent.putExtra(name, value)
                            is Long -> intent.putExtra(name, value)
                            is Float -> intent.putExtra(name, value)
                            is Double -> intent.putExtra(name, value)
                            is String -> intent.putExtra(name, value)
                            is CharSequence -> intent.putExtra(name, value)
                            is Parcelable -> intent.putExtra(name, value)
                            is Array<*> -> intent.putExtra(name, value as Serializable)
                            is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                            is Serializable -> intent.putExtra(name, value)
                            is BooleanArray -> intent.putExtra(name, value)
                            is ByteArray -> intent.putExtra(name, value)
                            is ShortArray -> intent.putExtra(name, value)
                            is CharArray -> intent.putExtra(name, value)
                            is IntArray -> intent.putExtra(name, value)
                            is LongArray -> intent.putExtra(name, value)
                            is FloatArray -> intent.putExtra(name, value)
                            is DoubleArray -> intent.putExtra(name, value)
                            is Bundle -> intent.putExtra(name, value)
                            is Intent -> intent.putExtra(name, value as Parcelable)
                        }
                    }
                    startActivity(intent)
                }
            }
        }
    }

    override fun initData() {
        goods?.let { item ->
            requireView().findViewById<ImageView>(R.id.ivImage).apply { loadUrl(item.goodsImage, 600, 600) }
            requireView().findViewById<TextView>(R.id.tvTitle).apply { text = item.goodsName }

            requireView().findViewById<TextView>(R.id.tvPrice).apply {
                // The price is built from three segments: a currency sign at size 14, the
                // formatted price with the range style, then a third segment also at size 14.
                text = buildSpannable("¥") { s -> s.sizeAll(14); s }
                    .appendSpannable(item.price.formatNumber()) { s -> s.styleRange(); s }
                    .appendSpannable("") { s -> s.sizeAll(14); s }
            }

            requireView().findViewById<TextView>(R.id.tvSellCount).apply { text = "已售 ${formatCount(item.buyCount)}" }
        }
    }
}
