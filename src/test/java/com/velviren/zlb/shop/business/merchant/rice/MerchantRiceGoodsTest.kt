/*
 * Exercises the merchant's voucher goods screens against the test server's riceGoods and goods
 * collections. It covers the list's shelf buttons, the detail screen's shelf, delete and edit
 * actions, and creating a voucher item from an existing regular one. Each step acts on the UI,
 * then waits on the server record or the screen it should change. editFromTheDetail seeds pictures
 * on a record, opens the detail with a goodsType extra and checks that the editor class matching
 * that type opens and saves a price. The last test seeds a two-spec item and checks that the
 * detail's spec rows are not duplicated after an edit and a shelf change.
 */
package com.velviren.zlb.shop.business.merchant.rice

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.merchant.MerchantScreens
import com.velviren.zlb.shop.business.merchant.common.GoodsEditActivity
import com.velviren.zlb.shop.business.merchant.common.GoodsEditSuccessActivity
import com.velviren.zlb.shop.business.merchant.common.GoodsSkuEditActivity
import com.velviren.zlb.shop.business.merchant.goods.MerchantGoodsEditActivity
import com.velviren.zlb.shop.business.merchant.fragment.MerchantRiceGoodsListFragment
import com.velviren.zlb.shop.databinding.ActivityMerchantEditGoodsBindingImpl
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The shop's voucher goods: the list and a goods item's detail (shelf, delete, edit), adding one from a regular item. */
class MerchantRiceGoodsTest : MerchantScreens() {

    /**
     * Finds a voucher record by id. Several tests change these records directly to set up a state
     * before a screen loads.
     */
    private fun riceGoods(id: String) = server.data.records("riceGoods").firstOrNull { it.str("id") == id }

    private fun list(activity: MerchantRiceGoodsMgtActivity) = page<MerchantRiceGoodsListFragment>(activity).requireView()

    @Test
    fun managesVoucherGoodsFromTheListAndTheDetail() {
        login()
        val activity = open<MerchantRiceGoodsMgtActivity>()
        // The list buttons flip states first: 5202 goes on the shelf (state "1") and 5201 off it
        // (state "2").
        waitFor { texts(list(activity)).containsAll(listOf("苹果助农券礼包", "香梨助农券礼包")) }
        tapIn(row(list(activity), "香梨助农券礼包"), "上架")
        waitFor { riceGoods("5202")!!.str("state") == "1" }
        tapIn(row(list(activity), "苹果助农券礼包"), "下架")
        waitFor { riceGoods("5201")!!.str("state") == "2" }

        // The row is clicked only once it shows 上架 again, that is, after the list has redrawn with
        // 5201 off the shelf.
        waitFor { texts(row(list(activity), "苹果助农券礼包")).contains("上架") }
        row(list(activity), "苹果助农券礼包").performClick()
        val info = follow<MerchantRiceGoodsInfoActivity>(activity)
        see(info, "5斤装")
        tap(info, "上架")
        waitFor { riceGoods("5201")!!.str("state") == "1" }
        tap(info, "删除")
        see(info, "确定要删除选中的商品吗？")
        tap(info, "确定")
        // Deleting from the detail finishes the screen, and afterwards the record is gone from the
        // server.
        waitFor { info.isFinishing }
        assertNull(riceGoods("5201"))
    }

    @Test
    fun aVoucherItemTakenOffByThePlatformIsDeletedByItsDeleteButton() {
        login()
        // State 4 is written straight onto the record before the detail loads. The test name ties
        // this state to a platform takedown.
        riceGoods("5201")!!.addProperty("state", 4)
        // Opened directly with the goodsType and id extras, skipping the list.
        val info = open<MerchantRiceGoodsInfoActivity>("goodsType" to "RiceGoods", "id" to "5201")
        see(info, "5斤装")
        tap(info, "删除")
        see(info, "确定要删除选中的商品吗？")
        tap(info, "确定")
        waitFor { info.isFinishing }
        assertNull(riceGoods("5201"))
    }

    @Test
    fun addsAVoucherItemFromARegularOne() {
        login()
        val activity = open<MerchantRiceGoodsMgtActivity>()
        tap(activity, "添加助农券商品")
        tap(activity, "从已有商品中选择")
        val choose = follow<MerchantChooseGoodsActivity>(activity)
        val goods = choose.findViewById<RecyclerView>(R.id.recycler)
        waitFor { texts(goods).containsAll(listOf("红富士苹果礼盒", "库尔勒香梨")) }
        tap(choose, "确定")
        // Confirming with nothing chosen only toasts. The assert reads the toast at once, without
        // waiting.
        assertEquals("请选择一个商品", toast())
        row(goods, "红富士苹果礼盒").performClick()
        tap(choose, "确定")
        val edit = follow<MerchantRiceGoodsEditActivity>(choose)
        // The editor is prefilled from the chosen regular item's name. A submit without a main
        // picture must then be refused with a toast.
        waitFor { field(edit, "商品名称").text.toString() == "红富士苹果礼盒" }
        tap(edit, "提交")
        waitFor { toast() == "请上传商品主图" }
        // Each picture slot is opened through its img child: main_page for the cover and attr_img
        // for the single-spec picture.
        edit.findViewById<View>(R.id.main_page).findViewById<View>(R.id.img).performClick()
        tap(edit, "从相册选择")
        pickPhotos(edit, "cover.jpg")
        edit.findViewById<View>(R.id.attr_img).findViewById<View>(R.id.img).performClick()
        tap(edit, "从相册选择")
        pickPhotos(edit, "sku.jpg")
        // The screen holds both pictures once their uploads have answered (the server stores them a moment before).
        waitFor { listOf(edit.viewModel.mainImage, edit.viewModel.singleAttrImg).none { it.value.isNullOrEmpty() } }
        // With both pictures set, only a price is entered before the accepted submit.
        field(edit, "售价").setText("35")
        tap(edit, "提交")
        follow<GoodsEditSuccessActivity>(edit)
        val added = server.data.records("riceGoods").first { it.str("goodsName") == "红富士苹果礼盒" }
        // The new record belongs to merchant 501, starts in state "0", stores the price as 35.0
        // and has stock 120.
        assertEquals(listOf("501", "0", "35.0", "120"), listOf("merchantId", "state", "price", "stock").map { added.str(it) })
    }

    /** The detail of the item [id] in [collection] (its pictures stored): 编辑 opens the editor [T], filled; a new price is saved. */
    private inline fun <reified T : GoodsEditActivity> editFromTheDetail(type: String, collection: String, id: String, name: String) {
        // Both the goods image and every SKU image are set on the record, so the prefilled editor
        // holds its pictures and the picture check does not stop the submit.
        record(collection, "id", id).apply { addProperty("goodsImage", "https://img.mall.example/$id.jpg") }
            .getAsJsonArray("goodsSkus").forEach { it.asJsonObject.addProperty("imgUrl", "https://img.mall.example/$id-1.jpg") }
        val info = open<MerchantRiceGoodsInfoActivity>("goodsType" to type, "id" to id)
        tap(info, "编辑")
        val edit = follow<T>(info)
        // The mboundView members are generated by data binding from the layout's views, so
        // changing that layout can renumber them.
        val form = edit.binding as ActivityMerchantEditGoodsBindingImpl // its name, price and submit
        waitFor { form.mboundView6.text.toString() == name }
        form.mboundView20.setText("28")
        form.mboundView22.performClick()
        follow<GoodsEditSuccessActivity>(edit)
        // The price is stored as a decimal, so the entered 28 reads back as "28.0".
        assertEquals("28.0", record(collection, "id", id).str("price"))
    }

    @Test
    fun eachDetailsEditOpensTheEditorOfItsType() {
        login()
        // The same detail screen is opened with two goodsType values. NormalGoods must lead to
        // MerchantGoodsEditActivity on the goods collection, and RiceGoods to
        // MerchantRiceGoodsEditActivity on riceGoods.
        editFromTheDetail<MerchantGoodsEditActivity>("NormalGoods", "goods", "5103", "库尔勒香梨")
        editFromTheDetail<MerchantRiceGoodsEditActivity>("RiceGoods", "riceGoods", "5201", "苹果助农券礼包")
    }

    @Test
    fun theDetailShowsEachSpecOnceAfterAnEditAndAShelfChange() {
        login()
        // 库尔勒香梨 on the shelf in two weights.
        record("goods", "id", "5103").apply {
            addProperty("state", 1)
            addProperty("singleSku", false)
            addProperty("goodsImage", "https://img.mall.example/5103.jpg")
            add("goodsSkus", JsonArray().apply {
                listOf("7011" to "2.5kg", "7012" to "5kg").forEach { (value, name) ->
                    add(JsonObject().apply {
                        // Each SKU id is the goods id followed by its spec value (51037011 and
                        // 51037012). Both share spec 701 and cost 25.0.
                        addProperty("id", "5103$value"); addProperty("grepName", name); addProperty("specIds", "701")
                        addProperty("specGrep", value); addProperty("stock", 30); addProperty("sellCost", 25.0)
                        addProperty("imgUrl", "https://img.mall.example/5103-$value.jpg")
                    })
                }
            })
        }
        // The controller is kept so that the detail can be paused and resumed later, as a return
        // to it would do.
        val screen = start<MerchantRiceGoodsInfoActivity>("goodsType" to "NormalGoods", "id" to "5103")
        val info = screen.get()
        val specs = info.findViewById<ViewGroup>(R.id.sku_container)
        // Child 0 of sku_container is skipped. Every later child is one spec row, joined into a
        // single string after settle().
        fun specRows(): List<String> { settle(); return (1 until specs.childCount).map { texts(specs.getChildAt(it)).joinToString(" ") } }
        // Three children means child 0 plus one per seeded spec.
        waitFor { specs.childCount == 3 }

        tap(info, "编辑")
        val edit = follow<MerchantGoodsEditActivity>(info)
        waitFor { field(edit, "商品名称").text.toString() == "库尔勒香梨" }
        tap(edit, "商品规格")
        val skus = follow<GoodsSkuEditActivity>(edit)
        // Picks the 售价 input showing 25.00 and changes that one spec's price to 28.
        inputs(skus).first { it.hint == "售价" && it.text.toString() == "25.00" }.setText("28")
        tap(skus, "确定")
        // Robolectric does not deliver activity results by itself, so the spec editor's result is
        // handed to the goods editor here. Without this, the submit would carry the old specs.
        shadowOf(edit).receiveResult(skus.intent, shadowOf(skus).resultCode, shadowOf(skus).resultIntent)
        tap(edit, "提交")
        follow<GoodsEditSuccessActivity>(edit)
        // Only the first spec's sellCost changed; the second keeps 25.0.
        assertEquals(listOf("28.0", "25.0"), record("goods", "id", "5103").getAsJsonArray("goodsSkus").map { (it as JsonObject).str("sellCost") })

        record("goods", "id", "5103").addProperty("state", 1) // the platform approves the edit
        screen.pause().resume() // back on the detail
        waitFor { texts(specs).contains("¥28.00") }
        val rows = specRows()
        // Exactly two rows, one of them with the new price: a refresh must replace the spec rows,
        // not append to them.
        assertEquals(2, rows.size)
        assertEquals(1, rows.count { "¥28.00" in it })

        tap(info, "下架")
        waitFor { record("goods", "id", "5103").str("state") == "2" }
        waitFor { texts(info).contains("上架") }
        // Taking the item off the shelf redraws the detail, and the spec rows must come out
        // identical.
        assertEquals(rows, specRows())
    }
}
