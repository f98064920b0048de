/*
 * Opens the voucher goods detail screen for seeded goods ids and checks what it shows and where
 * each button leads. Started intents are read through Robolectric's shadow rather than launched.
 * open() builds the screen with the id extra, and each test waits for the loaded fields before
 * acting. The spec sheet tests pick a spec and check the ExchangeBean handed to
 * ExchangeGoodsActivity, or check that this account is sent to RealNameActivity first. An unknown
 * id must toast.
 */
package com.velviren.zlb.shop.business.mili_mall

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.home.ShowGoodsImagesActivity
import com.velviren.zlb.shop.business.home.fragment.GoodsImageFragment
import com.velviren.zlb.shop.business.login.RealNameActivity
import com.velviren.zlb.shop.business.message.ChatActivity
import com.velviren.zlb.shop.business.model.ExchangeBean
import com.velviren.zlb.shop.business.model.GoodsSpecItem
import com.velviren.zlb.shop.dialog.GoodsSpecDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testkit.MallTest
import testkit.clickRow
import testkit.items

/** A voucher goods' detail: gallery, shop, contact, and picking a spec to exchange it. */
class MiliGoodsDetailActivityTest : MallTest() {

    /**
     * setup() takes the activity through create, start and resume, so loading begins before the
     * caller's waits.
     */
    private fun open(id: String) = Robolectric.buildActivity(MiliGoodsDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MiliGoodsDetailActivity::class.java).putExtra("id", id))
        .setup().get()

    private fun text(activity: MiliGoodsDetailActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheGoodsItsGalleryShopAndContact() {
        login()
        val detail = open("g4")
        waitFor { text(detail, R.id.tvName) == "农家土鸡蛋 30枚" }
        assertEquals("山里人家", text(detail, R.id.tvShopName))
        // The gallery has one page per picture, two for g4.
        assertEquals(2, detail.findViewById<ViewPager2>(R.id.rvImages).adapter!!.itemCount)

        // The first picture opens full screen.
        waitFor { detail.supportFragmentManager.fragments.any { it is GoodsImageFragment && it.isResumed } }
        detail.supportFragmentManager.fragments.first { it is GoodsImageFragment }.requireView()
            .findViewById<View>(R.id.ivImage).performClick()
        val images = shadowOf(detail).nextStartedActivity
        assertEquals(ShowGoodsImagesActivity::class.java.name, images.component!!.className)

        detail.findViewById<View>(R.id.tvContact).performClick()
        // The chat intent is started only after some asynchronous step, so the test waits for it
        // instead of reading at once.
        waitFor { shadowOf(detail).peekNextStartedActivity() != null }
        val chat = shadowOf(detail).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        // The conversation is with im20002, the IM account behind g4's shop m2.
        assertEquals("im20002", chat.getStringExtra("conversationId"))

        detail.findViewById<View>(R.id.tvShop).performClick()
        assertEquals("m2", shadowOf(detail).nextStartedActivity.getStringExtra("id"))
    }

    @Test
    fun picksASpecAndExchangesIt() {
        login()
        val detail = open("g5")
        // The default spec label joins the chosen values with a comma.
        waitFor { text(detail, R.id.tvChoose) == "5L,桶装" }
        detail.findViewById<View>(R.id.tvBuyNow).performClick()
        waitFor { shown<GoodsSpecDialog>(detail) != null }
        val sheet = shown<GoodsSpecDialog>(detail)!!.requireView()
        val specs = sheet.findViewById<RecyclerView>(R.id.rvSpec)
        waitFor { specs.items<GoodsSpecItem>().size == 5 }
        // g5's sheet lists five spec items, and its add-to-cart button is hidden.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.tvAddCart).visibility)

        clickRow(specs, 4)
        // Row 4 chooses 礼盒, which the detail label shows at once. The exchange then carries sku
        // k52.
        waitFor { text(detail, R.id.tvChoose) == "5L,礼盒" }
        sheet.findViewById<View>(R.id.tvBuy).performClick()
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(ExchangeGoodsActivity::class.java.name, next.component!!.className)
        val bean = next.getSerializableExtra("info") as ExchangeBean
        assertEquals("k52", bean.sku!!.id)
        assertEquals("g5", bean.goods!!.id)
    }

    @Test
    fun exchangeAsksForRealNameFirst() {
        login("13800000002")
        val detail = open("g4")
        waitFor { text(detail, R.id.tvChoose) == "30枚装" }
        detail.findViewById<View>(R.id.tvBuyNow).performClick()
        waitFor { shown<GoodsSpecDialog>(detail) != null }
        val sheet = shown<GoodsSpecDialog>(detail)!!.requireView()
        val specs = sheet.findViewById<RecyclerView>(R.id.rvSpec)
        waitFor { specs.items<GoodsSpecItem>().size == 3 }
        // The 60 pack is sold out.
        assertFalse(specs.items<GoodsSpecItem>()[2].enable)

        // For this account, buying starts RealNameActivity instead of the exchange.
        sheet.findViewById<View>(R.id.tvBuy).performClick()
        assertEquals(RealNameActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun aGoodsNoLongerThereSaysSo() {
        // Runs without a login: the unknown id is answered with the 商品不存在 toast.
        open("gone")
        waitFor { ShadowToast.getTextOfLatestToast() == "商品不存在" }
    }
}
