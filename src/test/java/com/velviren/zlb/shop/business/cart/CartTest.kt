/*
 * Tests ShopCartActivity against the server's seeded cart. It covers how shops, valid goods and
 * invalid goods are listed, count changes sent to the server, selection by shop with its total,
 * deletion in edit mode, and checkout into ConfirmOrderActivity. The 1200dp-tall screen lays every
 * row out at once, so row() can find any of them by text. openCart signs in, waits for the list
 * and lets both loads settle. number then reads an entry's count from the server's data, which is
 * how most tests confirm that the screen's requests reached the server.
 */
package com.velviren.zlb.shop.business.cart

import android.view.View
import androidx.databinding.DataBindingUtil
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.AppPrefs
import kotlinx.coroutines.runBlocking
import com.velviren.zlb.shop.databinding.FragmentMyNewBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.MainActivity
import com.velviren.zlb.shop.business.home.fragment.MineFragment
import com.velviren.zlb.shop.business.model.ShopCart
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testkit.MallTest

@Config(qualifiers = "w360dp-h1200dp")
/** The cart: shops and their goods, invalid goods apart, counts, selection per shop, delete, check out. */
class CartTest : MallTest() {

    private fun openCart(): ShopCartActivity {
        login()
        val activity = Robolectric.buildActivity(ShopCartActivity::class.java).setup().get()
        waitFor { texts(activity).contains("东北黑木耳") }
        settle(10_000) // the cart loads twice (on start and on the sign-in state): a count is changed on the last rows
        return activity
    }

    /**
     * Returns null once the entry has been deleted from the server's carts.
     */
    private fun number(cartId: String) = server.data.find("carts", "id", cartId)?.get("number")?.asInt

    @Test
    fun opensFromTheCartRowOfTheMePage() {
        login()
        AppPrefs.setCertify(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.tab_mine
        waitFor { main.supportFragmentManager.fragments.any { it is MineFragment && it.isResumed } }
        val mine = main.supportFragmentManager.fragments.first { it is MineFragment }
        // The cart row is reached through the fragment's data binding, found from its root view.
        DataBindingUtil.findBinding<FragmentMyNewBinding>(mine.requireView())!!.cartRow.performClick()
        assertEquals(ShopCartActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun listsShopsWithInvalidGoodsApartAndChangesCounts() {
        val activity = openCart()
        val shown = texts(activity)
        assertTrue(shown.containsAll(listOf("果园直供店", "赣南脐橙", "高山土鸡蛋", "山货小铺", "散养土鸡")))
        // The off-shelf goods come last, under the invalid title, after every valid one.
        assertTrue(shown.indexOf("散养土鸡") > shown.indexOf("东北黑木耳"))

        row(activity, "赣南脐橙").findViewById<View>(R.id.tvPlus).performClick()
        // oc1 is seeded with a count of 2, so one tap on plus should leave the server at 3.
        waitFor { number("oc1") == 3 }
        // One is the least: the minus button does nothing there.
        row(activity, "高山土鸡蛋").findViewById<View>(R.id.tvMinus).performClick()
        // Idling the main looper runs anything queued. A count still at 1 shows the minus tap sent
        // no request.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(1, number("oc2"))
    }

    @Test
    fun selectsAShopAndChecksOutItsGoods() {
        val activity = openCart()
        activity.findViewById<View>(R.id.tvAction).performClick()
        // With nothing selected, checkout only toasts and starts nothing.
        assertEquals("请选择购买的商品", ShadowToast.getTextOfLatestToast())

        row(activity, "果园直供店").findViewById<View>(R.id.tvState).performClick()
        // Selecting the shop selects both its goods: 2 × 29.9 + 1 × 39 = 98.8.
        waitFor { texts(activity).any { it.contains("98.8") } }
        // A count changed in the selected shop changes the total.
        row(activity, "高山土鸡蛋").findViewById<View>(R.id.tvPlus).performClick()
        // One more of the goods at 39 raises the total: 98.8 + 39 = 137.8.
        waitFor { texts(activity).any { it.contains("137.8") } }
        activity.findViewById<View>(R.id.tvAction).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ConfirmOrderActivity::class.java.name, intent.component!!.className)
        val carts = intent.getParcelableArrayListExtra<ShopCart>("data")!!
        // Only the selected shop's two entries are passed on, in list order.
        assertEquals(listOf("oc1", "oc2"), carts.map { it.cartInfo!!.cartId })
    }

    @Test
    fun deletesSelectedGoodsAndClearsInvalidOnes() {
        val activity = openCart()
        deleteInEditMode(activity, "东北黑木耳", "oc3")

        // The invalid goods remain after the valid row is deleted, and the clear-invalid row is
        // still listed.
        waitFor { texts(activity).contains("散养土鸡") && !texts(activity).contains("东北黑木耳") }
        row(activity, "清空失效商品").findViewById<View>(R.id.tvClearAll).performClick()
        confirm(activity)
        waitFor { server.data.records("carts").none { it.str("id") == "oc4" } }
        // Clearing invalid goods removes only the invalid entry, so valid ones remain on the
        // server.
        assertFalse(server.data.records("carts").isEmpty())
    }

    @Test
    fun deletesSelectedInvalidGoodsToo() {
        val activity = openCart()
        deleteInEditMode(activity, "散养土鸡", "oc4")
        // An invalid entry can be selected and deleted on its own, and the valid oc3 is left in
        // place.
        assertNotNull(server.data.find("carts", "id", "oc3"))
    }

    /** Selects one row's goods in edit mode, deletes them and waits until the cart no longer holds them. */
    private fun deleteInEditMode(activity: ShopCartActivity, goodsName: String, cartId: String) {
        activity.findViewById<View>(R.id.tvManage).performClick()
        row(activity, goodsName).findViewById<View>(R.id.tvState).performClick()
        activity.findViewById<View>(R.id.tvDelete).performClick()
        confirm(activity)
        waitFor { server.data.find("carts", "id", cartId) == null }
    }

    private fun row(activity: ShopCartActivity, text: String) = row(activity.findViewById(R.id.mRvList), text)

    @Test
    fun addingGoodsJoinsTheSameSkuUpToItsStock() {
        login()
        // Posts to the add-to-cart URL directly, with the refresh token as userId, and returns the
        // raw reply body.
        fun add(skuId: String, goodsId: String, number: Int) = runBlocking {
            Api.coroutinesPost(MallUrls.addGoodsCart(), mapOf("goodsId" to goodsId, "merchantId" to "om1",
                "goodsSkuId" to skuId, "number" to number, "userId" to Api.refreshToken)).string()
        }
        assertTrue(add("os11", "og1", 3).contains("\"code\":0"))
        // Adding the same sku joins its existing entry: oc1 goes from 2 + 3 to 5.
        assertEquals(5, number("oc1"))
        // A new sku's count is checked against its stock: 3 of os12 is refused, while 2 is
        // accepted and becomes a new entry.
        assertTrue(add("os12", "og1", 3).contains("库存不足"))
        assertTrue(add("os12", "og1", 2).contains("\"code\":0"))
        // Goods that are off the shelf cannot be added at all.
        assertTrue(add("os41", "og4", 1).contains("商品已失效"))
        // The four seeded entries are followed by the new os12 entry of 2, with oc1 at 5.
        assertEquals(listOf(5, 1, 1, 1, 2), server.data.records("carts").map { it.get("number").asInt })
    }
}
