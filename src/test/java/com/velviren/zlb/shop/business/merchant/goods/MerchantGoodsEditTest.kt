package com.velviren.zlb.shop.business.merchant.goods

import android.app.Activity
import android.view.View
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.merchant.MerchantScreens
import com.velviren.zlb.shop.business.merchant.common.GoodsEditDesActivity
import com.velviren.zlb.shop.business.merchant.common.GoodsEditSuccessActivity
import com.velviren.zlb.shop.business.merchant.fragment.MerchantGoodsListFragment
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Editing a regular goods item: its name, price, pictures and description; it goes back to review. */
class MerchantGoodsEditTest : MerchantScreens() {

    private fun picture(activity: Activity, slot: Int, name: String) {
        activity.findViewById<View>(slot).findViewById<View>(R.id.img).performClick()
        tap(activity, "从相册选择")
        pickPhotos(activity, name)
    }

    @Test
    fun editsAGoodsItemWithItsPicturesAndDescription() {
        login()
        val mgt = open<MerchantGoodsMgtActivity>()
        val list = { page<MerchantGoodsListFragment>(mgt).requireView() }
        waitFor { texts(list()).contains("库尔勒香梨") }
        tapIn(row(list(), "库尔勒香梨"), "编辑")
        val edit = follow<MerchantGoodsEditActivity>(mgt)
        waitFor { field(edit, "Stock").text.toString() == "库尔勒香梨" }
        assertTrue(shows(edit, "苹果"))
        assertEquals("25.0" to "60", field(edit, "Group price").text.toString() to field(edit, "SKU").text.toString())

        field(edit, "Group price").setText("28")
        tap(edit, "Submit")
        waitFor { toast() == "请上传商品主图" }
        picture(edit, R.id.main_page, "pear.jpg")
        picture(edit, R.id.attr_img, "pear-3.jpg")
        waitFor { server.data.records("images").size == 2 }

        tap(edit, "Description")
        val des = follow<GoodsEditDesActivity>(edit)
        des.findViewById<View>(R.id.confirm_button).performClick()
        tap(des, "从相册选择")
        pickPhotos(des, "intro.jpg")
        waitFor { des.models.size == 1 }
        des.tvRight.performClick()
        shadowOf(edit).receiveResult(des.intent, Activity.RESULT_OK, shadowOf(des).resultIntent)

        tap(edit, "Submit")
        val done = follow<GoodsEditSuccessActivity>(edit)
        see(done, "商品修改成功")
        val pear = server.data.records("goods").first { it.str("id") == "5103" }
        assertEquals(listOf("0", "28.0", "60"), listOf("state", "price", "stock").map { pear.str(it) })
        assertTrue(pear.str("goodsImage")!!.startsWith("https://img.mall.example/upload/"))
        assertTrue(pear.str("appIntroH5")!!.contains(server.data.records("images").last().str("url")!!))
        tap(done, "返回列表")
        follow<MerchantGoodsMgtActivity>(done)
    }
}
