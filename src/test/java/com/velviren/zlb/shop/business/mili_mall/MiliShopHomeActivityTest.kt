/*
 * Opens shop m2's voucher goods home and checks its header, its two goods and the search entry
 * scoped to the shop, then a load-more past the last page. shopWithItsGoods() starts the screen
 * with the id extra and waits until both goods are listed, which every test needs before acting.
 */
package com.velviren.zlb.shop.business.mili_mall

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.ralbefen.mall.R
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.velviren.core.utils.tri.refresh.ZMSmartRefreshLayout
import com.velviren.zlb.shop.business.model.Goods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testkit.MallTest
import testkit.items
import testkit.swipe

/** A voucher goods shop: its name and score, its goods, and a search inside it. */
class MiliShopHomeActivityTest : MallTest() {

    @Test
    fun showsTheShopAndItsGoods() {
        val shop = shopWithItsGoods()
        val list = shop.findViewById<RecyclerView>(R.id.mRvList)
        assertEquals("山里人家", shop.findViewById<TextView>(R.id.tvShopName).text.toString())
        // The score is shown with one decimal: 4.5.
        assertEquals("4.5", shop.findViewById<TextView>(R.id.tvScore).text.toString())
        assertEquals(setOf("g4", "g5"), list.items<Goods>().map { it.id }.toSet())

        shop.findViewById<View>(R.id.tvContent).performClick()
        val next = shadowOf(shop).nextStartedActivity
        assertEquals(MiliSearchActivity::class.java.name, next.component!!.className)
        // The in-shop search receives the shop id under the mid extra.
        assertEquals("m2", next.getStringExtra("mid"))
    }

    @Test
    fun loadingMoreKeepsTheShopsGoods() {
        val shop = shopWithItsGoods()
        val list = shop.findViewById<RecyclerView>(R.id.mRvList)

        // Swiped up to the end of the list, then pulled up there: a load-more of the next page,
        // which the shop doesn't have.
        val more = shop.findViewById<ZMSmartRefreshLayout>(R.id.mRefreshLayout)
        // The first short swipe scrolls the list to its end. The second, longer pull made there
        // starts the load-more.
        swipe(more, 200f, 20f)
        waitFor { !list.canScrollVertically(1) }
        swipe(more, 200f, 100f)
        assertTrue(more.isLoading)
        settle()
        // The empty next page must neither wipe nor duplicate the two goods. The load ends and the
        // footer reports that there is no more data.
        assertEquals(setOf("g4", "g5"), list.items<Goods>().map { it.id }.toSet())
        assertTrue(texts(list).containsAll(listOf("农家土鸡蛋 30枚", "压榨菜籽油 5L")))
        assertFalse(more.isLoading)
        assertEquals("没有更多数据了", (more.refreshFooter as ClassicsFooter).text.toString())
    }

    /** Shop m2's home once its two goods are shown. */
    private fun shopWithItsGoods(): MiliShopHomeActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MiliShopHomeActivity::class.java).putExtra("id", "m2")
        val shop = Robolectric.buildActivity(MiliShopHomeActivity::class.java, intent).setup().get()
        waitFor { shop.findViewById<RecyclerView>(R.id.mRvList).items<Goods>().size == 2 }
        return shop
    }
}
