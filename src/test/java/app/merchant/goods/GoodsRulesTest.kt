/*
 * Checks the spec-picker and after-sale helpers of app/merchant/goods against small worked cases.
 * sku fills GoodsSku through Gson from JSON with the fields specGrep, stock and sellCost, as a
 * parsed answer would fill it. One test covers how SKUs are indexed by spec choice. The other
 * covers how return and refund codes map to state names, their labels and whether they count as
 * closed.
 */
package app.merchant.goods

import android.app.Application
import com.google.gson.Gson
import com.velviren.zlb.shop.business.model.GoodsSku
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The goods and after-sale rules of app/merchant/goods the spec picker and the after-sale pages rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoodsRulesTest {

    private fun sku(grep: String, stock: Int, cost: Double) =
        Gson().fromJson("{\"specGrep\":\"$grep\",\"stock\":$stock,\"sellCost\":$cost}", GoodsSku::class.java)

    @Test
    fun specChoicesAddUpStockOverEveryPartialChoice() {
        // Every non-empty partial choice is listed, first the singles and then the pairs, in input
        // order; the choice of all three specs is not included.
        assertEquals(listOf("红", "大", "薄", "红,大", "红,薄", "大,薄"), GoodsSkuUtil.buildCombinations(mutableListOf("红", "大", "薄")))
        val redBig = sku("红,大", 5, 10.0)
        val redSmall = sku("红,小", 3, 12.0)
        val map = GoodsSkuUtil.buildSkuMap(mutableListOf(redBig, redSmall))
        // A partial choice sums stock over the SKUs that contain it: red is in both, so 5 + 3 = 8,
        // while big is only in the first, so it gets 5. With costs 10.0 and 12.0, the red entry's
        // sellCost comes out as 12.0.
        assertEquals(8, map["红"]!!.stock)
        assertEquals(12.0, map["红"]!!.sellCost!!, 0.0)
        assertEquals(5, map["大"]!!.stock)
        // A full choice maps to the SKU object itself, and the summing leaves that SKU's own stock
        // at 5.
        assertSame(redBig, map["红,大"])
        assertEquals(5, redBig.stock)
    }

    @Test
    fun afterSaleCodesNameTheirStates() {
        // Return codes 0, 1, 3, 4, 10, 11 and 12 map to return-prefixed states. Refund states use
        // their own names, where code 4 means refunded.
        assertEquals(listOf("returnWaitHandle", "returnWaitUserSend", "returnWaitReceive", "returnSuccess", "returnUserCancel", "returnRefused", "returnShutDown"),
            listOf(0, 1, 3, 4, 10, 11, 12).map { getStateFromCode(it, "return") })
        assertEquals(listOf("waitHandle", "userCancel", "refused", "refunded"), listOf(0, 10, 11, 4).map { getStateFromCode(it, "refund") })
        assertEquals("同意退货", getStateText("returnWaitUserSend"))
        // A state with no label gives "--". A refunded state is closed, while a return the user
        // cancelled is not.
        assertEquals("--", getStateText("waitHandle"))
        assertTrue(isClosedState("refunded"))
        assertFalse(isClosedState("returnUserCancel"))
    }
}
