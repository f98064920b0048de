/*
 * Drives the goods editor for regular goods as the signed-in owner: editing an existing item, and
 * adding a new multi-spec item. Pictures come through a slot's album choice, answered by
 * pickPhotos with files in the cache. The add flow chains several screens: the editor opens a spec
 * selection page, which opens a spec group page, which opens the SKU page, and each result is
 * handed back up the chain by hand before the editor submits. Both tests end on the success screen
 * and then read the goods record from the test server.
 */
package com.velviren.zlb.shop.business.merchant.goods

import android.app.Activity
import android.content.Intent
import android.view.View
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.merchant.MerchantScreens
import com.velviren.zlb.shop.business.merchant.common.GoodsEditDesActivity
import com.velviren.zlb.shop.business.merchant.common.GoodsEditItemGroupActivity
import com.velviren.zlb.shop.business.merchant.common.GoodsEditSuccessActivity
import com.velviren.zlb.shop.business.merchant.common.GoodsSkuEditActivity
import com.velviren.zlb.shop.business.merchant.common.GoodsVideoPreviewActivity
import com.velviren.zlb.shop.business.merchant.common.SelectionActivity
import com.velviren.zlb.shop.business.merchant.fragment.MerchantGoodsListFragment
import mallserver.str
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

/** Adding a regular goods item with its categories, specs and SKUs; editing one: name, price, pictures, description. */
class MerchantGoodsEditTest : MerchantScreens() {

    /**
     * Taps the image inside the given slot, picks the album option, and answers the picker with
     * one file of the given name.
     */
    private fun picture(activity: Activity, slot: Int, name: String) {
        activity.findViewById<View>(slot).findViewById<View>(R.id.img).performClick()
        tap(activity, "从相册选择")
        pickPhotos(activity, name)
    }

    @Test
    fun editsAGoodsItemWithItsPicturesAndDescription() {
        login()
        // The video path is set on the record before the editor opens, so the editor loads the
        // item with a video.
        record("goods", "id", "5103").addProperty("videoPath", "pear.mp4")
        val mgt = open<MerchantGoodsMgtActivity>()
        // A lambda so that each use looks up the currently resumed page's view rather than keeping
        // an old one.
        val list = { page<MerchantGoodsListFragment>(mgt).requireView() }
        waitFor { texts(list()).contains("库尔勒香梨") }
        tapIn(row(list(), "库尔勒香梨"), "编辑")
        val edit = follow<MerchantGoodsEditActivity>(mgt)
        waitFor { field(edit, "商品名称").text.toString() == "库尔勒香梨" }
        // Its video plays in a preview, which shows it again when the user comes back to it.
        edit.findViewById<View>(R.id.main_video).findViewById<View>(R.id.img).performClick()
        val preview = Robolectric.buildActivity(GoodsVideoPreviewActivity::class.java, shadowOf(edit).nextStartedActivity).setup()
        // Pausing and resuming checks that the preview shows the video again after coming back.
        preview.pause().resume()
        assertTrue(preview.get().findViewById<View>(R.id.textureView).isShown)
        preview.pause().stop().destroy()
        assertTrue(shows(edit, "苹果"))
        // The price and stock come from the record: price 25.0 and stock 60.
        assertEquals("25.0" to "60", field(edit, "售价").text.toString() to field(edit, "库存").text.toString())
        // It has no banner pictures: the banner row shows the upload tile alone, with no delete button.
        val banners = edit.findViewById<RecyclerView>(R.id.banner_recycler)
        // The banner list is laid out before its children are counted.
        settle()
        assertEquals(1, banners.childCount)
        // The one child is the upload tile, which has no delete button shown.
        assertEquals(false, banners.getChildAt(0).findViewById<View>(R.id.delete_bt).isShown)

        field(edit, "售价").setText("28")
        tap(edit, "提交")
        // The item has no main picture yet, so submitting is refused until one is uploaded.
        waitFor { toast() == "请上传商品主图" }
        picture(edit, R.id.main_page, "pear.jpg")
        picture(edit, R.id.attr_img, "pear-3.jpg")
        // Both pictures are uploaded before the form continues; the view model holds their values
        // once done.
        waitFor { listOf(edit.viewModel.mainImage, edit.viewModel.singleAttrImg).none { it.value.isNullOrEmpty() } }

        tap(edit, "详细介绍")
        val des = follow<GoodsEditDesActivity>(edit)
        // This button opens the picture source choice for the description.
        des.findViewById<View>(R.id.confirm_button).performClick()
        tap(des, "从相册选择")
        pickPhotos(des, "intro.jpg")
        waitFor { des.models.size == 1 }
        // Finishing the description screen sets its result, which is handed back to the editor on
        // the next line.
        des.tvRight.performClick()
        shadowOf(edit).receiveResult(des.intent, Activity.RESULT_OK, shadowOf(des).resultIntent)

        tap(edit, "提交")
        val done = follow<GoodsEditSuccessActivity>(edit)
        see(done, "商品修改成功")
        val pear = server.data.records("goods").first { it.str("id") == "5103" }
        // After submitting, the record has state 0, price 28.0 and stock 60, and introImage is
        // empty; the description picture is kept in appIntroH5 instead.
        assertEquals(listOf("0", "28.0", "60", ""), listOf("state", "price", "stock", "introImage").map { pear.str(it) })
        assertTrue(pear.str("goodsImage")!!.startsWith("https://img.mall.example/upload/"))
        // The description HTML contains the URL of the last uploaded image.
        assertTrue(pear.str("appIntroH5")!!.contains(server.data.records("images").last().str("url")!!))
        tap(done, "返回列表")
        follow<MerchantGoodsMgtActivity>(done)
    }

    /** Picks [choices] on the selection page that [from] opened and confirms with [button]. */
    private fun select(from: Activity, button: String, vararg choices: String): SelectionActivity {
        // Waits for every choice to be listed, taps each row, then confirms; the page is returned
        // so its result can be handed back.
        val page = follow<SelectionActivity>(from)
        val list = page.findViewById<RecyclerView>(R.id.recycler)
        waitFor { texts(list).containsAll(choices.toList()) }
        choices.forEach { row(list, it).performClick() }
        tap(page, button)
        return page
    }

    /** Hands the result [done] finished with to [to], as the system would. */
    private fun back(done: Activity, to: Activity) =
        shadowOf(to).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)

    @Test
    fun addsAGoodsItemWithCategoriesSpecsAndSkus() {
        login()
        val mgt = open<MerchantGoodsMgtActivity>()
        tap(mgt, "添加商品")
        val edit = follow<MerchantGoodsEditActivity>(mgt)
        // The multi-spec option is chosen first, which brings up the spec entry.
        tap(edit, "多规格")
        tap(edit, "商品规格")
        // Specs depend on the first category, so choosing them before it is refused with this
        // toast.
        assertEquals("请先选择一级分类", toast())
        tap(edit, "一级分类")
        select(edit, "保存", "新鲜水果")
        tap(edit, "二级分类")
        select(edit, "保存", "苹果")
        see(edit, "苹果")
        field(edit, "商品名称").setText("阿克苏冰糖心")
        picture(edit, R.id.main_page, "aksu.jpg")

        tap(edit, "商品规格")
        // Two specs are chosen; their values are set on the next page.
        val specs = select(edit, "下一步", "重量", "果径")
        val groups = follow<GoodsEditItemGroupActivity>(specs)
        val rows = groups.findViewById<RecyclerView>(R.id.recycler)
        waitFor { texts(rows).containsAll(listOf("重量", "果径")) }
        // Opens the value list for one spec, picks the values, and waits for the row to show them
        // joined by ；.
        fun pick(spec: String, vararg values: String) {
            row(rows, spec).findViewById<View>(R.id.attr).performClick()
            select(groups, "确定", *values)
            waitFor { texts(rows).contains(values.joinToString("；")) }
        }
        pick("重量", "2.5kg", "5kg")
        // A spec with no values yet is passed over: the weights alone make the SKUs.
        tap(groups, "确定")
        // With only the weights chosen, two SKUs are made, one for each weight.
        assertEquals(listOf("2.5kg", "5kg"), follow<GoodsSkuEditActivity>(groups).skuList.map { it.specName.value })
        pick("果径", "75mm")
        tap(groups, "确定")
        // Adding 75mm for the fruit diameter gives 2 × 1 = 2 SKUs, named 2.5kg,75mm and 5kg,75mm.
        val skus = follow<GoodsSkuEditActivity>(groups)
        val skuRows = skus.findViewById<RecyclerView>(R.id.recycler)
        fun skuPicture(name: String) {
            tapIn(row(skuRows, name), name)
            tap(skus, "从相册选择")
            pickPhotos(skus, "$name.jpg")
        }
        for ((name, price) in listOf("2.5kg,75mm" to "39.9", "5kg,75mm" to "69")) {
            // In each SKU row, the price input gets that SKU's price and every other input gets
            // 30.
            inputs(skus).filter { it.isDescendantOf(row(skuRows, name)) }
                .forEach { it.setText(if (it.hint == "售价") price else "30") }
        }
        skuPicture("2.5kg,75mm")
        waitFor { !skus.skuList[0].imageUrl.value.isNullOrEmpty() }
        tap(skus, "确定")
        // Confirming while the second SKU has no picture is refused with a toast naming that SKU.
        assertEquals("5kg,75mm没设置规格图片", toast())
        skuPicture("5kg,75mm")
        waitFor { !skus.skuList[1].imageUrl.value.isNullOrEmpty() }
        tap(skus, "确定")
        // The SKU page's result goes back to the group page, and that page's result back to the
        // spec page.
        back(skus, groups)
        back(groups, specs)
        // The category pages' intents match the spec page's, so the shadow can't tell its request code: hand it over as asked.
        ReflectionHelpers.callInstanceMethod<Unit>(edit, "onActivityResult", from(Int::class.java, 999),
            from(Int::class.java, shadowOf(specs).resultCode), from(Intent::class.java, shadowOf(specs).resultIntent))

        tap(edit, "提交")
        follow<GoodsEditSuccessActivity>(edit)
        val added = server.data.records("goods").first { it.str("goodsName") == "阿克苏冰糖心" }
        assertEquals(listOf("c1", "c11", "0", "false", "39.9", "60"),
            listOf("classifyIdOne", "classifyIdTwo", "state", "singleSku", "price", "stock").map { added.str(it) })
        // Each stored SKU keeps its price from the form; the whole number 69 is stored as 69.0.
        // The item's own price 39.9 matches the first SKU, and its stock 60 matches the two SKUs'
        // 30 each summed.
        assertEquals(listOf("7011,7021" to "39.9", "7012,7021" to "69.0"), added.getAsJsonArray("goodsSkus")
            .map { (it as JsonObject).str("specGrep") to it.str("sellCost") })
    }

    /**
     * True for the root itself or any view whose chain of parents reaches it.
     */
    private fun View.isDescendantOf(root: View): Boolean = this === root || (parent as? View)?.isDescendantOf(root) == true
}
