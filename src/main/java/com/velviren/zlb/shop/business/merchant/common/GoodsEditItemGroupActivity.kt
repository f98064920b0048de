/*
 * Lets the merchant edit spec groups taken from the GoodsHelper cache, then expands them into
 * every combination and hands that list to the SKU editing page. Row callbacks open a selection
 * page for a group's item or for its attributes, change that GoodsSelection in place, and then
 * refresh the row. The adapter shares the itemGroups list, so each change to it needs a matching
 * notify call. Any OK result that reaches this activity is passed back to its caller and closes
 * the page.
 */
package com.velviren.zlb.shop.business.merchant.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.concat as join
import app.ext.runInLifeCycle as launch
import app.ext.toast
import app.merchant.goods.GoodsHelper
import app.order.detail.goods.GoodsEditItem
import app.order.detail.goods.GoodsEditState
import app.order.detail.goods.GoodsSelection
import app.order.detail.goods.SkuAttr
import app.order.detail.item.AfterSaleActionCallback
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.merchant.adapter.MerchantGoodsItemGroupAdapter
import com.velviren.zlb.shop.common.BaseTitleActivity

class GoodsEditItemGroupActivity :
    BaseTitleActivity(R.layout.activity_merchant_goods_edit_item_group), AfterSaleActionCallback {

    private val recyclerView: RecyclerView by lazy { findViewById(R.id.recycler) }
    private val confirmButton: AppCompatButton by lazy { findViewById(R.id.confirm_button) }

    /**
     * filterIsInstance copies references, so these are the cache's own GoodsSelection objects and
     * in-place edits show through the cache.
     */
    private val itemGroups = ArrayList<GoodsSelection>()
    private val adapter: MerchantGoodsItemGroupAdapter by lazy {
        MerchantGoodsItemGroupAdapter(itemGroups, this)
    }

    private fun loadItemGroups() {
        (GoodsHelper.cache["FlowItemGroup"] as? List<*>)?.let {
            it.filterIsInstance<GoodsSelection>()
                .apply {
                    itemGroups.clear()
                    itemGroups.addAll(this)
                }
        }
    }

    // 拼接每个规格组合的标题（结果未使用）
    private fun formatGroupTitles(results: ArrayList<GoodsEditState>) {
        results.forEach { group ->
            StringBuilder().apply {
                append("{")
                group.pairs.forEachIndexed { index, pair ->
                    if (index != 0) {
                        append(",")
                    }
                    append(pair.second.title)
                }
                append("}")
            }
        }
    }

    // 逐个规格递归展开为所有组合
    private fun expandCombinations(result: ArrayList<GoodsEditState>, index: Int) {
        // Each level multiplies the result count by that group's item count. For example, groups
        // of 2 and 3 items give 2 states and then 6. A group with no items is passed over.
        val size = itemGroups.size
        if (index < 0 || size <= index) {
            return
        }

        // 当前处理的规格
        val group = itemGroups[index]
        if (group.items.isEmpty()) {
            return expandCombinations(result, index + 1)
        }

        // 中间结果，修改了传入的结果变量（直接修改还会导致没有修改完成就用于遍历导致结果错误）
        val mediumResult = ArrayList<GoodsEditState>()
        // The attribute loop is outer and the loop over earlier combinations is inner, so earlier
        // groups vary fastest: groups A{a1,a2} and B{b1,b2} give [a1,b1], [a2,b1], [a1,b2],
        // [a2,b2]. Each pair takes the group's selectedItem, and the !! throws if a group with
        // items has none.
        group.items.forEach { skuAtr ->
            if (result.isEmpty()) {
                mediumResult.add(GoodsEditState().apply {
                    pairs.add(group.selectedItem!! to skuAtr)
                })
            } else {
                result.forEach { preGroup ->
                    val middateGroup = ArrayList<Pair<GoodsEditItem, SkuAttr>>()
                    middateGroup.addAll(preGroup.pairs)
                    middateGroup.add(group.selectedItem!! to skuAtr)

                    mediumResult.add(GoodsEditState().apply {
                        pairs.addAll(middateGroup)
                    })
                }
            }
        }

        result.clear()
        result.addAll(mediumResult)

        expandCombinations(result, index + 1)
    }

    /**
     * Replaces the row's selected item with the first value returned by the single-selection page;
     * first() throws on an empty result, and the cast throws if that value is not a GoodsEditItem.
     */
    override fun onSelectItem(position: Int) {
        val itemline = itemGroups[position]
        launch {
            val keys = itemline.selectedItem?.key ?: ""
            SelectionActivity.awaitResult(
                this@GoodsEditItemGroupActivity,
                "SelectionPageItemSingle",
                keys,
                "",
            ).first().let { itemline.selectedItem = it as GoodsEditItem }
            // Clearing items drops the attributes chosen under the previous item, so they have to
            // be picked again.
            itemline.items.clear()

            adapter.notifyItemChanged(position)
        }
    }

    /**
     * The attribute page gets the chosen attribute keys and the selected item's key, or an empty
     * string; its result replaces items, keeping only SkuAttr entries.
     */
    override fun onSelectAttr(position: Int) {
        val itemline = itemGroups[position]
        launch {
            val preSelection = itemline.items.map { it.key }.join(",")
            val keys = itemline.selectedItem?.key ?: ""
            val results = SelectionActivity.awaitResult(
                this@GoodsEditItemGroupActivity,
                "SelectionPageAttr",
                preSelection,
                keys,
            )

            itemline.items.clear()
            itemline.items.addAll(results.filterIsInstance<SkuAttr>())

            adapter.notifyItemChanged(position)
        }
    }

    /**
     * The cache entry is trimmed at the same index, which matches only if every cached element was
     * a GoodsSelection; a cache that is not an ArrayList is left alone.
     */
    override fun onDeleteItem(position: Int) {
        if (itemGroups.isEmpty()) {
            toast("至少需要一个规格")
            return
        }

        itemGroups.removeAt(position)
        adapter.notifyItemRemoved(position)

        (GoodsHelper.cache["FlowItemGroup"] as? ArrayList<*>)?.removeAt(position)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result, whatever its request code, ends this page and forwards the same data to
        // the caller.
        if (resultCode == Activity.RESULT_OK) {
            // 向父页面反馈结果
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "商品规格"
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        loadItemGroups()

        confirmButton.setOnClickListener {
            if (itemGroups.isEmpty()) {
                toast("请添加商品规格")
                return@setOnClickListener
            }

            // 将规格展开为所有组合，例如: 屏幕规格、内存规格、颜色规格
            // 屏幕 -> 6-寸  6-寸  6-寸
            // 内存 -> 4G    6G    8G
            // 颜色 -> 玫瑰  灰色  粉色
            // > > >
            // 3 * 3 * 3 ==> 27 个结果
            val results = ArrayList<GoodsEditState>()
            // If every group is empty, the SKU page still starts, with an empty list.
            expandCombinations(results, 0)
            formatGroupTitles(results)

            GoodsSkuEditActivity.start(this, results)
        }
    }
}
