package com.velviren.zlb.shop.business.mili_mall

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.Goods
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testkit.MallTest
import testkit.items

/** A voucher goods shop: its name and score, its goods, and a search inside it. */
class MiliShopHomeActivityTest : MallTest() {

    @Test
    fun showsTheShopAndItsGoods() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MiliShopHomeActivity::class.java).putExtra("id", "m2")
        val shop = Robolectric.buildActivity(MiliShopHomeActivity::class.java, intent).setup().get()
        val list = shop.findViewById<RecyclerView>(R.id.mRvList)
        waitFor { list.items<Goods>().size == 2 }
        assertEquals("山里人家", shop.findViewById<TextView>(R.id.tvShopName).text.toString())
        assertEquals("4.5", shop.findViewById<TextView>(R.id.tvScore).text.toString())
        assertEquals(setOf("g4", "g5"), list.items<Goods>().map { it.id }.toSet())

        shop.findViewById<View>(R.id.tvContent).performClick()
        val next = shadowOf(shop).nextStartedActivity
        assertEquals(MiliSearchActivity::class.java.name, next.component!!.className)
        assertEquals("m2", next.getStringExtra("mid"))
    }
}
